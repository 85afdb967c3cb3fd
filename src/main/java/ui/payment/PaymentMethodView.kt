/*
 * A RecyclerView adapter lists payment gateways. Each row shows the gateway icon, loaded by Glide
 * with a placeholder, and a display label chosen from the gateway code, and a row click passes the
 * position and code to OnPaymentClickListener. setOnClickListener must be called before any row is
 * clicked, since the listener is lateinit and reading it unset throws.
 */
package ui.payment

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.PurchaseData

internal class PaymentMethodView(private val context: Context, private val dataList: List<PurchaseData.Product.PayGateway>) : RecyclerView.Adapter<PaymentMethodView.GatewayViewHolder>() {
    private lateinit var onPaymentClickListener: OnPaymentClickListener

    override fun onBindViewHolder(holder: GatewayViewHolder, position: Int) {
        // Only the final row hides its divider line.
        if (position == dataList.size - 1) {
            holder.lineView.visibility = View.GONE
        }

        Glide.with(context).load(Uri.parse(dataList[position].icon))
                .placeholder(R.drawable.default_poster_750x750).into(holder.posterView)

        // Codes other than the three listed leave the label text as the layout set it.
        when (dataList[position].gatewayCode) {
            "googlepay" -> {
                holder.gatewayCodeView.text = "Google Pay"
            }
            "payhere" -> {
                holder.gatewayCodeView.text = "Visa/Master"
            }
            "dialog" -> {
                holder.gatewayCodeView.text = "Dialog add to bill"
            }
        }

        holder.itemView.setOnClickListener {
            // The position is the one captured when the row was bound.
            onPaymentClickListener.onPaymentClick(position, dataList[position].gatewayCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatewayViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.tablet_subscription_dialog_pay_item, parent, false)
        return GatewayViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnClickListener(onClickListener: OnPaymentClickListener) {
        onPaymentClickListener = onClickListener
    }

    interface OnPaymentClickListener {
        fun onPaymentClick(position: Int, paymentMethod: String)
    }

    inner class GatewayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val posterView: RoundedImageView = itemView.findViewById(R.id.poster)
        val gatewayCodeView: TextView = itemView.findViewById(R.id.gateway_code)
        val lineView: View = itemView.findViewById(R.id.line)
    }
}
