/*
 * Themed dialog pinned to the bottom of the screen, with a transparent background and a 0.7 dim
 * behind it; the style is applied once, after the content view is set.
 */
package app.pay;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View view, int theme) {
        super(context, theme);
        setContentView(view);
        applyWindowStyle();
    }

    public final void applyWindowStyle() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(lp);
        // Clearing both flags lets the window take focus and work with the input method, so text
        // fields inside it can receive keyboard input.
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}
