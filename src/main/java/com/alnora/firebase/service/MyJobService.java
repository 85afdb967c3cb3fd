package com.alnora.firebase.service;

import com.firebase.jobdispatcher.JobService;

import jobs.CastRequest;

/**
 * Both callbacks return false, so the scheduled job does nothing and is neither kept running nor
 * rescheduled.
 */
public class MyJobService extends JobService {
    // No background work is done for the job.
    @Override
    public boolean c( CastRequest jobParameters) {
        return false;
    }

    @Override
    public boolean d( CastRequest jobParameters) {
        return false;
    }
}
