package skin;

/**
 * The current skin's name ("" is the default skin; "news" and "light" are the others the screens
 * check for).
 */
public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    /**
     * An empty string is the default skin; restoreDefaultSkin sets it back.
     */
    private String skinName = "";

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public String getSkinName() {
        return skinName;
    }

    /** Progress of a skin load. */
    public interface LoadCallback {
        void onStart();

        void onSuccess();

        void onFailed(String msg);
    }

    public void restoreDefaultSkin() {
        skinName = "";
    }

    /** Makes the named skin current; the strategy (where the skin's resources come from) is not used. */
    public void loadSkin(String name, LoadCallback callback, int strategy) {
        // The callbacks run synchronously on the caller's thread, and onFailed is never called
        // here. The name is stored as given.
        callback.onStart();
        skinName = name;
        callback.onSuccess();
    }
}
