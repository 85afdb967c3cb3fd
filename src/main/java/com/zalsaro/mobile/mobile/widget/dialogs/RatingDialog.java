/*
 * Shows a modal rating prompt built from an inflated layout inside a BaseDialog, and reports the
 * user's choice through OnRatingListener. The constructor inflates and binds the views, so the
 * fluent setters can be chained before show(). The generated binding routes the OK and cancel
 * buttons to onOkClick and onCancelClick, and each of these tells the listener before dismissing.
 * The back key and outside touches do not close it, so those buttons and dismiss() are the ways
 * out.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.pay.BaseDialog;

import com.zalsaro.mobile.R;

public class RatingDialog {
    /**
     * Static, so every instance shares it: show() checks whichever Context was passed to the most
     * recently constructed RatingDialog, not necessarily its own.
     */
    private static Context context;
    @BindView(R.id.message)
    TextView tvMessage;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.ok)
    Button okButton;
    @BindView(R.id.cancel)
    Button cancelButton;

    private BaseDialog dialog;
    private OnRatingListener listener;
    private boolean ratingSubmitted = true;

    public RatingDialog(Context context) {
        RatingDialog.context = context;
        View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
        // Binding has to happen before any setter runs, since the setters write straight into
        // these bound views.
        ButterKnife.bind(this, itemView);
        dialog = new BaseDialog(context, itemView);
        dialog.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consume the back key so the dialog cannot be dismissed with it
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        dialog.setOnDismissListener(dialogInterface -> onDismiss(dialogInterface));
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onDismiss(DialogInterface dialog) {
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity; returns
     * null for a null Context or for a chain ending in something that is neither a wrapper nor an
     * Activity.
     */
    public Activity getActivity(@Nullable Context context) {
        Activity result = null;
        if (context != null) {
            if (context instanceof Activity) {
                result = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                result = getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return result;
    }

    public RatingDialog setCancelText(String cancelText) {
        // Setting a cancel label is what makes the cancel button visible.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(cancelText);
        return this;
    }

    public RatingDialog setOkText(String okText) {
        okButton.setText(okText);
        return this;
    }

    public void setRating(float rating){
        ratingBar.setRating(rating);
    }

    public RatingDialog setListener(OnRatingListener listener){
        this.listener = listener;
        return this;
    }


    public void show(){
        ratingSubmitted = true;
        if (dialog != null && !dialog.isShowing()) {
            // Skips showing when the owning Activity is already finishing.
            if(context != null && !getActivity(context).isFinishing()){
                dialog.show();
            }
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        ratingSubmitted = false;
        if (listener != null) {
            String rating = String.valueOf(ratingBar.getRating());
            // Whole ratings lose their decimal part, so 4.0 is sent as "4", while 3.5 is sent as
            // "3.5".
            if(rating.contains(".0")){
                rating = rating.substring(0,1);
            }
            listener.onSubmit(rating);
        }
        dismiss();
    }

    public interface OnRatingListener {
        void onCancel();

        void onSubmit(String rating);
    }

}
