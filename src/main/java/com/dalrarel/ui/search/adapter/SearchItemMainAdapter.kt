/*
 * Binds each restaurant from the search results to a header row with its name and a closed or
 * schedule tag, and nests a vertical list of that restaurant's items below it through
 * SearchItemSubAdapter. The settings are read once when the adapter is built and decide which tag
 * text appears. The same listener gets header clicks from here and is also handed to every nested
 * adapter, so one handler receives both kinds of clicks.
 */
package com.dalrarel.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalrarel.R
import com.dalrarel.commonClass.ItemClickType
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemSearchItemsHeaderDataBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.visible

class SearchItemMainAdapter(
    val mContext: Context,
    val list: ArrayList<RestaurantMainModel.RestaurantModel>,
    val listener: OnItemClick<RestaurantMainModel.RestaurantModel>
) :
    RecyclerView.Adapter<SearchItemMainAdapter.ViewHolder>() {

    /**
     * Captured once at construction; when null, a closed restaurant always gets the closed text
     * and never the schedule text.
     */
    val settingModel: SettingModel.Settings? = DependenciesProvider.getInstance().settingModel


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSearchItemsHeaderDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.bind(position, model)
    }

    inner class ViewHolder(val binding: ItemSearchItemsHeaderDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, data: RestaurantMainModel.RestaurantModel) {
            // Only a value of exactly "0" shows the tag, and any other value hides it. When the
            // tag shows, a settings flag of "1" (any case) gives the schedule label instead of the
            // closed label.
            if (checkStringValue(data.restaurant_on_off, "") == "0") {
                binding.txtTagClose.visible()
                if (checkStringValue(settingModel?.is_enable_schedule_order_after_business_hours, "")
                        .equals("1", true)
                ) {
                    binding.txtTagClose.text =
                        mContext.resources.getString(R.string.txt_schedule)
                } else {
                    binding.txtTagClose.text =
                        mContext.resources.getString(R.string.closed)
                }
            } else {
                binding.txtTagClose.gone()
            }
            binding.txtName.text = data.name

            // Reads adapterPosition when the click happens rather than the bound position, so the
            // reported index follows later moves; it is -1 once the row has been removed.
            binding.linearSearchItemRestaurant.setOnClickListener {
                listener.onItemClick(
                    position = adapterPosition,
                    data = data,
                    itemClickType = ItemClickType.CLICK_ONE
                )
            }
            // A new layout manager and sub adapter are created on every bind. A null item list
            // becomes an empty one, so the nested list shows no rows, and the parent model is
            // passed along with each item.
            binding.recyclerItems.layoutManager = LinearLayoutManager(mContext)
            binding.recyclerItems.adapter = SearchItemSubAdapter(
                mContext,
                data.item ?: emptyList(),
                data,
                listener
            )
        }
    }

}
