/*
 * Runs a debounced search: each edit restarts a 500 ms timer, and when the timer fires the trimmed
 * text is sent with the saved location to the store search or the item search. The type tab
 * decides which of the two is called. Each reply is checked against the current text, so a late
 * reply for older text is dropped. Stores go to a store list adapter and items to a grouped item
 * adapter, and both share one click handler that opens the store. The tab adapter and the search
 * share the types list, whose first entry decides the call.
 */
package com.dalrarel.ui.search

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.base.BaseFragment
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.FragmentSearchBinding
import com.dalrarel.databinding.ItemSearchTypeBinding
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.home.HomePresenter
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.search.adapter.SearchItemMainAdapter
import com.dalrarel.ui.search.adapter.SearchStoreDataAdapter
import com.dalrarel.ui.search.model.SearchTypeModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.visible

/**
 * The search tab: stores ("1") or items ("2") near the saved location whose names hold the text;
 * a tap opens the store.
 */
class SearchFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSearchBinding
    private val dependenciesProvider = DependenciesProvider.getInstance()
    /**
     * Holds the pending search; because the same runnable is removed and posted again, only an
     * edit followed by 500 ms without typing starts a search.
     */
    private val handler = Handler()
    private val searchRunnable = Runnable { search() }
    /**
     * Built in onViewCreated because getString needs an attached fragment; exactly one entry is
     * selected at any time.
     */
    private lateinit var types: List<SearchTypeModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        types = listOf(
            SearchTypeModel(getString(R.string.sa_search_type_store), true, "1"),
            SearchTypeModel(getString(R.string.sa_search_type_item), false, "2")
        )
        mBinding.recyclerViewSearchType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerViewSearchType.adapter = TypeAdapter()
        mBinding.recyclerViewSearch.layoutManager = LinearLayoutManager(context)
        mBinding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                handler.removeCallbacks(searchRunnable)
                // Typing "pizza" quickly posts five times, but each post cancels the one before
                // it, so one search runs 500 ms after the last letter.
                handler.postDelayed(searchRunnable, 500)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending search, which would otherwise read mBinding after the view is gone.
        handler.removeCallbacks(searchRunnable)
    }

    private fun search() {
        val text = mBinding.edSearch.text.toString().trim()
        // The old list and message are cleared first, so emptied text leaves a blank screen rather
        // than stale results.
        mBinding.tvSearchNoData.gone()
        mBinding.recyclerViewSearch.adapter = null
        if (text.isEmpty()) return
        // Offline, the no-connection text is shown and no call is made.
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) return showNoData(R.string.no_internet_connection)
        // Captured once, so the reply is shown with the adapter that matches the call that was
        // made.
        val isStore = types[0].isSelect
        val params = HomePresenter.locationParams(dependenciesProvider)
        params["search_text"] = text
        params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
        val callback = object : ApiCommonCallback<RestaurantMainModel>() {
            override fun onSuccess(response: RestaurantMainModel) {
                // A reply for text that no longer matches the box is ignored; after typing "pi"
                // and then "pizza", a late "pi" reply is dropped.
                if (!isAdded || text != mBinding.edSearch.text.toString().trim()) return
                mBinding.progressSearch.gone()
                // A null result is treated as an empty list.
                val result = ArrayList(response.result ?: emptyList())
                if (response.code != 200 || result.isEmpty()) return showNoData(R.string.sa_no_result)
                mBinding.recyclerViewSearch.adapter = if (isStore) SearchStoreDataAdapter(requireContext(), result, openStore)
                else SearchItemMainAdapter(requireContext(), result, openStore)
            }

            override fun onError(model: NetworkingError) {
                if (!isAdded) return
                mBinding.progressSearch.gone()
                showError(model)
            }

            override fun onUnauthenticated() {
                if (isAdded) mBinding.progressSearch.gone()
            }
        }
        mBinding.progressSearch.visible()
        if (isStore) dependenciesProvider.apisManager.searchStore(params, callback)
        else dependenciesProvider.apisManager.searchItems(params, callback)
    }

    private fun showNoData(message: Int) {
        mBinding.progressSearch.gone()
        mBinding.tvSearchNoData.setText(message)
        mBinding.tvSearchNoData.visible()
    }

    /**
     * Shared by both adapters; the item count setting goes to checkStringValue with "0" as the
     * fallback and is then read as an integer.
     */
    private val openStore = object : OnItemClick<RestaurantMainModel.RestaurantModel> {
        override fun onItemClick(position: Int, model: RestaurantMainModel.RestaurantModel) {
            AppUtils.openItemDetails(requireActivity(), model,
                checkStringValue(dependenciesProvider.settingModel?.item_counts, "0").toInt())
        }
    }

    /**
     * Draws the type tabs from types, with the selected tab in the primary colour.
     */
    private inner class TypeAdapter : RecyclerView.Adapter<TypeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TypeHolder(ItemSearchTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = types.size

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            val model = types[position]
            holder.binding.tvSearchType.text = model.stTitle
            holder.binding.tvSearchType.setTextColor(ContextCompat.getColor(holder.binding.root.context,
                if (model.isSelect) R.color.colorPrimary else R.color.textBlack))
            holder.binding.root.setOnClickListener {
                // Selects only the tapped tab, redraws both tabs and searches again at once with
                // the current text.
                types.forEach { it.isSelect = it === model }
                notifyDataSetChanged()
                search()
            }
        }
    }

    class TypeHolder(val binding: ItemSearchTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
