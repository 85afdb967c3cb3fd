/*
 * Connects a VodActivity to the views in its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also attaches listeners that forward events to the
 * activity's handler methods, and unbind reverses all of this. The three View fields keep the
 * views that carry listeners, so unbind can detach those listeners after it has nulled the
 * activity's fields.
 */
package com.zalsaro.mobile.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.TabletRatingBarX;
import com.zalsaro.widget.CollectView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  public VodActivity target;

  /**
   * Kept only so unbind can remove the checked-change listener from this view.
   */
  public View infoArrowView;

  public View writeRatingView;

  /**
   * Holds the view with id info_parent, not target.infoParentView, which is bound to
   * detail_info_parent.
   */
  public View infoParentView;

  public VodActivity_ViewBinding(VodActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dmkView = Utils.findRequiredViewAsType(source, R.id.dmk_view, "field 'dmkView'", DanmakuView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SuperTabLayoutView.class);
    View view;
    // One lookup serves two purposes: the view is cast into target.infoArrow and also gets the
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.info_arrow, "field 'infoArrow' and method 'onTextArrowCheckChanged'");
    target.infoArrow = Utils.castView(view, R.id.info_arrow, "field 'infoArrow'", CheckBox.class);
    infoArrowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on; the button argument is dropped.
        target.onTextArrowCheckChanged(p1);
      }
    });
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect_view, "field 'collect'", CollectView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", TabletRatingBarX.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description_video, "field 'tvDescription'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'tvYear'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.director, "field 'tvDirector'", TextView.class);
    target.tvWriters = Utils.findRequiredViewAsType(source, R.id.writers, "field 'tvWriters'", TextView.class);
    target.tvStars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'tvStars'", TextView.class);
    target.desContainer = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'desContainer'", LinearLayout.class);
    target.ivBottomBanner = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'ivBottomBanner'", ImageView.class);
    // A plain View lookup with no cast, since the field is typed as View.
    target.infoParentView = Utils.findRequiredView(source, R.id.detail_info_parent, "field 'infoParentView'");
    view = Utils.findRequiredView(source, R.id.write_rating, "method 'onWriteRatingClick'");
    writeRatingView = view;
    // Butterknife's debouncing listener drops further clicks that arrive before it re-enables
    // itself, so a double tap calls onWriteRatingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteRatingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_parent, "method 'onInfoParentClick'");
    infoParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoParentClick();
      }
    });
  }

  @Override
  public void unbind() {
    VodActivity target = this.target;
    // Guards against a repeated unbind; the target reference is cleared right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dmkView = null;
    target.tabLayout = null;
    target.infoArrow = null;
    target.collect = null;
    target.tvTitle = null;
    target.ratingBar = null;
    target.tvDescription = null;
    target.tvYear = null;
    target.tvTime = null;
    target.tvDirector = null;
    target.tvWriters = null;
    target.tvStars = null;
    target.desContainer = null;
    target.ivBottomBanner = null;
    target.infoParentView = null;

    ((CompoundButton) infoArrowView).setOnCheckedChangeListener(null);
    infoArrowView = null;
    writeRatingView.setOnClickListener(null);
    writeRatingView = null;
    infoParentView.setOnClickListener(null);
    infoParentView = null;
  }
}
