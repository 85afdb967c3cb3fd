package app.permission;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * The Context is handed on to OrientationEventListener, whose constructor looks up the sensor
 * service through it.
 */
public abstract class OrientationListener extends OrientationEventListener {
    protected OrientationListener(Context context) {
        super(context);
    }
}
