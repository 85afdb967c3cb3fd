/*
 * A check box that adds no behavior of its own. Each constructor delegates to the next, ending in
 * AppCompatCheckBox's three-argument constructor with a default style attribute of 0.
 */
package com.zalsaro.mobile.player.player.playerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CollectView extends AppCompatCheckBox {

    public CollectView(Context context) {
        this(context, null);
    }

    public CollectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
