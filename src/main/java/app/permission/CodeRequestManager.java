/*
 * Keeps a lazily created shared instance that stores three request strings and a counter, and runs
 * a background request task with them on demand. setParams stores the strings and zeroes the
 * counter; resend passes them, the counter as text and an empty countdown type to startTask, which
 * cancels a still-running task before starting a new one on the thread pool. A one-second tick
 * timer increments the counter, and reset either clears only the phase or also zeroes the counter,
 * cancels the timer and clears the running flag.
 */
package app.permission;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.zalsaro.common.util.LogUtil;

public class CodeRequestManager {
    private Handler handler = null;
    private TickTimer timer = null;

    /**
     * Static, so whichever instance calls startTask next sees and cancels the task started before
     * it.
     */
    private static RequestTask currentTask = null;
    private static CodeRequestManager instance = null;
    private String primaryValue = "";
    private String secondaryValue = "";
    private String tertiaryValue = "";

    private int count = 0;
    /**
     * -1 is the value resetPhase restores.
     */
    private int phase = -1;

    private boolean running = false;
    public CodeRequestManager(){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            }
        };
        // A Long.MAX_VALUE duration with a 1000 ms interval lets the timer tick once a second for
        // as long as it runs, in practice without reaching onFinish.
        timer = new TickTimer(Long.MAX_VALUE, 1000);
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static CodeRequestManager getInstance(){
        if (instance == null){
            instance = new CodeRequestManager();
        }

        return instance;
    }

    private void resetPhase(){
        phase = -1;
    }
    /**
     * With force true only the phase is reset; with force false the counter is also zeroed, the
     * timer cancelled and running set to false.
     */
    public void reset(boolean force){
        resetPhase();
        if (!force){
            count = 0;
            timer.cancel();
            running = false;
        }
    }

    public void setParams(String primaryValue, String secondaryValue, String tertiaryValue){
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        count = 0;
    }

    /**
     * A task still in RUNNING state is cancelled with interruption before the replacement is
     * created, so at most one started task is tracked in currentTask.
     */
    private void startTask(String codeType, String phaseName, String pws, String countdownNum, String countdownType){
        if (currentTask != null){
            if(currentTask.getStatus() == AsyncTask.Status.RUNNING){
                currentTask.cancel(true);
            }
        }

        currentTask = new RequestTask();
        // The five strings reach doInBackground in this order as its varargs array.
        currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, codeType, phaseName, pws, countdownNum, countdownType);

        // resend always passes an empty countdownType, so this becomes reset(true) and only the
        // phase is cleared; the counter keeps its value.
        reset(countdownType.isEmpty());
    }


    public void resend(){
        // Nothing is sent until setParams has stored a non-empty third value, since the field
        // starts as an empty string.
        if (!tertiaryValue.isEmpty()){
            // The counter is sent as decimal text, for example 7 becomes "7"; a negative counter
            // would be sent as "0".
            String cntDownNum = count >= 0 ? count + "" :  "0";
            String cntDownType = "";
            startTask(primaryValue, secondaryValue, tertiaryValue, cntDownNum, cntDownType);
        }
    }

    private static class RequestTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Only writes a log line and yields null; the passed strings are not read here.
            LogUtil.e(">>>>", "reCode this feature");
            return null;
        }

        @Override
        protected void onPostExecute(String reValue) {
            // Returns early when the task was cancelled before finishing.
            if (isCancelled()) return;
        }
    }

    class TickTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link CountDownTimer#onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link CountDownTimer#onTick(long)} callbacks.
         */
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs once per one-second interval, so count grows by one each second while the timer
            // runs.
            count++;
        }

        @Override
        public void onFinish() {

        }
    }
}
