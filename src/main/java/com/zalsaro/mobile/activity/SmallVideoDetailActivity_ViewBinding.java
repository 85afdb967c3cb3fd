/*
 * Connects SmallVideoDetailActivity to its layout. The constructor looks up each required view in
 * source, assigns it to the matching activity field, and routes clicks on the share button to
 * onShareContentClick. unbind clears those fields, detaches the click listener and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.zalsaro.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalsaro.mobile.R;

public class SmallVideoDetailActivity_ViewBinding implements Unbinder {
  public SmallVideoDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View shareContentView;

  @UiThread
  public SmallVideoDetailActivity_ViewBinding(final SmallVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'tvPlayCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'tvPraiseCount'", TextView.class);
    // Fails when the id is absent from the layout; the message names the field, or for the share
    // button the method, that the view serves.
    target.relatedParent = Utils.findRequiredView(source, R.id.related_parent, "field 'relatedParent'");
    target.relatedPoster = Utils.findRequiredViewAsType(source, R.id.related_poster, "field 'relatedPoster'", ImageView.class);
    target.relatedTitle = Utils.findRequiredViewAsType(source, R.id.related_title, "field 'relatedTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.share_content, "method 'onShareContentClick'");
    shareContentView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap starts one
    // share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareContentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvPlayCount = null;
    target.tvPraiseCount = null;
    target.relatedParent = null;
    target.relatedPoster = null;
    target.relatedTitle = null;
    target.line = null;

    // Removing the listener stops the view from calling back into the released activity.
    shareContentView.setOnClickListener(null);
    shareContentView = null;
  }
}
