/*
 * Configures the Cast framework: the receiver application to connect to, and the activity that
 * both the media notification and the expanded controller open. The framework calls
 * getCastOptions, which nests notification options inside media options and then inside
 * CastOptions. getAdditionalSessionProviders gives no extra session providers.
 */
package com.zalsaro.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions notificationOptions =
                new NotificationOptions.Builder()
                        .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                        .build();
        CastMediaOptions mediaOptions =
                new CastMediaOptions.Builder()
                        .setNotificationOptions(notificationOptions)
                        .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                        .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId("CC1AD845")
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
