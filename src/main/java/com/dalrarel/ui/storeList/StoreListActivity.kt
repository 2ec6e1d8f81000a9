/*
 * Lists the stores of one business category. onCreate builds the request from the shared location
 * parameters, adds the category id, a skip of "0" and the current AppUtils.ORDER_TYPE, and fills
 * the list once when the reply arrives. Since skip is always "0", one request is made and nothing
 * more is loaded. A failure code or an empty result shows the no-data text instead.
 */
package com.dalrarel.ui.storeList

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ActivityStoreListBinding
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.home.HomePresenter
import com.dalrarel.ui.home.adapter.RestaurantAdapter
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/** The stores of a business category (extras "category_id", "category_name"); a tap opens the store. */
class StoreListActivity : BaseActivity() {
    private lateinit var mBinding: ActivityStoreListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_store_list)
        mBinding.tvStoreListTitle.text = intent.getStringExtra("category_name")
        mBinding.imageStoreListBack.setSafeOnClickListener { onBackPressed() }
        mBinding.recyclerViewStoreList.layoutManager = LinearLayoutManager(this)
        val dependenciesProvider = DependenciesProvider.getInstance()
        // The map returned for the location is extended in place with the category keys below.
        val params = HomePresenter.locationParams(dependenciesProvider)
        // A missing extra sends an empty category id rather than failing.
        params["category_id"] = intent.getStringExtra("category_id") ?: ""
        params["skip"] = "0"
        params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
        dependenciesProvider.apisManager.getCategoryStore(params, object : ApiCommonCallback<RestaurantMainModel>() {
            override fun onSuccess(response: RestaurantMainModel) {
                // The reply can arrive after the screen has closed; this stops it from binding
                // views of a destroyed activity.
                if (isDestroyed) return
                val stores = response.result
                // One early return covers a non-200 code and a null or empty result list alike,
                // showing the no-data text.
                if (response.code != 200 || stores.isNullOrEmpty()) return mBinding.tvStoreListNoData.visible()
                mBinding.recyclerViewStoreList.adapter = RestaurantAdapter(this@StoreListActivity, stores,
                    object : OnItemClick<RestaurantMainModel.RestaurantModel> {
                        override fun onItemClick(position: Int, model: RestaurantMainModel.RestaurantModel) {
                            // item_counts is read at tap time with "0" as fallback; toInt() turns
                            // "5" into 5 but throws on a non-numeric value such as "5.0".
                            AppUtils.openItemDetails(this@StoreListActivity, model,
                                checkStringValue(dependenciesProvider.settingModel?.item_counts, "0").toInt())
                        }
                    }, mBinding.recyclerViewStoreList)
            }

            override fun onError(model: NetworkingError) {
                if (!isDestroyed) showError(model)
            }

            override fun onUnauthenticated() {}
        })
    }
}
