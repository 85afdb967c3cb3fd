// Stand-in for firebase-jobdispatcher (com.firebase.jobdispatcher), written from the app's callers.
// The member names are the obfuscated ones the app calls: s (service), t (tag), q (build).
package com.firebase.jobdispatcher;

/** A job: the JobService that runs it and its tag. */
public final class Job {
    private final Class<? extends JobService> service;
    private final String tag;

    private Job(Class<? extends JobService> service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        /** Sets the service that runs the job. */
        public Builder s(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        /** Sets the job's tag. */
        public Builder t(String tag) {
            this.tag = tag;
            return this;
        }

        /** Builds the job; a service and a tag are required. */
        public Job q() {
            if (service == null || tag == null) {
                throw new IllegalStateException("a job needs a service and a tag");
            }
            return new Job(service, tag);
        }
    }
}
