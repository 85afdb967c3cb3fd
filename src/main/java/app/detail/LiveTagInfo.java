/*
 * Code and label pair for a live tag, read through plain getters.
 */
package app.detail;

public class LiveTagInfo {
    public String code;
    public String label;

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}
