package util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.zalsaro.common.util.UserInfoUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * LocaleHelper is code for wrapping the base context to allow for the change of activity locale within
 * a multi-lingual application.
 */
public class LocaleHelper {

    public static final String LANGUAGE_EN = "en_US";

    /**
     * Holds only two entries. Keys are exact strings such as "en_US". Double-brace init creates an
     * anonymous HashMap subclass.
     */
    public static HashMap<String, Locale> LOCALES = new HashMap<String, Locale>(3) {
        {
            put("en_US", Locale.ENGLISH);
            put("zh_CN", Locale.SIMPLIFIED_CHINESE);
        }
    };

    public static Context wrapContext(Context context, String language) {
        // Below API 24 the context is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigContext(context, language);
        }
        return context;
    }

    /**
     * set language
     *
     * @param context application context
     * @param language current language
     */
    public static void setAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getLocale(language);
        // Mutates the configuration object held by these resources.
        configuration.setLocale(locale);

        Logger.error("AppLanguageUtils",
                "language:" + locale.getLanguage() + " ==> country:" + locale.getCountry());
        // Stores the key as passed, even when unsupported and resolved to another locale.
        UserInfoUtils.saveUserLanguage(language);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Resolves the locale for a language key.
     * @param locale String - the language key, e.g. "en_US".
     * @return the supported locale for the key, else the device locale if its language is supported,
     *         else traditional Chinese.
     */
    public static Locale getLocale(String locale) {
        // Exact key match only; "en_us" or "en" count as unsupported.
        if (isSupported(locale)) {
            return LOCALES.get(locale);
        } else {
            Locale deviceLocale = Locale.getDefault();
            // If the device language equals a supported language, the device locale is returned
            // with its own region. For example, a device set to en_GB with key "fr" yields en_GB.
            for (String supportedLanguage : LOCALES.keySet()) {
                if (TextUtils.equals(LOCALES.get(supportedLanguage).getLanguage(), deviceLocale.getLanguage())) {
                    return deviceLocale;
                }
            }
            // The final fallback is traditional Chinese, which is not a key in LOCALES.
            return Locale.TRADITIONAL_CHINESE;
        }
    }

    public static boolean isSupported(String locale) {
        return LOCALES.containsKey(locale);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context createConfigContext(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocale(language);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Sets the list as well as the primary locale, so the chosen locale is the only list
        // entry.
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }
}
