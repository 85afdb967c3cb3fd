/*
 * Supplies the Google Cast framework with its options: a receiver application id, plus media
 * settings whose notification and expanded controller both open ExpandedControlsActivity. The
 * framework calls getCastOptions itself.
 */
package com.zalsaro.mobile.mobile.cast;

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
    // Tapping the Cast media notification opens ExpandedControlsActivity.
    NotificationOptions notificationOptions = new NotificationOptions.Builder()
        .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
        .build();
    CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
        .setNotificationOptions(notificationOptions)
        .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
        .build();
    // The receiver id here is a literal, while ExpandedControlsActivity.buildCastOptions reads its
    // id from the app_id string resource.
    return new CastOptions.Builder()
        .setReceiverApplicationId("CC1AD845")
        .setCastMediaOptions(mediaOptions)
        .build();
  }

  /**
   * Returning null adds no session providers beyond the framework's own Cast provider.
   */
  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context context) {
    return null;
  }
}
