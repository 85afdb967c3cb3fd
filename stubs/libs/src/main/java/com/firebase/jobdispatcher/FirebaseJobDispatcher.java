// Stand-in for firebase-jobdispatcher (com.firebase.jobdispatcher), written from the app's callers.
// The member names are the obfuscated ones the app calls: a (new job builder), b (schedule).
package com.firebase.jobdispatcher;

import jobs.JobDriver;

public final class FirebaseJobDispatcher {
    private final JobDriver driver;

    public FirebaseJobDispatcher(JobDriver driver) {
        this.driver = driver;
    }

    /** A new job builder. */
    public Job.Builder a() {
        return new Job.Builder();
    }

    /** Schedules the job through the driver; true if its service was started. */
    public boolean b(Job job) {
        return driver.schedule(job);
    }
}
