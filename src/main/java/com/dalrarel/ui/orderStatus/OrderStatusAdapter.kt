/*
 * Shows an order's status steps as a vertical timeline, one row per OrderStatusModel in the given
 * list. Each row's icon and text colours come from the step's isDone flag. The top connector is
 * hidden on the first row and the bottom connector on the last, so the line appears only between
 * rows. A live-tracking link can appear on the third row, and tapping it forwards to the
 * OnDriverCall listener passed in at construction.
 */
package com.dalrarel.ui.orderStatus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalrarel.R
import com.dalrarel.databinding.ItemOrderStatusBinding
import com.dalrarel.ui.orderStatus.model.OrderStatusModel
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

class OrderStatusAdapter(var mContext: Context, var list: List<OrderStatusModel>, var listener: OnDriverCall, var isDelivery: Boolean, var liveTracking: String) : RecyclerView.Adapter<OrderStatusAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemOrderStatusBinding = ItemOrderStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(itemOrderStatusBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class ItemViewHolder(var mBinding: ItemOrderStatusBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(data: OrderStatusModel, position: Int) {
            // Done steps get the checked icon with dark status text; pending steps get the
            // unchecked icon with both texts in the lighter grey.
            if (data.isDone) {
                mBinding.imageItemOrderStatusDP.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_status_checked))
                mBinding.txtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textBlack))
                mBinding.txtStatusMsg.setTextColor(ContextCompat.getColor(mContext, R.color.smallTextGray))
            } else {
                mBinding.imageItemOrderStatusDP.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_status_uncheck))
                mBinding.txtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.smallTextGray40))
                mBinding.txtStatusMsg.setTextColor(ContextCompat.getColor(mContext, R.color.smallTextGray40))
            }
            mBinding.txtStatus.text = data.status
            mBinding.txtStatusMsg.text = data.statusMsg

            //for order live tracking
            if (position == 2 && data.isDone && !list[3].isDone && isDelivery) {
                if (liveTracking.equals("1", true))
                    mBinding.txtOrderLiveTrack.visible()
                else
                    mBinding.txtOrderLiveTrack.gone()
            } else
                mBinding.txtOrderLiveTrack.gone()

            // With a single item, both connectors are hidden because position 0 is also the last
            // row.
            if (position == list.size - 1)
                mBinding.viewStatusBottom.gone()
            else
                mBinding.viewStatusBottom.visible()

            if (position == 0)
                mBinding.viewStatusTop.gone()
            else
                mBinding.viewStatusTop.visible()

            // The click handler is set again on every bind. A gone link receives no taps, so the
            // call only happens while the link is visible.
            mBinding.txtOrderLiveTrack.setSafeOnClickListener {
                listener.onCallToDriver()
            }
        }
    }

    /**
     * Implemented by the host to start the driver call when the live-tracking link is tapped.
     */
    interface OnDriverCall {
        fun onCallToDriver()
    }
}
