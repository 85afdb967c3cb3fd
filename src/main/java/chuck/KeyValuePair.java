/*
 * Key and value string pair; both fields are final and public, so they can be read directly as
 * well as through the getters.
 */
package chuck;

public class KeyValuePair {

    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
