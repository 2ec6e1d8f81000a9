/*
 * Renders order-type choices and keeps the selection in AppUtils.ORDER_TYPE, the value
 * HomePresenter sends with store requests. The selected type is drawn in the primary colour and
 * the rest in black. Tapping another type updates the global, redraws every row and then notifies
 * the listener. Tapping the selected one does nothing.
 */
package com.dalrarel.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemDashboardOrderTypeBinding
import com.dalrarel.ui.home.model.DashboardOrderTypeModel

/**
 * The order-type strip. The chosen type is AppUtils.ORDER_TYPE; with none of these chosen yet,
 * the first is.
 */
class OrderTypeAdapter(
    val list: List<DashboardOrderTypeModel>,
    val listener: OnItemClick<DashboardOrderTypeModel>
) : RecyclerView.Adapter<OrderTypeAdapter.ViewHolder>() {

    init {
        // For example, a stored type that is missing from the list is replaced by the first
        // choice. An empty list leaves the value as it is.
        if (list.isNotEmpty() && list.none { it.type == AppUtils.ORDER_TYPE }) AppUtils.ORDER_TYPE = list[0].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDashboardOrderTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        val context = holder.binding.root.context
        holder.binding.tvOrderType.text = model.title
        holder.binding.tvOrderType.setTextColor(
            ContextCompat.getColor(context, if (model.type == AppUtils.ORDER_TYPE) R.color.colorPrimary else R.color.textBlack)
        )
        holder.binding.root.setOnClickListener {
            if (model.type != AppUtils.ORDER_TYPE) {
                AppUtils.ORDER_TYPE = model.type
                // Every row is redrawn because both the old and the new selection change colour.
                notifyDataSetChanged()
                listener.onItemClick(holder.adapterPosition, model)
            }
        }
    }

    class ViewHolder(val binding: ItemDashboardOrderTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
