/*
 * Wraps an AlertDialog built from a fixed sign-out layout with OK and Cancel buttons. The
 * constructor inflates the layout, creates the dialog and styles its window; callers chain
 * setMessage, setListener and hideCancelButton before show. OK notifies the listener and then
 * releases. Cancel releases only when no listener is set, leaving dismissal to the listener
 * otherwise.
 */
package app.ui.list;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsaro.mobile.R;

import java.lang.ref.WeakReference;

import app.style.ViewStyler;

public class SignoutDialog {


    /**
     * A weak reference, so this helper does not keep the context alive; it is read only during
     * construction.
     */
    public WeakReference<Context> contextRef;

    public Dialog dialog;

    public View rootView;

    public View okButton;

    public View cancelButton;
    public TextView titleView;
    public TextView messageView;


    public boolean hideCancel;


    public interface SignoutClickListener {
        void onDialogOkClick(View view);

        void onDialogCancelClick(View view);
    }

    public SignoutClickListener listener;

    public SignoutDialog(Context context) {

        contextRef = new WeakReference<>(context);
        LayoutInflater inflater = LayoutInflater.from(contextRef.get());
        View view = inflater.inflate(R.layout.dialog_signout_layout, null);
        rootView = view.findViewById(R.id.parent_layout);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton = view.findViewById(R.id.btn_cancel);
        messageView = view.findViewById(R.id.tv_msg);
        titleView = view.findViewById(R.id.tv_title);
        dialog = new AlertDialog.Builder(contextRef.get()).setView(view).create();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDialogOkClick(view);
                }

                // Runs after the listener, so the listener sees the dialog still showing.
                release();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a listener set, Cancel neither dismisses nor releases; the listener must
                // call release or dismiss the dialog itself.
                if (listener != null) {
                    listener.onDialogCancelClick(view);
                } else {
                    release();
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Moves the centred window down by 344 units scaled through ViewStyler.
        params.y = ViewStyler.scaleSize(344);
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.5f;
        window.setAttributes(params);

        // A transparent window background removes the default dialog frame around the layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not close it; cancelable keeps its default, so the back key still
        // can.
        dialog.setCanceledOnTouchOutside(false);

    }


    /**
     * A repeat call only clears the already-cleared reference, and a dialog that is no longer
     * showing is not dismissed again.
     */
    public void release() {
        if (contextRef != null) {
            contextRef.clear();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public SignoutDialog hideCancelButton() {
        this.hideCancel = true;
        return this;
    }


    public SignoutDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }


    public SignoutDialog setListener(SignoutClickListener clickListener) {
        this.listener = clickListener;
        return this;
    }

    public void show() {

        // Visibility is applied here rather than in hideCancelButton, so the flag takes effect at
        // the next show; nothing resets it.
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        // Calling show while already showing does nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
