/*
 * Shows each cart line item as a row with its name, unit price, line total including
 * customisation, count, a veg or non-veg icon and a customisation-info link. The adapter reads
 * rows straight from the mutable `list` the caller passes in. Taps on minus, plus and info go back
 * through `OnItemClick` with the row's bound position and item. The listener is expected to change
 * `list` and refresh the adapter.
 */
package com.dalrarel.ui.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.ItemCartItemsBinding
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

class CartItemsAdapter(
    var mContext: Context,
    var list: MutableList<RestaurantItemModel.ItemModel.MenuItemDetail>,
    var listener: OnItemClick<RestaurantItemModel.ItemModel.MenuItemDetail>
) : RecyclerView.Adapter<CartItemsAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding = ItemCartItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * `onAddAndRemoveItem` receives `stFlag` "1" from the plus button and "0" from the minus
     * button, and `onItemClick` comes from the info link.
     */
    interface OnItemClick<T> {
        fun onItemClick(position: Int, model: T)
        fun onAddAndRemoveItem(stFlag: String, position: Int, model: T)
    }

    inner class ItemViewHolder(var mBinding: ItemCartItemsBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(data: RestaurantItemModel.ItemModel.MenuItemDetail, position: Int) {

            mBinding.tvItemCartItemsName.text = data.item_name.checkStringValue("")
            // The line total is worked out from the item and its current `menuItemCount`, while
            // the next row shows the raw unit `price` field.
            mBinding.tvItemCartItemsViewPrice.text =
                AppUtils.getAmountWithCurrency(OrderCalculation.calculateSingleItemWithCustomisation(data, data.menuItemCount))
            mBinding.tvItemCartItemsPrice.text = AppUtils.getAmountWithCurrency(data.price.checkStringValue("0"))

            mBinding.tvItemCount.text = data.menuItemCount.toString()

            // The info link appears only when `is_customization` is positive; zero or negative
            // hides it.
            if (data.is_customization > 0)
                mBinding.tvItemCartItemsViewInfo.visible()
            else
                mBinding.tvItemCartItemsViewInfo.gone()

            // Item type "1" shows the non-veg icon and "0" shows the veg icon, while any other
            // value, or a failed check, hides the icon. Every branch sets visibility explicitly
            // because a recycled row would otherwise keep the previous item's state.
            if (data.item_type.checkStringValue()) {
                when (data.item_type) {
                    "1" -> {
                        mBinding.imageItemCartItemsType.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_non_veg
                        )
                    )
                        mBinding.imageItemCartItemsType.visible()

                    }
                    "0" -> {
                        mBinding.imageItemCartItemsType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_veg))
                        mBinding.imageItemCartItemsType.visible()
                    }
                    else -> mBinding.imageItemCartItemsType.gone()
                }
            } else {
                mBinding.imageItemCartItemsType.gone()
            }

            // Each bind replaces these click lambdas, which capture this bind's `position` and
            // `data`, so a recycled row reports its current item.
            mBinding.linearItemMinus.setSafeOnClickListener {
                listener.onAddAndRemoveItem("0", position, data)
            }

            mBinding.linearItemPlus.setSafeOnClickListener {
                listener.onAddAndRemoveItem("1", position, data)
            }

            mBinding.tvItemCartItemsViewInfo.setSafeOnClickListener {
                listener.onItemClick(position, data)
            }

        }

    }
}
