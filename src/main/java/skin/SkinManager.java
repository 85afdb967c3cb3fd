package skin;

/**
 * The current skin's name ("" is the default skin; "news" and "light" are the others the screens
 * check for).
 */
public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    private String skinName = "";

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public String getSkinName() {
        return skinName;
    }
}
