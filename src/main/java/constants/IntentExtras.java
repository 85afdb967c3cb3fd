package constants;

/**
 * Keys of the extras that screens hand to each other.
 */
public final class IntentExtras {

    /** Area picked in AreaActivity: display name with its phone code. */
    public static final String AREA_NAME = "area_name";
    /** Phone code of the area picked in AreaActivity. */
    public static final String AREA_CODE = "area_code";

    /**
     * Holds only constants, so it is never instantiated.
     */
    private IntentExtras() {
    }
}
