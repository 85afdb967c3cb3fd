/*
 * Centred dialog built from a caller-supplied layout that must contain btn_ok, btn_cancel,
 * tv_title and tv_msg. onCreate inflates it, sizes the window to its content, and wires both
 * buttons to onClick, which forwards to the ButtonListener. The views exist only after onCreate,
 * which Dialog runs on the first show or create, so setContent must come after that. Clicks never
 * dismiss the dialog; the listener decides.
 */
package app.ui.list;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsaro.mobile.R;

public class CommonDialog extends Dialog implements View.OnClickListener {


    public int layoutRes;

    public TextView okButton;

    public TextView cancelButton;
    public TextView titleView;
    public TextView messageView;

    public ButtonListener listener;

    public Activity activity;

    /**
     * theme goes to Dialog; the activity is kept so show can refuse to open without one.
     */
    public CommonDialog(Activity activity, int theme, int resLayout) {
        super(activity, theme);
        this.layoutRes = resLayout;
        this.activity = activity;
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }


    /**
     * An empty okContent or cancelContent hides that button, and an empty message hides the
     * message view. A null argument throws, since isEmpty is called on it. A later call with text
     * sets the button label but does not make a hidden button visible again.
     */
    public void setContent(String title, String message, String okContent, String cancelContent) {
        titleView.setText(title);
        if (!okContent.isEmpty()) {
            okButton.setText(okContent);
        } else {
            okButton.setVisibility(View.GONE);
        }

        if (cancelContent.isEmpty()) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(cancelContent);
        }
        if (!message.isEmpty()) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    /**
     * Dispatches by view id and hands the listener this dialog, so it can dismiss it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            if (listener != null) {
                listener.onOk(this);
            }
        } else if (id == R.id.btn_cancel) {
            if (listener != null) {
                listener.onCancel(this);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the layout's root layout params, so the window params
        // below decide the size.
        setContentView(getLayoutInflater().inflate(layoutRes, null));

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // WRAP_CONTENT fits the window to the layout, and dimAmount 0.8 darkens the screen behind
        // it heavily.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;
        dialogWindow.setAttributes(params);

        okButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    public interface ButtonListener {
        void onOk(CommonDialog common);

        void onCancel(CommonDialog common);
    }

    @Override
    public void show() {
        // With no activity, the call returns without showing anything.
        if (activity != null) {
            super.show();
        }

    }
}
