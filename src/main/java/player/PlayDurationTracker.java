/*
 * Counts playback seconds for one session and reports them to the media-play API in the
 * background. ElapsedTimer adds one to elapsedSeconds each second while tracking runs. ReportTimer
 * counts its own seconds and, about every thirty minutes, sends the running total and restarts
 * itself. setSessionInfo supplies the identifiers sent with each report and resets the count, so
 * it belongs before startTracking. All this state lives in the single shared instance.
 */
package player;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.tellato.xmedia.acpi.APIXMediaPlay;
import com.tellato.xmedia.elements.ReturnDefaultElement;

public class PlayDurationTracker {
    private static PlayDurationTracker    instance;
    private        ElapsedTimer           elapsedTimer;
    private        ReportTimer            reportTimer;        //一次上报一个文件30分钟的播放记录
    private        int                    elapsedSeconds = 0;
    /**
     * Starts at -1 so the first tick brings it to 0; a report fires when it reaches 1800, about
     * thirty minutes of one-second ticks.
     */
    private        int                    reportCount    = -1;//上报计时的秒数
    private static PlayDurationRecordTask durationTask;
    private        String                 playId         = "";
    private        String                 userId         = "";
    private        String                 sessionToken   = "";
    private        boolean                started        = false;
    /**
     * Its handleMessage does nothing; it only runs posted runnables, on the looper of the thread
     * that created the tracker.
     */
    private        Handler                timerHandler   = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    private PlayDurationTracker() {
        // A Long.MAX_VALUE length means the timer effectively never finishes on its own; only
        // cancel stops it.
        elapsedTimer = new ElapsedTimer(Long.MAX_VALUE, 1000);
    }

    public static PlayDurationTracker getInstance() {
        if (instance == null) {
            instance = new PlayDurationTracker();
        }
        return instance;
    }


    /**
     * Cancellation is posted, so the timer stops and started clears only after work already queued
     * on the handler's thread has run.
     */
    public void cancelElapsedTimer() {
        Runnable instance = new Runnable() {
            @Override
            public void run() {
                elapsedTimer.cancel();
                started = false;
            }
        };

        timerHandler.post(instance);
    }

    /**
     * Resetting reportCount to -1 lets the next startReportTimer count a fresh thirty minutes;
     * onFinish is called by hand because cancel does not call it.
     */
    private void stopReportTimer() {
        this.reportCount = -1;

        if (null != this.reportTimer) {
            reportTimer.cancel();
            reportTimer.onFinish();
        }
    }

    /**
     * With includeReport false the count is discarded and the elapsed timer halted; with true the
     * elapsed timer keeps counting and only reporting stops.
     */
    public void stopTracking(boolean includeReport) {
        if (!includeReport) {
            this.elapsedSeconds = 0;
            this.elapsedTimer.cancel();
            this.started = false;
        }

        this.stopReportTimer();
    }

    public void setSessionInfo(String playId, String userId, String sessionToken) {
        this.playId = playId;
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.elapsedSeconds = 0;
    }

    public void startTracking() {
        if (!started) {
            elapsedTimer.start();
            this.started = true;
            this.startReportTimer();
        }
    }

    /**
     * Cancelling the old timer first keeps just one ReportTimer ticking; reportCount is not reset
     * here.
     */
    private void startReportTimer() {
        if (null != this.reportTimer) {
            this.reportTimer.cancel();
        }
        this.reportTimer = new ReportTimer(Long.MAX_VALUE, 1000);
        reportTimer.start();
    }

    /**
     * A task still running is cancelled first, so only the newest report is in flight.
     */
    private void sendDurationRecord(String playId, String userId, String sessionToken, String duration, String state) {
        if (durationTask != null) {
            if (durationTask.getStatus() == AsyncTask.Status.RUNNING) {
                durationTask.cancel(true);
            }
        }
        PlayDurationTracker.this.durationTask = new PlayDurationRecordTask();
        PlayDurationTracker.this.durationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, playId, userId, sessionToken, duration, state);
        // Every caller passes an empty state, so elapsed counting continues and only the report
        // timer stops.
        this.stopTracking(state.isEmpty());
    }

    public void resendRecord() {
        if (sessionToken.isEmpty()) {
            return;
        }
        // A negative count is sent as "0". The report timer stays stopped afterwards.
        this.sendDurationRecord(playId, userId, sessionToken, elapsedSeconds >= 0 ? elapsedSeconds + "" : "0", "");
    }

    private class PlayDurationRecordTask
            extends AsyncTask<String, Void, ReturnDefaultElement> {

        @Override
        protected ReturnDefaultElement doInBackground(String... params) {
            if (isCancelled()) {
                return null;
            }
            APIXMediaPlay apixMediaPlay = new APIXMediaPlay();
            ReturnDefaultElement returnDefaultElement = apixMediaPlay.playDurationRecord(params[0], params[1], params[2], params[3], params[4]);
            return returnDefaultElement;
        }

        @Override
        protected void onPostExecute(ReturnDefaultElement returnDefaultElement) {
            if (isCancelled()) {
                return;
            }
        }
    }

//30分钟上报一次数据。

    class ReportTimer extends CountDownTimer {
        ReportTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // At 1800 the total is sent without being reset, so a later report covers the whole
            // session, e.g. 1800, then 3600.
            reportCount++;
            //累计到30分钟就上报，并重新开始计时
            if (reportCount >= 60 * 30) {
                sendDurationRecord(playId, userId, sessionToken, elapsedSeconds + "", "");
                startReportTimer();
            }
        }

        @Override
        public void onFinish() {

        }
    }

    class ElapsedTimer extends CountDownTimer {
        ElapsedTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            elapsedSeconds++;
        }

        @Override
        public void onFinish() {

        }
    }
}
