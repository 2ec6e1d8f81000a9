/*
 * Each row shows an address's type label and text. Tapping the row means select and tapping the
 * edit text means edit; both report the bound item to the OnItemClick listener.
 */
package com.dalrarel.ui.deliveryAddress

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.databinding.ItemDeliveryAddressBinding
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel.DeliveryAddressResult
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

class DeliveryAddressAdapter(
    var mContext: Context,
    var list: List<DeliveryAddressResult>,
    var listener: OnItemClick
) : RecyclerView.Adapter<DeliveryAddressAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ItemDeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = list[position]
        holder.mBinding.tvDeliveryAddressType.text = mContext.resources.getString(
            when (data.adress_clarification) {
                "Home" -> R.string.home
                "Office" -> R.string.office
                else -> R.string.other
            }
        )
        holder.mBinding.tvDeliveryAddress.text = checkStringValue(data.shiping_address, "")
        // The listeners capture this row's item, so a recycled holder reports the item it was last
        // bound to.
        holder.mBinding.root.setSafeOnClickListener { listener.onItemSelect(data) }
        holder.mBinding.tvDeliveryAddressEdit.setSafeOnClickListener { listener.onItemEdit(data) }
    }

    override fun getItemCount() = list.size

    class ItemViewHolder(val mBinding: ItemDeliveryAddressBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * The callbacks receive the item itself, not its position.
     */
    interface OnItemClick {
        fun onItemSelect(model: DeliveryAddressResult)
        fun onItemEdit(model: DeliveryAddressResult)
    }
}
