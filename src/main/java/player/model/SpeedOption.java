/*
 * Pairs a display label such as "1.5X" with its float playback-speed factor. Both fields are
 * public and also exposed through getters.
 */
package player.model;

public class SpeedOption {

    public String label;
    public float speed;

    public SpeedOption() {
    }

    public String getLabel() {
        return label;
    }

    public float getSpeed() {
        return speed;
    }

    public SpeedOption(String label, float speed) {
        this.label = label;
        this.speed = speed;
    }
}
