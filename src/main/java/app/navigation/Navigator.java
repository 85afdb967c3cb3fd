/*
 * Common launch contract, so callers can open activities whether an Activity or a plain Context
 * sits behind it.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public abstract class Navigator {

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);
}
