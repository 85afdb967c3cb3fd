/*
 * Supplies the Cast framework's configuration: the receiver application id from resources, the
 * media notification actions, the expanded controller screen and an image picker for artwork.
 * getCastOptions builds the notification options and places them in the media options. It then
 * combines those with the launch options into the final CastOptions, with the reconnection service
 * and saved-session resume turned on.
 */
package com.tellato.cast.google

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage
import com.tellato.cast.R

@Keep
class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // Tapping the notification opens ExpandedControlsActivity, the same screen that is set as
        // the expanded controller below.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(
                listOf(
                    MediaIntentReceiver.ACTION_SKIP_NEXT, MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                    MediaIntentReceiver.ACTION_STOP_CASTING
                ),  /*compatActionIndices=*/
                intArrayOf(1 /* ACTION_TOGGLE_PLAYBACK */, 2 /* ACTION_STOP_CASTING */)
            )
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setImagePicker(MediaImagePicker())
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(
                ExpandedControlsActivity::class.java.name
            )
            .build()

        val launchOptions = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true)
            .build()

        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId(context.getString(R.string.google_cast_id))
            .setCastMediaOptions(mediaOptions)
            .setEnableReconnectionService(true)
            .setResumeSavedSession(true)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? {
        return null
    }

    /**
     * Chooses which artwork a Cast UI surface shows. With a single image it returns that image.
     * Otherwise hint type 0 gets the first image and any other type gets the second: with three
     * images and type 3, it returns images[1]. It returns null when the metadata is null or has no
     * images.
     */
    class MediaImagePicker : ImagePicker() {
        override fun onPickImage(mediaMetadata: MediaMetadata?, hints: ImageHints): WebImage? {
            val type = hints.type
            // The != true check also covers null metadata, so the smart cast below can treat
            // mediaMetadata as non-null.
            if (mediaMetadata?.hasImages() != true) return null
            val images = mediaMetadata.images
            return if (images.size == 1) {
                images[0]
            } else if (type == 0) {
                images[0]
            } else {
                images[1]
            }
        }
    }
}
