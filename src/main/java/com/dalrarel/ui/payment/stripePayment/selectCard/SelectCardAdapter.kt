/*
 * Shows a list of saved payment cards, one row per entry, with the card brand, the last four
 * digits and a checked or unchecked default marker. Taps on a row's default marker or delete icon
 * go to the OnItemClick listener given by the host, along with that row's position and card.
 */
package com.dalrarel.ui.payment.stripePayment.selectCard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.databinding.ItemSelectCardBinding
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/**
 * The adapter holds the caller's list reference rather than its own copy, and that list may
 * contain null entries.
 */
class SelectCardAdapter(
    private var mContext: Context,
    private var list: List<SelectCardResponse.CardModel?>, var listener: OnItemClick<SelectCardResponse.CardModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_ITEM = 1
    private var VIEW_HEADER = 0

    override fun getItemViewType(position: Int): Int {
        // Null entries report VIEW_HEADER (0) and cards report VIEW_ITEM (1); for example, [card,
        // null] gives type 1 and then type 0.
        return if (list[position] != null) VIEW_ITEM else VIEW_HEADER
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type gets the same card row layout, because viewType is never read here.
        val binding = ItemSelectCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // Only ItemViewHolder is ever created, so this branch runs for every row. The
                // entry at that position is asserted to be non-null.
                holder.bind(list[position]!!, position)
            }
        }
    }

    inner class ItemViewHolder(var mBinding: ItemSelectCardBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(data: SelectCardResponse.CardModel, position: Int) {
            mBinding.tvItemCardTitle.text = mContext.resources.getString(
                R.string.selectCardTitle,
                data.brand.checkStringValue(""),
                data.last4.checkStringValue("")
            )
            // A missing flag falls back to "False". The match ignores case, so "true" or "TRUE"
            // also shows the checked icon.
            if (data.default_card.checkStringValue("False").equals("True", true)) {
                mBinding.imageItemCardDefault.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checked))
            } else {
                mBinding.imageItemCardDefault.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_uncheck))
            }


            // position is captured when the row is bound, so it is the list index at that row's
            // most recent bind.
            mBinding.imageItemCardDefault.setSafeOnClickListener {
                listener.onItemDefault(position, data)

            }
            mBinding.imageItemCardDelete.setSafeOnClickListener {
                listener.onItemDelete(position, data)
            }

        }

    }

    interface OnItemClick<T> {
        fun onItemDefault(position: Int, model: T)
        fun onItemDelete(position: Int, model: T)
    }
}
