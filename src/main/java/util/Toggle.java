/*
 * Mutable boolean holder, so several users can share and change one value.
 */
package util;

public class Toggle {
    public boolean value;

    public Toggle(boolean value) {
        this.value = value;
    }
}
