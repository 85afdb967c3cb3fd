/*
 * Declares the views of a settings panel: about, language and background rows as LineTextView, two
 * switch rows for notices and traffic (each with a RelativeLayout parent and text labels), and the
 * shared top bar binding. It holds the dialog in mTopDialog, which subclasses set through the
 * abstract setDialog.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsDialogBinding2 extends ViewDataBinding {
  /**
   * Although it shares its name with the top bar's own field, this one belongs to the settings
   * binding; the implementation forwards it to topContainer during a pass.
   */
  public android.app.Dialog mTopDialog;

  @NonNull
  public final com.zalsaro.common.views.LineTextView aboutView;

  @NonNull
  public final android.widget.TextView allowNoticeView;

  /**
   * The notice row has a hint view besides its label, while the traffic row instead has a second
   * label, meMainSettingAllowTraffic.
   */
  @NonNull
  public final android.widget.TextView allowNoticeHints;

  @NonNull
  public final android.widget.RelativeLayout allowNoticeParent;

  @NonNull
  public final android.widget.TextView allowTrafficView;

  @NonNull
  public final android.widget.RelativeLayout allowTrafficParent;

  @NonNull
  public final com.zalsaro.common.views.LineTextView backgroundView;

  @NonNull
  public final com.zalsaro.common.views.LineTextView languageView;

  @NonNull
  public final android.widget.TextView meMainSettingAllowTraffic;

  @NonNull
  public final android.widget.Switch switchAllowNotice;

  @NonNull
  public final android.widget.Switch switchAllowTraffic;

  @NonNull
  public final DialogTopContainerBinding topContainer;

  /**
   * Parameters are not in field order: each parent follows its row's views, background comes
   * before language, and the switches and top bar come last, so callers must follow this
   * signature.
   */
  public SettingsDialogBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, com.zalsaro.common.views.LineTextView aboutView,
      android.widget.TextView allowNoticeView, android.widget.TextView allowNoticeHints,
      android.widget.RelativeLayout allowNoticeParent, android.widget.TextView allowTrafficView,
      android.widget.RelativeLayout allowTrafficParent,
      com.zalsaro.common.views.LineTextView backgroundView,
      com.zalsaro.common.views.LineTextView languageView,
      android.widget.TextView meMainSettingAllowTraffic, android.widget.Switch switchAllowNotice,
      android.widget.Switch switchAllowTraffic,
      DialogTopContainerBinding topContainer) {
    super( _bindingComponent, _root, _localFieldCount);
    this.aboutView = aboutView;
    this.allowNoticeView = allowNoticeView;
    this.allowNoticeHints = allowNoticeHints;
    this.allowNoticeParent = allowNoticeParent;
    this.allowTrafficView = allowTrafficView;
    this.allowTrafficParent = allowTrafficParent;
    this.backgroundView = backgroundView;
    this.languageView = languageView;
    this.meMainSettingAllowTraffic = meMainSettingAllowTraffic;
    this.switchAllowNotice = switchAllowNotice;
    this.switchAllowTraffic = switchAllowTraffic;
    this.topContainer = topContainer;
  }

  public abstract void setDialog(@Nullable android.app.Dialog dialog);
}
