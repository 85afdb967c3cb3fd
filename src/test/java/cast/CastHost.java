/*
 * A Robolectric shadow of CastContext that plays the cast framework and one receiver inside the
 * test JVM. The constructor stores the app's CastOptions and posts a MediaRouteProvider onto the
 * main looper that publishes two remote routes. Selecting a route creates a Receiver session,
 * tells the registered session listeners, and moves the cast state from CONNECTING to CONNECTED.
 * Unselecting runs end(), which tears the session down again. All state lives in static fields
 * shared by every shadow instance and the returned SessionManager objects, so reset(...) has to
 * run before each test to end a leftover session and clear received. The Receiver logs each
 * message the app sends and posts its JSON replies back to the app's callback on the main looper.
 */
package cast;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sun.misc.Unsafe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The host the app's cast code talks to, which this machine lacks. The framework itself reads the app's options
 * provider and makes the shared CastContext; only what needs Play services is stood in here: the context's body,
 * its session manager and session, two receivers offered through a MediaRouter provider, and the receiver, which
 * answers the app's messages and keeps what it was sent.
 */
@Implements(CastContext.class)
public class CastHost {
    /** What the receiver was sent: the action, and for a title its name ("01 Arrival"). */
    static final List<String> received = new ArrayList<>();
    /**
     * Set only by the constructor; category() and the Receiver's super call read it, so both throw
     * NullPointerException if no CastContext has been built yet.
     */
    static CastOptions options;
    /**
     * Null while nothing is connected; onSelect sets it and end() clears it, and
     * getCurrentCastSession returns it as it stands.
     */
    static Receiver session;
    /**
     * Holds one of the CastState constants; setState is the only method that changes it.
     */
    private static int state = CastState.NOT_CONNECTED;
    /**
     * Registered by the app through the shadowed methods; callbacks iterate over a copy, so a
     * listener may remove itself while being notified.
     */
    private static final List<CastStateListener> stateListeners = new ArrayList<>();
    private static final List<SessionManagerListener<CastSession>> sessionListeners = new ArrayList<>();
    /**
     * Replies and provider registration are posted here, so they run when the main looper is
     * idled, not inside the call that posts them.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The signature matches the real constructor so Robolectric routes construction here; of the
     * parameters, only context and options are used.
     */
    @Implementation
    protected void __constructor__(Context context, CastOptions options, List<?> providers,
                                   com.google.android.gms.internal.cast.zzbd router,
                                   com.google.android.gms.cast.internal.zzn client) {
        CastHost.options = options;
        // The framework offers the devices the router finds; here a provider stands in for the network.
        main.post(() -> MediaRouter.getInstance(context).addProvider(new Receivers(context)));
    }

    @Implementation
    protected int getCastState() {
        return state;
    }

    @Implementation
    protected CastOptions getCastOptions() {
        return options;
    }

