/*
 * Lists languages as rows, each with a radio button checked from the model's flag, and reports the
 * tapped model to the listener.
 */
package com.dalrarel.ui.selectLanguage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemLanguageBinding

class SelectLanguageAdapter(
    val mContext: Context,
    val list: ArrayList<SelectLanguageModel>,
    val listener: OnItemClick<SelectLanguageModel>
) : RecyclerView.Adapter<SelectLanguageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.tvLanguageName.text = model.stLanguageName
        // Set on each bind, so a recycled row shows the flag of its new model.
        holder.binding.radioLanguage.isChecked = model.isSelect
        // The position is read at tap time, so it stays current after rows move.
        holder.binding.root.setOnClickListener { listener.onItemClick(holder.adapterPosition, model) }
    }

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
