/*
 * Collects the widgets of a two-field input form into final fields set once by the constructor:
 * text inputs with their rows and action labels, hint, note and tip texts, dividers, layout
 * containers and a submit label. activity is the only non-final field, and this class never
 * assigns it, leaving that to implementations of the abstract setActivity.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputFormBaseBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass assigns it; nothing in this class reads it.
     */
    public android.app.Activity activity;
    public final android.view.View bottomDivider;
    public final android.view.View divider;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.EditText firstEditText;
    public final android.widget.TextView firstActionText;
    public final android.widget.TextView firstHint;
    public final android.widget.LinearLayout firstInputRow;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.ImageView icon;
    public final android.widget.TextView noteText;
    public final android.widget.EditText secondEditText;
    public final android.widget.TextView secondActionText;
    public final android.widget.LinearLayout secondInputRow;
    public final android.widget.TextView submitText;
    public final android.widget.TextView tipText;
    public final android.widget.LinearLayout extraLayout;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass views by position in exactly this order: firstEditText, secondEditText, firstInputRow
     * and so on, ending with submitText and tipText.
     */
    public InputFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText firstEditText
        , android.widget.EditText secondEditText
        , android.widget.LinearLayout firstInputRow
        , android.widget.TextView firstActionText
        , android.widget.LinearLayout secondInputRow
        , android.widget.ImageView icon
        , android.view.View divider
        , android.widget.LinearLayout footerLayout
        , android.widget.LinearLayout extraLayout
        , android.widget.TextView firstHint
        , android.widget.TextView noteText
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView secondActionText
        , android.view.View bottomDivider
        , android.widget.TextView submitText
        , android.widget.TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.firstEditText = firstEditText;
        this.firstActionText = firstActionText;
        this.firstHint = firstHint;
        this.firstInputRow = firstInputRow;
        this.footerLayout = footerLayout;
        this.icon = icon;
        this.noteText = noteText;
        this.secondEditText = secondEditText;
        this.secondActionText = secondActionText;
        this.secondInputRow = secondInputRow;
        this.submitText = submitText;
        this.tipText = tipText;
        this.extraLayout = extraLayout;
    }

    /**
     * Abstract, so each concrete form binding decides how the activity is stored and used.
     */
    public abstract void setActivity(android.app.Activity activity);

}
