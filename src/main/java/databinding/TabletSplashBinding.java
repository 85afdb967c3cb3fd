package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the splash screens: the ad image and the skip text over it. No variables are bound.
 */
public abstract class TabletSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView skipText;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0 because nothing is bound.
   */
  public TabletSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, TextView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.skipText = skipText;
  }
}
