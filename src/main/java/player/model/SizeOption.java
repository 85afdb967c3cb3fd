/*
 * Pairs a display label with the integer scale mode it selects. Both fields are public and also
 * exposed through getters.
 */
package player.model;

public class SizeOption {

    public String label;
    public int mode;

    public SizeOption() {
    }

    public String getLabel() {
        return label;
    }

    public int getMode() {
        return mode;
    }

    public SizeOption(String label, int mode) {
        this.label = label;
        this.mode = mode;
    }
}
