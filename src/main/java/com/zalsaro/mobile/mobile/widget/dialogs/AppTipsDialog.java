/*
 * Shows a modal message with ok and cancel buttons in a BaseDialog that is built once in the
 * constructor from dialog_tips, with ButterKnife filling the views. The setters return this, so
 * callers can chain text and listener changes before show. Each button press calls the matching
 * Listener method, if one is set, and then dismisses. A plain back press and a tap outside do not
 * close the dialog. The context is held weakly, and show returns without displaying when that
 * context is gone or its activity is finishing.
 */
package com.zalsaro.mobile.mobile.widget.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.pay.BaseDialog;

import com.zalsaro.mobile.R;

import java.lang.ref.WeakReference;

import text.StringUtils;

public class AppTipsDialog {

    /**
     * Weak so this object does not keep the context alive; each method that calls get() needs that
     * context to still exist.
     */
    public WeakReference<Context> contextRef;

    public BaseDialog dialog;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.message)
    TextView tvMessage;
    @BindView(R.id.ok)
    Button okButton;
    @BindView(R.id.cancel)
    Button cancelButton;

    public Listener listener;
    public boolean shown = true;

    public interface Listener {

        void onCancel();

        void onOk();
    }

    public AppTipsDialog(Context context) {
        contextRef = new WeakReference<>(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        // Must run before any setter, because the setters use the bound views.
        ButterKnife.bind(this, view);
        dialog = new BaseDialog(context, view);
        // Clearing both flags lets the dialog window take focus and use the input method normally.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes back events with repeat count 0, which include a normal press and its
                // release, so a plain back tap does not close the dialog.
                if(keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        dialog.setOnDismissListener(this::onDismiss);

        dialog.setCanceledOnTouchOutside(false);
    }

    private void onDismiss(DialogInterface dialog) {

    }

    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Walks ContextWrapper layers recursively, e.g. a ContextThemeWrapper around an activity
     * returns that activity; a chain that ends in a non-activity context returns null.
     */
    public Activity findActivity(Context context) {
        Activity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                activity = findActivity(contextWrapper.getBaseContext());
            }
        }
        return activity;
    }

    public AppTipsDialog setLocalizedMessage(int messageId) {
        tvMessage.setText(StringUtils.getString(contextRef.get(), messageId));
        return this;
    }

    public AppTipsDialog setMessageRes(int messageId) {
        // Needs a live context, because get() returns null once the weak reference is cleared.
        tvMessage.setText(contextRef.get().getString(messageId));
        return this;
    }

    public AppTipsDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public AppTipsDialog setOkText(String text) {
        okButton.setText(text);
        return this;
    }

    /**
     * buttonText is a string resource id; cancel is hidden, so only ok is left.
     */
    public AppTipsDialog setSingleButton(int buttonText) {
        cancelButton.setVisibility(View.GONE);
        okButton.setText(contextRef.get().getString(buttonText));
        return this;
    }

    public AppTipsDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        shown = true;
        // Does nothing if the dialog is already showing or the context is gone. findActivity must
        // find an activity in the context's wrapper chain, because its result is used directly.
        if(dialog != null && !dialog.isShowing() && contextRef.get() != null) {
            // Returns early so that no window is added for an activity that is closing.
            if(findActivity(contextRef.get()).isFinishing()) {
                return;
            }
            dialog.show();
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        if(listener != null) {

            listener.onCancel();
        }
        // The listener runs before dismissal, so it still sees the dialog showing.
        dismiss();
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        // Only the ok path sets shown to false; cancel leaves it true.
        shown = false;
        if(listener != null) {
            listener.onOk();
        }
        dismiss();
    }
}
