/*
 * Shows a vendor's banners as images in a list and reports the tapped banner to the listener.
 */
package com.dalrarel.ui.singleVendor

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrarel.R
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemDashboardBannerBinding

class BannerSingleVendorAdapter(
    val mActivity: Activity,
    val list: List<BannerSingleVendorModel.ResultMain>,
    val listener: OnItemClick<BannerSingleVendorModel.ResultMain>
) : RecyclerView.Adapter<BannerSingleVendorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDashboardBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // The placeholder shows while an image loads, and error shows it again for a failed load
        // or a null image.
        Glide.with(mActivity).load(model.image).placeholder(R.drawable.ic_place_holder)
            .error(R.drawable.ic_place_holder).into(holder.binding.imageDashboardBanner)
        // The position is read at tap time rather than taken from the bind.
        holder.binding.root.setOnClickListener { listener.onItemClick(holder.adapterPosition, model) }
    }

    class ViewHolder(val binding: ItemDashboardBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
