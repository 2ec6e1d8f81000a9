/*
 * The screen's contract. The view also takes HomeContract's banner callbacks, so the shared banner
 * loader can drive it. The presenter loads banners and categories separately, and each reports
 * through its own view methods.
 */
package com.dalrarel.ui.businessCategory

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.home.HomeContract

interface BusinessCategoryContract {

    interface BusinessCategoryView : BaseView<BusinessCategoryPresenter>, HomeContract.BannerView {
        fun noInternet()
        fun showShimmerBusinessCategory()
        fun hideShimmerBusinessCategory()
        fun onBusinessCategoryResponse(modelBusinessCategory: BusinessCategoryModel)
        fun onNoBusinessCategoryFound()
    }

    interface BusinessCategoryPresenter : BasePresenter {
        fun callBanner()
        fun callBusinessCategory()
    }
}
