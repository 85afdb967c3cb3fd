// Stand-in for firebase-jobdispatcher (com.firebase.jobdispatcher), written from the app's callers.
// The callbacks carry the obfuscated names the app overrides: c (start job), d (stop job).
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import jobs.CastRequest;

/**
 * A Service that runs jobs: each start runs c(params); a job whose c returns false is done, and the
 * service stops when no job is left. Jobs still running when the service is destroyed get d(params).
 */
public abstract class JobService extends Service {
    public static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    private final Map<String, CastRequest> running = new HashMap<>();

    /** Starts the job; return true if work goes on after returning. */
    public abstract boolean c(CastRequest jobParameters);

    /** The job is stopped before it finished; return true to have it run again. */
    public abstract boolean d(CastRequest jobParameters);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent != null ? intent.getStringExtra(EXTRA_TAG) : null;
        if (tag != null && !running.containsKey(tag)) {
            CastRequest params = new CastRequest(tag);
            running.put(tag, params);
            if (!c(params)) {
                running.remove(tag);
            }
        }
        if (running.isEmpty()) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        for (CastRequest params : running.values()) {
            d(params);
        }
        running.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
