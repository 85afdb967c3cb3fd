package app.permission;

import android.view.OrientationEventListener;

/**
 * Passing a null Context into OrientationEventListener will fail when the super constructor runs,
 * unless the platform tolerates it.
 */
public abstract class OrientationListener extends OrientationEventListener {
    protected OrientationListener() {
        super(null);
    }
}
