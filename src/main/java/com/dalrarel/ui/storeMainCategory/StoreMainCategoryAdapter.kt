/*
 * Binds each category's name and image into an item_master_category row and forwards taps to the
 * listener. Glide shows the placeholder while the image loads and also when loading fails.
 */
package com.dalrarel.ui.storeMainCategory

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrarel.R
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemMasterCategoryBinding

/**
 * A store's menu categories; itemShowType (settings' master_menu_category) only sets the columns,
 * which the host's grid does.
 */
class StoreMainCategoryAdapter(
    val mActivity: Activity,
    val list: List<StoreMainCategoryResponse.StoreMainCategoryModel>,
    val listener: OnItemClick<StoreMainCategoryResponse.StoreMainCategoryModel>,
    val itemShowType: String
) : RecyclerView.Adapter<StoreMainCategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMasterCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.tvMasterCategoryName.text = model.name
        Glide.with(mActivity).load(model.image).placeholder(R.drawable.ic_place_holder)
            .error(R.drawable.ic_place_holder).into(holder.binding.imageMasterCategory)
        // adapterPosition is read at tap time, so it follows later moves, and it is
        // RecyclerView.NO_POSITION (-1) once the row is removed; the model is the one captured at
        // bind time.
        holder.binding.root.setOnClickListener { listener.onItemClick(holder.adapterPosition, model) }
    }

    class ViewHolder(val binding: ItemMasterCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
