package com.zalsaro.mobile.activity;

import com.orhanobut.hawk.Hawk;

/**
 * The avatar the user shot or picked on the profile screen, kept as a local file path until sign-out.
 */
public class PreferenceUtils {
    private static final String AVATAR_PATH = "avatar_path";

    public static void saveAvatarPath(String path) {
        Hawk.put(AVATAR_PATH, path);
    }

    public static void clearAvatarPath() {
        Hawk.delete(AVATAR_PATH);
    }
}
