/*
 * Shows the user's saved cards in a RecyclerView, one row per CardModel. Each row gets a title
 * built from brand and last4, plus a checked or unchecked look chosen by isSelect. A tap passes
 * the row's position and card to onItemClick. The adapter never changes isSelect or the list
 * itself, so the caller must update them and notify the adapter before a new selection is drawn.
 */
package com.dalrarel.ui.wallet.addWallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalrarel.R
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemSavedCardListBinding
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardResponse.CardModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/**
 * list is read directly by getItemCount and onBindViewHolder, so replacing it has no visible
 * effect until the adapter is notified; mContext supplies the strings and drawables used in bind.
 */
class SavedCardListAdapter(
    var mContext: Context,
    var list: List<CardModel>,
    val onItemClick: OnItemClick<CardModel>
) :
    RecyclerView.Adapter<SavedCardListAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself, while passing parent
        // still applies the row layout's params.
        val binding: ItemSavedCardListBinding = ItemSavedCardListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size

    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class ItemViewHolder(var mBinding: ItemSavedCardListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        fun bind(data: CardModel, position: Int) {
            // selectCardTitle takes brand as its first argument and last4 as its second.
            mBinding.tvPaymentOnlineTitle.text = mContext.resources.getString(
                R.string.selectCardTitle,
                data.brand.checkStringValue(""),
                data.last4.checkStringValue("")
            )
            // Both branches set all three views because holders are recycled, and a row that last
            // showed a selected card must be reset.
            if (data.isSelect) {
                mBinding.imagePaymentOnline.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_payment_checked)
                )
                mBinding.imagePrePaymentOnline.background =
                    ContextCompat.getDrawable(mContext, R.drawable.back_payment_cod)
                mBinding.cardViewOnline.background =
                    ContextCompat.getDrawable(mContext, R.drawable.back_payment_trans_cod)
            } else {
                mBinding.imagePaymentOnline.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_payment_unchecked)
                )
                mBinding.imagePrePaymentOnline.background =
                    ContextCompat.getDrawable(mContext, R.drawable.back_payment_online)
                mBinding.cardViewOnline.background =
                    ContextCompat.getDrawable(mContext, R.drawable.back_payment_trans_online)
            }
            // Each bind replaces the previous listener, so a tap reports the card and position
            // from the latest bind.
            mBinding.root.setSafeOnClickListener {
                onItemClick.onItemClick(position, data)
            }
        }
    }

}
