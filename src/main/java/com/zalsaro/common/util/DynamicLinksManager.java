package com.zalsaro.common.util;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.zalsaro.common.CommonManager;
import com.zalsaro.mobile.R;

import java.util.Map;

/**
 * Share links: the long Dynamic Link carries the parameters the deep-link handler reads (type,
 * assetId, videoId, sort, title) on the app's link; the short link comes from Firebase Dynamic
 * Links, and the long link is shared when that service does not answer.
 */
public class DynamicLinksManager {

    /**
     * Always called, with the short link or, on failure, the long one.
     */
    public interface OnQureShortLinkListener {
        void onSuccess(String url);
    }

    public static String createLongDynamicLink(Map<String, String> params, String title) {
        // CommonManager.context must be set before the first call.
        Context context = CommonManager.context;
        // appendQueryParameter percent-encodes, so the whole app link survives as a single "link"
        // value.
        Uri.Builder link = Uri.parse(context.getString(R.string.dynamic_link_base)).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            link.appendQueryParameter(param.getKey(), param.getValue());
        }
        // apn names the Android package to open and st the preview title.
        return Uri.parse(context.getString(R.string.dynamic_link_domain)).buildUpon()
                .appendQueryParameter("link", link.build().toString())
                .appendQueryParameter("apn", context.getPackageName())
                .appendQueryParameter("st", title)
                .build().toString();
    }

    public static void getShortDynamicLink(Context context, String longUrl, OnQureShortLinkListener listener) {
        try {
            // The success and failure callbacks run on the main thread.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(longUrl))
                    .buildShortDynamicLink()
                    .addOnSuccessListener(result -> listener.onSuccess(String.valueOf(result.getShortLink())))
                    .addOnFailureListener(e -> listener.onSuccess(longUrl));
        } catch (IllegalStateException e) {
            // No Firebase app on this device.
            listener.onSuccess(longUrl);
        }
    }
}
