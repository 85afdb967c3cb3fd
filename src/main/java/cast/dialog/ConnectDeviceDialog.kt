/*
 * Bottom sheet that lists the cast devices from PlaybackController.castState and lets the user
 * pick one. Three observers on the root view drive it: deviceList refills the adapter,
 * selectedDevice redraws the rows so the connected icon moves, and sessionState closes the sheet
 * on connection or raises a confirm dialog while connecting. Tapping a row only asks the current
 * player to select that router. Any resulting state changes come back through those observers.
 */
package cast.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.cast.binding.ConnectDeviceBinding
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellato.cast.bean.framework.RouterDevice
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import dialog.DialogLauncher

class ConnectDeviceDialog(context: Context) : BottomSheetDialog(context, com.tellato.cast.R.style.BottomSheetDialog_NoContentBackground) {
    /**
     * Each row shows a device name and an icon marking whether it is the selected device.
     */
    private inner class DeviceAdapter : BaseQuickAdapter<RouterDevice, BaseViewHolder>(com.tellato.cast.R.layout.cast_mobile_item_connect_deivce) {
        init {
            setOnItemClickListener(this::onItemClick)
        }

        override fun convert(holder: BaseViewHolder, item: RouterDevice) {
            // The selection is read at bind time rather than captured, so notifyDataSetChanged
            // after a selection change rebinds every row against the new value.
            val device = PlaybackController.castState.selectedDevice.value
            holder.setImageResource(com.tellato.cast.R.id.icon, if (device?.id == item.id) com.tellato.cast.R.drawable.cast_svg_cast_connected else com.tellato.cast.R.drawable.cast_svg_cast_no_connect)
            holder.setText(com.tellato.cast.R.id.name, item.name)
        }

        private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = getItem(position)
            // Does nothing when no player is active. The sheet stays open until sessionState
            // reports CONNECTED.
            PlaybackController.currentPlayer?.selectRouter(item)
        }
    }

    private val binding = DataBindingUtil.inflate<ConnectDeviceBinding>(
        LayoutInflater.from(context),
        com.tellato.cast.R.layout.cast_mobile_dialog_connect_device,
        null,
        false
    )

    private val adapter = DeviceAdapter()

    init {
        if (binding != null) {
            setContentView(binding.root)

            // 注册点击事件
            binding.closeButton.setOnClickListener(this::onCloseClick)

            // 设置列表
            binding.deviceList.layoutManager = LinearLayoutManager(context)
            binding.deviceList.adapter = adapter

            binding.root.subscribeLiveDataAfterAttached(PlaybackController.castState.sessionState) { state ->
                when (state) {
                    // This sheet is dismissed before the info dialog opens; both use the same
                    // context.
                    CastConnectionState.CONNECTED -> {
                        dismiss()
                        DialogLauncher.showInfoDialog(context)
                    }
                    // The confirm dialog opens without dismissing this sheet, and opens again for
                    // each CONNECTING value delivered.
                    CastConnectionState.CONNECTING -> {
                        DialogLauncher.showConfirmDialog(context)
                    }
                    else -> {}
                }
            }
            binding.root.subscribeLiveDataAfterAttached(PlaybackController.castState.deviceList, this::showDevices)
            // Redraws all rows, because the previously selected device is not tracked here.
            binding.root.subscribeLiveDataAfterAttached(PlaybackController.castState.selectedDevice) { adapter.notifyDataSetChanged() }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun showDevices(devices: List<RouterDevice>?) {
        // The observed list, null included, is passed straight to setList, replacing the adapter's
        // contents.
        adapter.setList(devices)
    }

    override fun show() {
        super.show()
        // Set after super.show() so the sheet opens fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
