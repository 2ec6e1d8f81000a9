/*
 * Each row shows one category's name and image. Glide loads the image and shows the placeholder
 * both while loading and on failure. Tapping the row starts StoreListActivity with the category's
 * id and name as extras.
 */
package com.dalrarel.ui.businessCategory

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrarel.R
import com.dalrarel.databinding.ItemBannerCategoryBinding
import com.dalrarel.ui.storeList.StoreListActivity

/**
 * The business categories grid; a tap opens the category's store list. itemShowType is the
 * settings' category_layout (the grid's columns are the fragment's).
 */
class BusinessCategoryAdapter(
    val mActivity: Activity,
    val list: List<BusinessCategoryModel.Category>,
    val itemShowType: String
) : RecyclerView.Adapter<BusinessCategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemBannerCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter reads the list it was given at this position; it keeps no copy of its own.
        val model = list[position]
        holder.binding.tvBusinessCategoryName.text = model.name
        Glide.with(mActivity).load(model.image).placeholder(R.drawable.ic_place_holder)
            .error(R.drawable.ic_place_holder).into(holder.binding.imageBusinessCategory)
        holder.binding.root.setOnClickListener {
            // The listener captures this row's model, so the extras always match the category
            // bound here. A null id or name is sent as a null extra.
            mActivity.startActivity(Intent(mActivity, StoreListActivity::class.java).apply {
                putExtra("category_id", model.id)
                putExtra("category_name", model.name)
            })
        }
    }

    class ViewHolder(val binding: ItemBannerCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
