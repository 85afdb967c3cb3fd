// Stand-in for Android-skin-support (skin-support-appcompat's androidx.appcompat.app.SkinAppCompatDelegateImpl),
// written from the app's callers: the base activities return SkinAppCompatDelegateImpl.get(this, this) from
// getDelegate(). The library keeps one delegate per activity and inflates skinnable views; here the delegate
// is AppCompat's own, kept once per activity.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = DELEGATES.get(activity);
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, delegate);
        }
        return delegate;
    }
}
