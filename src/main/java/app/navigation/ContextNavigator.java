/*
 * Navigator over any Context, for callers without an Activity; it can open screens but cannot wait
 * for a result.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public class ContextNavigator extends Navigator {
    public Context context;

    public ContextNavigator(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }


    @Override
    public void startActivity(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; the
        // flag is added to the caller's own Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }
}
