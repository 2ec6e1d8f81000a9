/*
 * Lists the schedule sheet's days with the same row layout and checked icon as TimeSlotAdapter.
 * The selection itself is left to the listener.
 */
package com.dalrarel.ui.summary.scheduleOrderNew

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemTimeSlotBinding
import com.dalrarel.ui.summary.model.DaysModel
import com.dalrarel.ui.summary.scheduleOrder.timeSlot.TimeSlotAdapter

/**
 * The schedule sheet's days. A tap clears the other days' select flag before the listener marks
 * the tapped one.
 */
class DaysAdapter(var mContext: Context, var list: ArrayList<DaysModel>, var listener: OnItemClick<DaysModel>) :
    RecyclerView.Adapter<DaysAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ItemTimeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = list[position]
        TimeSlotAdapter.showSelectable(holder.mBinding.tvTimeSlotTitle, data.dayTitle, data.select)
        holder.mBinding.root.setOnClickListener {
            // Unlike TimeSlotAdapter, this does not set the tapped day's flag; the listener must
            // set it, or no day shows as checked after the rebind.
            list.forEach { it.select = false }
            listener.onItemClick(position, data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = list.size

    class ItemViewHolder(val mBinding: ItemTimeSlotBinding) : RecyclerView.ViewHolder(mBinding.root)
}
