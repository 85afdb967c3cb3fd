package listener;

/**
 * What the ad controls report to the ad view: back, the end of the ad (time up or skip) and the
 * full-screen box.
 */
public interface AdControlListener {

    void onBackClick();

    /**
     * Called for both time-up and skip; the two are not told apart.
     */
    void onAdEnd();

    void onFullScreenChecked(boolean isChecked);
}
