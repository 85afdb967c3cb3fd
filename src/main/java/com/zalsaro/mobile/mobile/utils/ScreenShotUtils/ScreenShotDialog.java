/*
 * Shows a list of images full screen in a pager, with a back button and an "n/total" indicator. It
 * extends BaseDialog but puts its content in a second BaseDialog, and the show and dismiss calls
 * act on that inner dialog. Call setImages before show so the pager has pages and the indicator
 * has text. Tapping any image or the back button dismisses the inner dialog.
 */
package com.zalsaro.mobile.mobile.utils.ScreenShotUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.pay.BaseDialog;

import com.zalsaro.mobile.R;

import java.util.List;

public class ScreenShotDialog extends BaseDialog {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_indication)
    TextView imagePosition;
    /**
     * Holds the inflated layout. This object's own window only supplies the layout params copied
     * onto this dialog's window.
     */
    public final BaseDialog baseDialog;
    public ScreenShotAdapter adapterRef;

    public ScreenShotDialog(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.screenshort_dialog_layout,
                null);
        // Binding must come before the listener setup below, which uses the bound back view.
        ButterKnife.bind(this, rootView);
        baseDialog = new BaseDialog(context, rootView);
        // The params come from this dialog's own window, are set to fill the screen, and are then
        // applied to the inner dialog's window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        baseDialog.getWindow().setAttributes(lp);
        // Clears both focus-blocking flags so the window can take focus.
        baseDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        back.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        dismissDialog();
    }

    public void dismissDialog() {
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }

    /**
     * Each call builds a new adapter and registers another page listener, then shows the given
     * index and returns this for chaining.
     */
    public ScreenShotDialog setImages(List<String> images, int index) {
        adapterRef = new ScreenShotAdapter(images, new ScreenShotAdapter.OnImageClickListener() {
            @Override
            public void onClick2(int position) {
                dismissDialog();
            }
        });
        viewPager.setAdapter(adapterRef);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page to one-based text, e.g. page 2 of 5 images shows
                // "3/5".
                imagePosition.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps without animation. The indicator is then read back from the pager, which clamps
        // the index, e.g. index 9 with 5 images gives "5/5".
        viewPager.setCurrentItem(index, false);
        imagePosition.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
        return this;
    }

    @Override
    public void show() {
        // Skips showing when the inner dialog is already visible, so the flag changes aren't
        // repeated.
        if (baseDialog != null && !baseDialog.isShowing()) {
            //显示前先设为不可获取焦点
            baseDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            baseDialog.show();
            // Runs between the two flag changes, while the window is still not focusable. This
            // order must stay.
            applyImmersiveMode(baseDialog.getWindow().getDecorView());

            //显示后去掉不可获取焦点属性
            baseDialog.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
