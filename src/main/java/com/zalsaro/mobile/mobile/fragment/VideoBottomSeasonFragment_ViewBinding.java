/*
 * Binds the fragment's two RecyclerViews by id from the given root view: recycler_view becomes the
 * episode list and tag_recycler_view the season list. unbind nulls both fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class VideoBottomSeasonFragment_ViewBinding implements Unbinder {
  public VideoBottomSeasonFragment target;

  public VideoBottomSeasonFragment_ViewBinding(VideoBottomSeasonFragment target, View source) {
    this.target = target;

    target.episodeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'episodeRecyclerView'", RecyclerView.class);
    target.seasonRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler_view, "field 'seasonRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoBottomSeasonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeRecyclerView = null;
    target.seasonRecyclerView = null;
  }
}
