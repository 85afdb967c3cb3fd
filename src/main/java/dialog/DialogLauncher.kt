/*
 * Shows cast dialogs, choosing the tablet or the phone variant from CommonManager.isTablet. Every
 * function does nothing unless the context is an Activity. The dialog a function opens is set by
 * the class in its branches, not by the function's name.
 */
package dialog

import android.app.Activity
import android.content.Context
import cast.dialog.AddMediaDialog
import cast.dialog.CastConnectedDialog
import cast.dialog.ConnectDeviceDialog
import cast.dialog.ConnectingDialog
import cast.dialog.DisconnectDialog
import cast.dialog.MediaListDialog
import cast.dialog.PlayerSettingsDialog
import cast.dialog.VolumeDialog
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.CommonManager
import app.cast.dialog.CastDialog
import app.cast.dialog.AddMediaDialog as TabletAddMediaDialog
import app.cast.dialog.ConnectDeviceDialog as TabletConnectDeviceDialog
import app.cast.dialog.DisconnectDialog as TabletDisconnectDialog
import app.cast.dialog.PlayerSettingsDialog as TabletPlayerSettingsDialog
import app.cast.dialog.VolumeDialog as TabletVolumeDialog

object DialogLauncher {

  fun showMediaDialog(
    context: Context,
    data: MediaItem?,
    index: Long = 0,
    mediaList: List<MediaItem>? = null,
  ) {
    // A null item shows nothing; index and mediaList are passed unchanged to either variant.
    data?.let {
      if (context is Activity) {
        when (CommonManager.isTablet) {
          true -> TabletAddMediaDialog(context, data, index, mediaList).show()
          false -> AddMediaDialog(context, data, index, mediaList).show()
        }
      }
    }
  }

  /**
   * Opens the connect-device dialog variant.
   */
  fun showSettingsDialog(context: Context) {
    if (context is Activity) {
      when (CommonManager.isTablet) {
        true -> TabletConnectDeviceDialog(context).show()
        false -> ConnectDeviceDialog(context).show()
      }
    }
  }

  /**
   * Opens CastDialog on tablets and CastConnectedDialog on phones.
   */
  fun showInfoDialog(context: Context) {
    if (context is Activity) {
      when (CommonManager.isTablet) {
        true -> CastDialog(context).show()
        false -> CastConnectedDialog(context).show()
      }
    }
  }

  /**
   * Both branches open the same ConnectingDialog, so the form factor does not change the result.
   */
  fun showConfirmDialog(context: Context) {
    if (context is Activity) {
      when (CommonManager.isTablet) {
        true -> ConnectingDialog(context).show()
        false -> ConnectingDialog(context).show()
      }
    }
  }

  /**
   * Opens the disconnect dialog variant for the form factor.
   */
  fun showSortDialog(context: Context) {
    if (context is Activity) {
      when (CommonManager.isTablet) {
        true -> TabletDisconnectDialog(context).show()
        false -> DisconnectDialog(context).show()
      }
    }
  }

  /**
   * Both branches open MediaListDialog.
   */
  fun showFilterDialog(context: Context) {
    if (context is Activity) {
      when (CommonManager.isTablet) {
        true -> MediaListDialog(context).show()
        false -> MediaListDialog(context).show()
      }
    }
  }

  /**
   * Opens the player settings dialog variant.
   */
  fun showRatingDialog(context: Context) {
    if (context is Activity) {
      when (CommonManager.isTablet) {
        true -> TabletPlayerSettingsDialog(context).show()
        false -> PlayerSettingsDialog(context).show()
      }
    }
  }

  /**
   * Opens the volume dialog variant.
   */
  fun showShareDialog(context: Context) {
    if (context is Activity) {
      when (CommonManager.isTablet) {
        true -> TabletVolumeDialog(context).show()
        false -> VolumeDialog(context).show()
      }
    }
  }
}
