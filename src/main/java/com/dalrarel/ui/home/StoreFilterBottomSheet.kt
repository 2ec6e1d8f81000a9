/*
 * Lets the user tick cuisines in a bottom sheet and writes the choice to AppUtils.stCuisinesData.
 * The ticked ids live in a set seeded from the current filter. Rows come from
 * AppUtils.listCuisines, which is fetched from the server only when empty and then kept for later
 * openings. Apply stores the ticked ids joined with commas and Clear stores an empty string;
 * either way the sheet dismisses and the callback runs.
 */
package com.dalrarel.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.databinding.BottomsheetStoreFilterBinding
import com.dalrarel.databinding.ItemFilterDataBinding
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.dashboard.CuisinesResponse
import com.dalrarel.utility.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The store filter: pick cuisines (AppUtils.stCuisinesData, comma-separated ids). onApply runs after
 * Apply or Clear.
 */
class StoreFilterBottomSheet(private val onApply: () -> Unit) : BottomSheetDialogFragment() {

    private lateinit var mBinding: BottomsheetStoreFilterBinding
    /**
     * The set is seeded at construction from the saved filter. For example, "3,7" gives {3, 7},
     * and an empty filter gives an empty set because the empty piece from split is dropped.
     * Duplicate ids collapse.
     */
    private val selected = AppUtils.stCuisinesData.split(",").filter { it.isNotEmpty() }.toMutableSet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BottomsheetStoreFilterBinding.inflate(inflater, container, false)
        mBinding.recyclerViewFilter.layoutManager = LinearLayoutManager(context)
        // The ids are joined in set iteration order, so {3, 7} becomes "3,7".
        mBinding.tvFilterApply.setSafeOnClickListener { finish(selected.joinToString(",")) }
        mBinding.tvFilterClear.setSafeOnClickListener { finish("") }
        if (AppUtils.listCuisines.isEmpty()) loadCuisines() else showCuisines()
        return mBinding.root
    }

    private fun finish(cuisines: String) {
        // The filter is written before onApply, so the callback, such as FilterOptionClickHandler
        // reloading stores, reads the new value.
        AppUtils.stCuisinesData = cuisines
        dismiss()
        onApply()
    }

    private fun loadCuisines() {
        val params = HashMap<String, String>()
        params["vendor_id"] = "40922"
        params["is_langauge"] = AppUtils.stLanguage
        DependenciesProvider.getInstance().apisManager.getCuisines(params, object : ApiCommonCallback<CuisinesResponse>() {
            override fun onSuccess(response: CuisinesResponse) {
                // The list is cached even if the sheet has closed, but it is drawn only while the
                // fragment is still added. Errors leave the list empty, so the next opening
                // fetches again.
                AppUtils.listCuisines = response.result
                if (isAdded) showCuisines()
            }

            override fun onError(model: NetworkingError) {}
            override fun onUnauthenticated() {}
        })
    }

    private fun showCuisines() {
        mBinding.recyclerViewFilter.adapter = object : RecyclerView.Adapter<FilterHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                FilterHolder(ItemFilterDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun getItemCount() = AppUtils.listCuisines.size

            override fun onBindViewHolder(holder: FilterHolder, position: Int) {
                val model = AppUtils.listCuisines[position]
                // A cuisine without an id maps to the empty string for both the check and the set.
                val id = model.id ?: ""
                // The old listener is removed first; otherwise setting isChecked on a recycled row
                // would fire it and change the previous cuisine's id in the set.
                holder.binding.checkFilterData.setOnCheckedChangeListener(null)
                holder.binding.checkFilterData.text = model.name
                holder.binding.checkFilterData.isChecked = id in selected
                holder.binding.checkFilterData.setOnCheckedChangeListener { _, checked ->
                    if (checked) selected.add(id) else selected.remove(id)
                }
            }
        }
    }

    class FilterHolder(val binding: ItemFilterDataBinding) : RecyclerView.ViewHolder(binding.root)
}
