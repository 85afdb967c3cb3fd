/*
 * Set a view to GONE or VISIBLE, ignoring a null view.
 */
package app.ui.list;

import android.view.View;

public class ViewVisibility {
    public static void hide(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }
}
