package app.presenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A presenter's view that records each call it gets, by name and arguments. */
final class RecordedView {
    final List<String> calls = new ArrayList<>();
    final List<Object[]> args = new ArrayList<>();
    /** The presenter holds its view weakly; this keeps the proxy from being collected mid-test. */
    private Object proxy;

    <T> T as(Class<T> type) {
        proxy = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{type},
                (self, method, a) -> {
                    calls.add(method.getName());
                    // For a method without parameters the proxy receives null here, not an empty
                    // array.
                    args.add(a);
                    // Every call returns null, so the view interfaces may only declare void or
                    // object returns; a primitive return would throw.
                    return null;
                });
        return type.cast(proxy);
    }

    /** Runs the main looper until the first call arrives (20 s at most). */
    void awaitCall() throws InterruptedException {
        // 200 rounds of 100 ms, about 20 s; it returns quietly when nothing arrives, and the
        // caller's get(0) then fails.
        for (int i = 0; i < 200 && calls.isEmpty(); i++) {
            Thread.sleep(100);
            // idleFor also moves the looper clock forward, so delayed posts fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
