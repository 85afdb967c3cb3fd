/*
 * Shows a captured screenshot or GIF in an inner BaseDialog that this object builds and holds, not
 * in its own inherited window; show, isShowing and dismissDialog all act on that inner dialog. The
 * showLoadingScreenShot, showScreenShot and showGif methods each change which views are visible.
 * They return this, so they can be chained with the listener setters before show. A close or save
 * tap notifies the action listener and then dismisses. The dismiss listener then receives
 * saveEnabled, which show resets to true and a save tap sets to false.
 */
package app.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalsaro.mobile.R;
import com.zalsaro.widget.GifView;

import java.io.File;
import java.lang.ref.WeakReference;


/**
 * + A dialog which to show screen shot image.
 * <p>
 * + 显示截屏图片
 */
public class ScreenDialog extends BaseDialog
        implements View.OnClickListener {

    public ImageView screenShotView;
    public final View loadingView;
    public ProgressBar progressBar;
    public ImageButton closeButton;
    public LinearLayout saveLayout;
    public DialogActionListener actionListener;
    public GifView gifView;
    /**
     * Separate from the inherited contextRef; it supplies the inflater and the inner dialog's
     * context during construction.
     */
    public WeakReference<Context> contextRef2;
    /**
     * The dialog that is actually displayed; the inherited window is configured by super but gets
     * no content view in this class.
     */
    public BaseDialog dialog;
    public ImageView gifImage, previewGifView;
    public OnDismissListener dismissListener;
    /**
     * Passed to the dismiss listener. Each show sets it to true, and a save tap sets it to false
     * before dismissal.
     */
    public boolean saveEnabled = true;

    public ScreenDialog(Context context) {
        super(context);
        contextRef2 = new WeakReference(context);
        View view = LayoutInflater.from(contextRef2.get())
                .inflate(R.layout.dialog_screen_shot_layout, null);
        applyImmersiveMode(view);
        screenShotView = (ImageView) view.findViewById(R.id.iv_screen_shot);
        loadingView = view.findViewById(R.id.loading);
        gifView = (GifView) view.findViewById(R.id.gif_view);
        progressBar = (ProgressBar) view.findViewById(R.id.record_progress);
        closeButton = (ImageButton) view.findViewById(R.id.ivb_close);
        saveLayout = (LinearLayout) view.findViewById(R.id.ll_save);
        gifImage = (ImageView) view.findViewById(R.id.iv_gif);
        previewGifView = (ImageView) view.findViewById(R.id.pre_view_gif);
        dialog = new BaseDialog(contextRef2.get(), view);
        // Back presses and outside touches cannot close it, so the close and save buttons, through
        // dismissDialog, are the in-dialog ways out.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dialogInterface -> onDismissed(dialogInterface));
        dialog.setCanceledOnTouchOutside(false);
        closeButton.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
    }

    private void onDismissed(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismissed(saveEnabled);
        }
    }

    @Override
    public void applyImmersiveMode(View view) {
        view.setSystemUiVisibility(5894);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void setProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    public ScreenDialog setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public ScreenDialog setActionListener(DialogActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The GIF view is loaded and revealed only for an existing regular file; otherwise its
     * visibility is left as it was, while the buttons still appear and the still-image, preview
     * and loading views are hidden.
     */
    public ScreenDialog showGif(File file) {
        if (file != null && file.exists() && file.isFile()) {
            gifView.setGifResource(file);
            gifView.setVisibility(View.VISIBLE);
        }
        closeButton.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.VISIBLE);
        screenShotView.setVisibility(View.GONE);
        previewGifView.setVisibility(View.GONE);
        gifImage.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        return this;
    }

    /**
     * Loading state: the bitmap sits under the loading indicator and save is hidden, while the
     * close button and both GIF image views keep whatever visibility they had.
     */
    public ScreenDialog showLoadingScreenShot(Bitmap bitmap) {
        gifView.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);
        screenShotView.setVisibility(View.VISIBLE);
        screenShotView.setImageBitmap(bitmap);
        loadingView.setVisibility(View.VISIBLE);
        return this;
    }

    public ScreenDialog showScreenShot(Bitmap bitmap) {
        gifView.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.VISIBLE);
        screenShotView.setVisibility(View.VISIBLE);
        screenShotView.setImageBitmap(bitmap);
        loadingView.setVisibility(View.GONE);
        previewGifView.setVisibility(View.GONE);
        gifImage.setVisibility(View.GONE);
        return this;
    }

    /**
     * show does not touch saveLayout, so this hides save no matter which show method made it
     * visible earlier.
     */
    public void showWithoutSave() {
        show();
        saveLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Both buttons hide the close button before dismissing. Only save clears saveEnabled, and
        // it does so before onSave and dismissal, so the dismiss listener then receives false.
        int id = v.getId();
        if (id == R.id.ivb_close) {
            closeButton.setVisibility(View.GONE);
            if (actionListener != null) {
                actionListener.onClose();
            }
            dismissDialog();
        } else if (id == R.id.ll_save) {
            saveEnabled = false;
            closeButton.setVisibility(View.GONE);
            if (actionListener != null) {
                actionListener.onSave();
            }
            dismissDialog();
        }
    }

    @Override
    public void show() {
        // Reset on every call, even when the dialog is already showing.
        saveEnabled = true;
        if (dialog != null && !dialog.isShowing()) {
            // The window is non-focusable while it is shown; the immersive flags are reapplied to
            // the decor view before focus is allowed again.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            applyImmersiveMode(dialog.getWindow().getDecorView());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Callbacks for the close and save buttons, invoked before the dialog is dismissed.
     */
    public interface DialogActionListener {

        public void onClose();

        public void onSave();

        public void onRetry();
    }

    /**
     * Receives saveEnabled at dismissal: false after a save tap, true after a close tap since show
     * last ran.
     */
    public interface OnDismissListener {

        public void onDismissed(boolean isSave);
    }

}
