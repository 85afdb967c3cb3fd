// Stand-in for firebase-jobdispatcher's job parameters (the app imports them under the obfuscated
// name jobs.CastRequest), written from the app's callers: JobService.c/d receive one.
package jobs;

/** The parameters of one run of a job. */
public final class CastRequest {
    private final String tag;

    public CastRequest(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