    /**
     * Built from the same category that Receivers puts on each route's control filter, so a router
     * query with this selector matches both routes.
     */
    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        return new MediaRouteSelector.Builder().addControlCategory(category()).build();
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
        stateListeners.add(listener);
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Each call returns a fresh SessionManager, but its listener methods all share the static
     * list, so a listener added through one instance can be removed through another; the type
     * argument is ignored.
     */
    @Implementation
    protected SessionManager getSessionManager() {
        return new SessionManager(null, null) {
            @Override
            public CastSession getCurrentCastSession() {
                return session;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> l, Class<T> type) {
                // The unchecked cast assumes every listener is for CastSession; a listener for
                // another Session type would fail with ClassCastException only when a callback
                // runs.
                sessionListeners.add((SessionManagerListener<CastSession>) l);
            }

            @Override
            public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> l, Class<T> type) {
                sessionListeners.remove(l);
            }
        };
    }

    /**
     * Derived from the receiver application id in the stored options, so the routes and the merged
     * selector agree for whatever id the app configures.
     */
    private static String category() {
        return CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId());
    }

    private static void setState(int newState) {
        // The state is written before listeners run, so a listener that calls getCastState during
        // the callback already sees the new value.
        state = newState;
        for (CastStateListener l : new ArrayList<>(stateListeners)) l.onCastStateChanged(newState);
    }

    /** Ends a session left by an earlier test, as when the receiver goes away. */
    static void reset(Context context) {
        // Each test has a new platform; the router's system provider keeps reading the platform's router.
        context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        // The session is ended through the router instead of calling end() directly, so that it
        // ends the way a selected route is left; when no session exists, nothing is unselected.
        if (session != null) MediaRouter.getInstance(context).unselect(MediaRouter.UNSELECT_REASON_STOPPED);
        // Cleared after the unselect, so a message sent while the old session ends does not leak
        // into the next test.
        received.clear();
    }

    private static void end() {
        // The session is captured before session is nulled, so listeners get the ending session
        // while getCurrentCastSession already returns null during onSessionEnded.
        Receiver ended = session;
        session = null;
        ended.connected = false;
        // Each session listener gets onSessionEnded with error 0, and only after that does the
        // cast state drop to NOT_CONNECTED.
        for (SessionManagerListener<CastSession> l : new ArrayList<>(sessionListeners)) l.onSessionEnded(ended, 0);
        setState(CastState.NOT_CONNECTED);
    }

    /** Two receivers on the network; selecting one starts a session on it, unselecting ends it. */
    static class Receivers extends MediaRouteProvider {
        /**
         * Publishes both routes up front, enabled and of remote playback type, each with a filter
         * that holds only the cast category, so discovery finds them without any network.
         */
        Receivers(Context context) {
            super(context);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(category());
            MediaRouteProviderDescriptor.Builder routes = new MediaRouteProviderDescriptor.Builder();
            // The array order sets the route order the app sees: "Living Room TV" (tv1) comes
            // before "Kitchen Display" (tv2).
            for (String[] r : new String[][]{{"tv1", "Living Room TV"}, {"tv2", "Kitchen Display"}}) {
                routes.addRoute(new MediaRouteDescriptor.Builder(r[0], r[1]).addControlFilter(filter)
                        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE).setEnabled(true).build());
            }
            setDescriptor(routes.build());
        }

        /**
         * Every route gets the same controller behaviour and the same session id "session-1";
         * which route was picked is left to the router's own selection state.
         */
        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
                @Override
                public void onSelect() {
                    // Listeners see CONNECTING before the session exists, then onSessionStarted
                    // with the new session, then CONNECTED.
                    setState(CastState.CONNECTING);
                    session = new Receiver(getContext());
                    for (SessionManagerListener<CastSession> l : new ArrayList<>(sessionListeners)) {
                        l.onSessionStarted(session, "session-1");
                    }
                    setState(CastState.CONNECTED);
                }

                @Override
                public void onUnselect(int reason) {
                    // The guard makes a second unselect, or one with no session, do nothing;
                    // without it end() would throw NullPointerException on the null session.
                    if (session != null) end();
                }
            };
        }
    }

    /** The connected session and the receiver behind it: it answers each message and reports a title ready. */
    static class Receiver extends CastSession {
        /**
         * Starts true; end() sets it to false, which isConnected reports from then on.
         */
        boolean connected = true;
        /**
         * Holds one callback whatever the namespace; a later registration replaces the earlier
         * one, and removal clears it for every namespace.
         */
        private Cast.MessageReceivedCallback callback;
        private final CastDevice device;

        Receiver(Context context) {
            // Reads the static options, so the shadowed constructor must have run before a route
            // is selected.
            super(context, "cast", "session-1", options, null, null);
            // allocateInstance creates a CastDevice without running any constructor, so all its
            // fields keep default values; the device is only passed through to onMessageReceived.
            try { // the device the framework would have found; its fields are not read
                Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
                unsafe.setAccessible(true);
                device = (CastDevice) ((Unsafe) unsafe.get(null)).allocateInstance(CastDevice.class);
            } catch (ReflectiveOperationException e) {
                // A reflective failure turns into an AssertionError, which fails the test that
                // selected the route.
                throw new AssertionError(e);
            }
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void removeMessageReceivedCallbacks(String namespace) {
            callback = null;
        }

        /**
         * Cast listeners are accepted and dropped, so the app never gets Cast.Listener callbacks
         * from this session.
         */
        @Override
        public void addCastListener(Cast.Listener listener) {
        }

        @Override
        public void removeCastListener(Cast.Listener listener) {
        }

        /**
         * The message must be a JSON object with string fields "action" and "sessionId"; when one
         * is missing, get returns null and the call throws. For example,
         * {"action":"01","name":"Arrival","sessionId":"s"} records "01 Arrival" and posts
         * {"sessionId":"s","resultCode":0}, then {"action":"02004","duration":5820}. The returned
         * result is always an immediate success.
         */
        @Override
        public PendingResult<Status> sendMessage(String namespace, String message) {
            JsonObject m = JsonParser.parseString(message).getAsJsonObject();
            String action = m.get("action").getAsString();
            received.add(m.has("name") ? action + " " + m.get("name").getAsString() : action);
            answer(namespace, "{\"sessionId\":\"" + m.get("sessionId").getAsString() + "\",\"resultCode\":0}");
            if (action.equals("01")) answer(namespace, "{\"action\":\"02004\",\"duration\":5820}");
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        /**
         * The callback is read when the post runs, not when it is queued, so removing it before
         * the looper idles drops the reply; replies arrive in the order they were posted.
         */
        private void answer(String namespace, String json) {
            main.post(() -> {
                if (callback != null) callback.onMessageReceived(device, namespace, json);
            });
        }
    }
}
