/*
 * A full-screen image viewer made of a back button, a ViewPager and an "n/total" indicator. The
 * layout lives in a separate inner FullScreenDialog, and show() and dismissDialog() act on that
 * inner dialog rather than on this instance's own window. setImages installs an ImagePagerAdapter,
 * so a tap on any image, or on the back button, closes the viewer.
 */
package app.vod.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalsaro.home.R;

import java.util.List;

public class ScreenShotDialog2 extends FullScreenDialog {
    public final FullScreenDialog fullScreenDialog;

    public ImageView backButton;
    public TextView indicatorText;
    public ViewPager viewPager;
    public ImagePagerAdapter adapter;


    public ScreenShotDialog2(Context context) {
        super(context);

        View layout = LayoutInflater.from(context).inflate(R.layout.tablet_dialog_screen_short, null);
        backButton = layout.findViewById(R.id.back);
        viewPager = layout.findViewById(R.id.view_pager);
        indicatorText = layout.findViewById(R.id.img_indication);

        // This inner dialog is the window the user actually sees.
        fullScreenDialog = new FullScreenDialog(context, layout);
        fullScreenDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        dismissDialog();
    }

    public void dismissDialog() {
        if (fullScreenDialog != null) {
            fullScreenDialog.dismiss();
        }
    }

    public ScreenShotDialog2 setImages(List<String> images, int position) {
        adapter = new ImagePagerAdapter(images, new ImagePagerAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                dismissDialog();
            }
        });
        viewPager.setAdapter(adapter);
        // Each call to setImages adds another listener. The listener turns the selected index into
        // a 1-based label, so index 2 of 5 images shows "3/5".
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                indicatorText.setText((i + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        // Passing false jumps to the page without animating. When the page does not change, as
        // with position 0 on a new adapter, no onPageSelected call follows, so the next line sets
        // the indicator directly.
        viewPager.setCurrentItem(position, false);
        // getCurrentItem is read rather than position because ViewPager clamps an out-of-range
        // index.
        indicatorText.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());

        return this;

    }

    @Override
    public void show() {
        if (fullScreenDialog != null && !fullScreenDialog.isShowing()) {
            // The window is shown while it cannot take focus, the immersive flags are applied to
            // its decor view, and then focus is allowed again. This keeps the window from taking
            // focus before the system bars are hidden.
            fullScreenDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            fullScreenDialog.show();
            applyImmersiveFlags(fullScreenDialog.getWindow().getDecorView());
            fullScreenDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    }
}
