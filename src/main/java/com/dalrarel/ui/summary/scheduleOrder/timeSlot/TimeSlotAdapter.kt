/*
 * Shows one day's slots. The companion's showSelectable draws the checked or unchecked icon at the
 * row's end, and DaysAdapter uses it too.
 */
package com.dalrarel.ui.summary.scheduleOrder.timeSlot

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.databinding.ItemTimeSlotBinding
import com.dalrarel.ui.summary.model.TimeSlotModel

/**
 * One day's slots. A tap keeps exactly one isSelect flag set on the list the caller reads.
 */
class TimeSlotAdapter(var mContext: Context, var list: ArrayList<TimeSlotModel>) :
    RecyclerView.Adapter<TimeSlotAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ItemTimeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = list[position]
        showSelectable(holder.mBinding.tvTimeSlotTitle, data.title, data.isSelect)
        holder.mBinding.root.setOnClickListener {
            // Clears every slot before marking the tapped one, then rebinds all rows, e.g. tapping
            // row 2 after row 0 leaves only row 2 checked.
            list.forEach { it.isSelect = false }
            data.isSelect = true
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = list.size

    class ItemViewHolder(val mBinding: ItemTimeSlotBinding) : RecyclerView.ViewHolder(mBinding.root)

    companion object {
        fun showSelectable(textView: TextView, title: String, isSelect: Boolean) {
            textView.text = title
            // The icon goes in the right-hand slot; 0 leaves the other three empty.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (isSelect) R.drawable.ic_payment_checked else R.drawable.ic_payment_unchecked, 0
            )
        }
    }
}
