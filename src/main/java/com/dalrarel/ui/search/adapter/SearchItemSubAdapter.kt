/*
 * Lists the items that one store matched in a search, with each name and its price in currency and
 * the count controls hidden. A tap reports the owning store to the listener.
 */
package com.dalrarel.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.ItemClickType
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemSearchItemsSubDataBinding
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone

/** The items a store matched in the search; a tap reports the store. */
class SearchItemSubAdapter(
    val mContext: Context,
    val list: List<MenuItemDetail>,
    val parent: RestaurantMainModel.RestaurantModel,
    val listener: OnItemClick<RestaurantMainModel.RestaurantModel>
) : RecyclerView.Adapter<SearchItemSubAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSearchItemsSubDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            tvSearchSubName.text = item.item_name
            tvSearchSubPrice.text = AppUtils.getAmountWithCurrency(checkStringValue(item.price, "0"))
            // The shared row layout has plus, minus and count views; these rows only lead to the
            // store, so all three are hidden.
            tvSearchSubMinus.gone()
            tvSearchSubCount.gone()
            tvSearchSubPlus.gone()
            root.setOnClickListener {
                // adapterPosition is read at tap time rather than taken from the bind, and the
                // store, not the item, is passed with CLICK_ONE.
                listener.onItemClick(position = holder.adapterPosition, data = parent, itemClickType = ItemClickType.CLICK_ONE)
            }
        }
    }

    class ViewHolder(val binding: ItemSearchItemsSubDataBinding) : RecyclerView.ViewHolder(binding.root)
}
