/*
 * Pairs a label with an integer mode for one screen-ratio choice; the no-argument constructor
 * leaves title null and mode 0.
 */
package app.player;

public class ScreenRatioOption {

    public String title;

    public int mode;

    public String getTitle() {
        return title;
    }
    public int getMode() {
        return mode;
    }

    public ScreenRatioOption() {
    }

    public ScreenRatioOption(String title, int mode) {
        this.title = title;
        this.mode = mode;
    }
}
