/*
 * Shows a list of cast devices, lets the user pick one, and reacts to the cast session's progress.
 * Three callbacks fed from PlaybackController.castState drive it: the device list fills the
 * adapter, the selected device triggers a rebind so each row's icon is recomputed, and the session
 * state opens follow-up dialogs. A tap on a row only asks the current player to select that
 * router; the icon change waits for selectedDevice to change.
 */
package app.cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.cast.binding.BaseListBinding
import dialog.DialogLauncher
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.cast.R
import com.tellato.cast.bean.framework.RouterDevice
import com.zalsaro.common.util.subscribeLiveDataAfterAttached

class ConnectDeviceDialog(context: Context) : Dialog(context) {

    /**
     * The binding is nullable; if it is null, the whole init block is skipped, leaving the dialog
     * without content, close handling or subscriptions.
     */
    private val binding: BaseListBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.cast_tablet_dialog_connect_device,
        null,
        false
    )

    private val deviceAdapter = DeviceAdapter()

    init {
        binding?.run {
            setContentView(root)
            close.setOnClickListener {
                dismiss()
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = deviceAdapter
            root.subscribeLiveDataAfterAttached(PlaybackController.castState.sessionState) { onConnectStateChanged(context, it) }
            root.subscribeLiveDataAfterAttached(PlaybackController.castState.deviceList) { updateDeviceList(it) }
            // The new value is ignored because convert reads selectedDevice.value itself; this
            // callback only forces every row to be drawn again.
            root.subscribeLiveDataAfterAttached(PlaybackController.castState.selectedDevice) { onConnectedDeviceChanged(it) }
        }
        // Removing the window's default background leaves only the layout's own background
        // visible.
        window?.setBackgroundDrawable(null)
    }

    /**
     * Only CONNECTING and CONNECTED are acted on. Each CONNECTING value that arrives calls
     * showConfirmDialog again.
     */
    private fun onConnectStateChanged(context: Context, connectState: CastConnectionState?) {
        when (connectState) {
            CastConnectionState.CONNECTING -> {
                DialogLauncher.showConfirmDialog(context)
            }

            CastConnectionState.CONNECTED -> {
                // Once connected, this dialog closes itself, and an info dialog is then shown with
                // the same context.
                dismiss()
                DialogLauncher.showInfoDialog(context)
            }

            else -> {
            }
        }
    }

    private fun updateDeviceList(deviceList: List<RouterDevice>?) {
        // BaseQuickAdapter.setList treats null as an empty list, so a null device list clears the
        // rows.
        deviceAdapter.setList(deviceList)
    }

    private fun onConnectedDeviceChanged(selectedDevice: RouterDevice?) {
        // A full rebind is needed because both the previously connected row and the newly
        // connected row change icon, and their positions are not tracked.
        deviceAdapter.notifyDataSetChanged()
    }

    inner class DeviceAdapter : BaseQuickAdapter<RouterDevice, BaseViewHolder>(
        R.layout.cast_mobile_item_connect_deivce
    ) {
        init {
            // If no player is current, the tap does nothing.
            setOnItemClickListener { _, _, pos ->
                val item = getItem(pos)
                // Only a connection request is sent here. The icon changes later, when
                // selectedDevice changes.
                PlaybackController.currentPlayer?.selectRouter(item)
            }
        }

        override fun convert(holder: BaseViewHolder, item: RouterDevice) {
            // Rows are matched by id. For example, if the selected id is "a", only the row whose
            // id is "a" gets the connected icon; with no selection, every row gets the
            // not-connected icon.
            holder.setImageResource(
                R.id.icon,
                if (PlaybackController.castState.selectedDevice.value?.id == item.id) {
                    R.drawable.cast_svg_cast_connected
                } else {
                    R.drawable.cast_svg_cast_no_connect
                }
            )
            holder.setText(R.id.name, item.name)
        }
    }
}
