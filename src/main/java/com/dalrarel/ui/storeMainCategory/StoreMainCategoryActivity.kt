/*
 * Shows a store's menu categories in a three-column grid. onCreate reads the store from the intent
 * and asks StoreMainCategoryPresenter for its categories by restaurant_id. The presenter reports
 * back through the view methods below, which switch between the progress view, the grid and one
 * shared no-data text. A tap opens that category's items with the item_counts setting.
 */
package com.dalrarel.ui.storeMainCategory

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ActivityStoreMainCategoryBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/** A store's menu categories (extra "restaurantModel"); a tap opens the category's items. */
class StoreMainCategoryActivity : BaseActivity(), StoreMainCategoryContract.StoreMainCategoryView {

    private lateinit var mBinding: ActivityStoreMainCategoryBinding
    private lateinit var presenter: StoreMainCategoryContract.StoreMainCategoryPresenter
    private lateinit var restaurantModel: RestaurantMainModel.RestaurantModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_store_main_category)
        changeStatusBarColor()
        // A missing extra gives a default model, so the request is still made, with "" as the id
        // when restaurant_id is null.
        restaurantModel = intent.getParcelableExtra("restaurantModel") ?: RestaurantMainModel.RestaurantModel()
        presenter = StoreMainCategoryPresenter(this, DependenciesProvider.getInstance())
        mBinding.tvStoreCategoryTitle.text = restaurantModel.name
        mBinding.imageStoreCategoryBack.setSafeOnClickListener { onBackPressed() }
        mBinding.recyclerViewStoreCategory.layoutManager = GridLayoutManager(this, 3)
        presenter.callGetStoreCategory(checkStringValue(restaurantModel.restaurant_id, ""))
    }

    override fun showShimmerStoreCategory() {
        mBinding.progressStoreCategory.visible()
        // Loading hides any earlier no-data or no-internet message, since both use
        // tvStoreCategoryNoData.
        mBinding.tvStoreCategoryNoData.gone()
    }

    override fun hideShimmerStoreCategory() {
        mBinding.progressStoreCategory.gone()
    }

    override fun onNoStoreCategoryFound() {
        mBinding.recyclerViewStoreCategory.gone()
        mBinding.tvStoreCategoryNoData.setText(R.string.sa_no_category)
        mBinding.tvStoreCategoryNoData.visible()
    }

    override fun onStoreCategoryResponse(response: StoreMainCategoryResponse) {
        // An empty result takes the same path as the presenter's no-category callback.
        if (response.result.isEmpty()) return onNoStoreCategoryFound()
        // Read once per response, so every tap in this adapter uses the same count. It is "0" when
        // settings or item_counts are absent, and toInt() throws on a non-numeric value.
        val itemCounts = checkStringValue(DependenciesProvider.getInstance().settingModel?.item_counts, "0").toInt()
        mBinding.recyclerViewStoreCategory.adapter = StoreMainCategoryAdapter(this, response.result,
            object : OnItemClick<StoreMainCategoryResponse.StoreMainCategoryModel> {
                override fun onItemClick(position: Int, model: StoreMainCategoryResponse.StoreMainCategoryModel) {
                    AppUtils.openItemDetailsFromCategory(this@StoreMainCategoryActivity, restaurantModel,
                        checkStringValue(model.id, ""), checkStringValue(model.name, ""), checkStringValue(model.image, ""), itemCounts)
                }
            }, "1")
        // Made visible again because onNoStoreCategoryFound or noInternet may have hidden the grid
        // earlier.
        mBinding.recyclerViewStoreCategory.visible()
    }

    override fun noInternet() {
        mBinding.recyclerViewStoreCategory.gone()
        mBinding.tvStoreCategoryNoData.setText(R.string.no_internet_connection)
        mBinding.tvStoreCategoryNoData.visible()
    }
}
