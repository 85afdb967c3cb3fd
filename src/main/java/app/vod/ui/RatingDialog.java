/*
 * Wraps a SizedDialog that holds a message, a rating bar and OK and Cancel buttons. The fluent
 * setters configure it before show(). OK sends the rating to the listener as a string and Cancel
 * calls onCancel, and both then dismiss the dialog. The Context is held only through a
 * WeakReference. show() displays the dialog only while that Context is still reachable and its
 * Activity is not finishing.
 */
package app.vod.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import app.subscription.SizedDialog;

import com.zalsaro.home.R;

import java.lang.ref.WeakReference;

public class RatingDialog {


    public interface OnRatingListener {
        void onSubmit(String rating);

        void onCancel();
    }

    public SizedDialog dialog;
    public OnRatingListener listener;

    public WeakReference<Context> contextRef;

    public TextView messageView;

    public Button okButton;
    public Button cancelButton;

    public RatingBar ratingBar;

    /**
     * show() sets this to true and OK sets it to false. Cancel and dismissal leave it unchanged.
     */
    public boolean resultPending = true;

    public RatingDialog(Context context) {
        contextRef = new WeakReference<>(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.tablet_dialog_rating, null);
        bindViews(layout);
        dialog = new SizedDialog(context, layout);
        // Clearing both flags lets the dialog window take focus and interact with the input
        // method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Returning true consumes the event. Back events with no repeat, on both key down and key
        // up, never reach the dialog's default handling, so Back does not close it.
        dialog.setOnKeyListener((d, keyCode, event) -> isBackKey(d, keyCode, event));
        dialog.setOnDismissListener(this::onDismiss);
        // A touch outside the window does not dismiss it either, so only the buttons close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onOkClick(View view) {
        resultPending = false;
        if (listener != null) {
            String res = String.valueOf(ratingBar.getRating());
            // A whole rating loses its decimal part: 3.0f becomes "3.0", which contains ".0" and
            // is cut to "3", while 2.5f stays "2.5". The cut keeps one character, which gives the
            // whole number for a single-digit rating.
            if (res.contains(".0")) {
                res = res.substring(0, 1);
            }

            listener.onSubmit(res);
        }
        dismissDialog();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismissDialog();
    }

    /**
     * The method is static and takes the OnKeyListener arguments, so the constructor can call it
     * from a lambda.
     */
    public static boolean isBackKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    private void onDismiss(DialogInterface d) {

    }

    /**
     * Clearing the reference first means a later show() finds contextRef.get() null and never
     * reshows this instance.
     */
    public void dismissDialog() {
        if (contextRef != null) {
            contextRef.clear();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Walks down the ContextWrapper base-context chain until it reaches an Activity. It returns
     * null when there is none or when the context is null.
     */
    public Activity getActivity(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            if (context instanceof ContextWrapper) {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    /**
     * The constructor calls this before the dialog exists. The layout must contain all four ids,
     * or findViewById returns null and setting the click listeners fails.
     */
    public final void bindViews(View layout) {
        messageView = layout.findViewById(R.id.message);

        ratingBar = layout.findViewById(R.id.rating_bar);


        okButton = layout.findViewById(R.id.ok);
        cancelButton = layout.findViewById(R.id.cancel);

        okButton.setOnClickListener(this::onOkClick);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    public RatingDialog setCancelText(String cancelText) {
        // Setting cancel text also forces the Cancel button to be visible.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(cancelText);
        return this;
    }

    public RatingDialog setOkText(String okText) {
        okButton.setText(okText);
        return this;
    }

    public RatingDialog setRating(float rating) {
        ratingBar.setRating(rating);
        return this;
    }

    public RatingDialog setListener(OnRatingListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        resultPending = true;
        // The dialog shows only if it is not already showing, the weak Context is still set and
        // its Activity is not finishing.
        if (dialog != null && !dialog.isShowing() &&
                contextRef.get() != null && !getActivity(contextRef.get()).isFinishing()) {
            dialog.show();
        }
    }


}
