/*
 * Share-click listener for SmallVideoAdapter that keeps the SmallVideoFragment it was created with
 * in a final, non-null field.
 */
package ui.shortvideo;

import com.zalsaro.mobile.mobile.shortvideo.SmallVideoAdapter;
import com.zalsaro.mobile.mobile.shortvideo.SmallVideoFragment;

import org.jetbrains.annotations.NotNull;

public final class SmallVideoCallback implements SmallVideoAdapter.OnShareClickListener {

    @NotNull
    public final SmallVideoFragment fragment;

    public SmallVideoCallback(@NotNull SmallVideoFragment fragment) {
        this.fragment = fragment;
    }
}
