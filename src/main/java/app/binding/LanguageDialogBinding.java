/*
 * Abstract binding for a language picker dialog: a radio group with English and Chinese buttons
 * plus an included dialog top bar binding. Its one bindable variable is the owning Dialog, held in
 * mDialog. The implementation passes it on to the included top bar.
 */
package app.binding;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageDialogBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton chineseButton;
    @NonNull
    public final RadioButton englishButton;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final DialogTopContainerBinding topContainer;

    public Dialog mDialog;

    public LanguageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton chineseButton, RadioButton englishButton, RadioGroup radioGroup, DialogTopContainerBinding topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chineseButton = chineseButton;
        this.englishButton = englishButton;
        this.radioGroup = radioGroup;
        this.topContainer = topContainer;
    }

    public abstract void setDialog(@Nullable Dialog dialog);
}
