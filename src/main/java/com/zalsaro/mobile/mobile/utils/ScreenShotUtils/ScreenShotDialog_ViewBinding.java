/*
 * Looks up the back button, pager and indicator views by id in the dialog's layout and assigns
 * them to its fields. unbind nulls those fields and the stored target.
 */
package com.zalsaro.mobile.mobile.utils.ScreenShotUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class ScreenShotDialog_ViewBinding implements Unbinder {
  public ScreenShotDialog target;

  public ScreenShotDialog_ViewBinding(ScreenShotDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Each lookup throws if the view is missing or has another type, naming the field in the
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imagePosition = Utils.findRequiredViewAsType(source, R.id.img_indication, "field 'imagePosition'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenShotDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.viewPager = null;
    target.imagePosition = null;
  }
}
