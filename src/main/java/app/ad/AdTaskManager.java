/*
 * Keeps one shared manager, created lazily under a lock, that starts the ad setup task on the
 * shared thread pool. Starting it again cancels a task that is still running before replacing it.
 */
package app.ad;

import android.os.AsyncTask;

public class AdTaskManager {

    public static AdTaskManager instance;
    public InitAdTask initTask;

    public static synchronized AdTaskManager getInstance() {
        if (instance == null) {
            instance = new AdTaskManager();
        }
        return instance;
    }

    public void startInitTask() {
        if (initTask != null && initTask.getStatus() == AsyncTask.Status.RUNNING) {
            initTask.cancel(true);
        }
        initTask = new InitAdTask();
        initTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
