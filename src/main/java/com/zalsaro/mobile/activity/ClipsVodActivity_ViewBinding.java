/*
 * Looks up the required video view in the source view and stores it in the activity's field.
 * unbind clears both that field and the held activity, and a second unbind throws
 * IllegalStateException because the activity reference is already null.
 */
package com.zalsaro.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

public class ClipsVodActivity_ViewBinding implements Unbinder {
    public ClipsVodActivity activity;

    public ClipsVodActivity_ViewBinding(ClipsVodActivity target, View source) {
        this.activity = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        ClipsVodActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.videoView = null;
    }
}
