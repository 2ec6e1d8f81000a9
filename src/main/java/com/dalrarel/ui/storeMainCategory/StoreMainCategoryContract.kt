/*
 * Pairs the store-category screen with its presenter. callGetStoreCategory takes a restaurant id
 * and answers through the view's progress, result, no-category and no-internet callbacks.
 */
package com.dalrarel.ui.storeMainCategory

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface StoreMainCategoryContract {

    interface StoreMainCategoryView : BaseView<StoreMainCategoryPresenter> {
        fun showShimmerStoreCategory()
        fun hideShimmerStoreCategory()
        fun onNoStoreCategoryFound()
        fun onStoreCategoryResponse(response: StoreMainCategoryResponse)
        fun noInternet()
    }

    interface StoreMainCategoryPresenter : BasePresenter {
        fun callGetStoreCategory(stRestaurantId: String)
    }
}
