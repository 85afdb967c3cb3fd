// Stand-in for firebase-jobdispatcher's driver (the app imports it under the obfuscated name
// jobs.JobDriver), written from the app's callers: new JobDriver(context) is handed to
// FirebaseJobDispatcher.
package jobs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobService;

/** Runs a job by starting its JobService with the job's tag. */
public class JobDriver {
    private final Context context;

    public JobDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Returns true if the job's service was started; false if it is not declared or may not start now. */
    public boolean schedule(Job job) {
        // Runs the job's service now, ignoring its trigger and constraints.
        Intent intent = new Intent(context, job.getService()).putExtra(JobService.EXTRA_TAG, job.getTag());
        try {
            ComponentName started = context.startService(intent);
            return started != null;
        } catch (IllegalStateException | SecurityException notAllowed) {
            return false;
        }
    }
}
