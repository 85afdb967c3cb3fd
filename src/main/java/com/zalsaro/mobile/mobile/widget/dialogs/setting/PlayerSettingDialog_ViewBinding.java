/*
 * Assigns each of PlayerSettingDialog's eleven annotated view fields from the inflated layout, and
 * clears all of them in unbind(). A required id that is missing, or that has the wrong view type,
 * makes the constructor fail. No click listeners are set here; the dialog wires the parent_view
 * click itself in its own constructor.
 */
package com.zalsaro.mobile.mobile.widget.dialogs.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class PlayerSettingDialog_ViewBinding implements Unbinder {
  private PlayerSettingDialog target;

  @UiThread
  public PlayerSettingDialog_ViewBinding(PlayerSettingDialog target, View source) {
    this.target = target;

    // This runs inside ButterKnife.bind in the dialog's constructor, so these fields are set
    // before that constructor attaches the parent_view listener and before setSettingData can fill
    // the lists.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.quality_recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
    target.qualityParent = Utils.findRequiredViewAsType(source, R.id.quality_parent, "field 'qualityParent'", LinearLayout.class);
    target.audiosRecyclerView = Utils.findRequiredViewAsType(source, R.id.audios_recycler_view, "field 'audiosRecyclerView'", RecyclerView.class);
    target.audiosParent = Utils.findRequiredViewAsType(source, R.id.audios_parent, "field 'audiosParent'", LinearLayout.class);
    target.subtitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.subtitles_recycler_view, "field 'subtitleRecyclerView'", RecyclerView.class);
    target.subtitlesParent = Utils.findRequiredViewAsType(source, R.id.subtitles_parent, "field 'subtitlesParent'", LinearLayout.class);
    target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_recycler_view, "field 'sizeRecyclerView'", RecyclerView.class);
    target.sizeParent = Utils.findRequiredViewAsType(source, R.id.size_parent, "field 'sizeParent'", LinearLayout.class);
    target.speedRecyclerView = Utils.findRequiredViewAsType(source, R.id.speed_recycler_view, "field 'speedRecyclerView'", RecyclerView.class);
    target.speedParent = Utils.findRequiredViewAsType(source, R.id.speed_parent, "field 'speedParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerSettingDialog target = this.target;
    // A second unbind throws because the first one cleared target; after unbinding, the dialog's
    // view fields are null and methods such as setSettingData can no longer use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the adapters, the listener and the dialog itself stay on
    // the target.
    target.parentView = null;
    target.qualityRecyclerView = null;
    target.qualityParent = null;
    target.audiosRecyclerView = null;
    target.audiosParent = null;
    target.subtitleRecyclerView = null;
    target.subtitlesParent = null;
    target.sizeRecyclerView = null;
    target.sizeParent = null;
    target.speedRecyclerView = null;
    target.speedParent = null;
  }
}
