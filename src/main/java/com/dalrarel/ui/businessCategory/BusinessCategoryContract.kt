package com.dalrarel.ui.businessCategory

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.home.model.BannerModel

interface BusinessCategoryContract {

    interface BusinessCategoryView : BaseView<BusinessCategoryPresenter> {
        fun noInternet()
        fun showShimmerBanner()
        fun hideShimmerBanner()
        fun onBannerResponse(modelBanner: BannerModel)
        fun onNoBannerFound()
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
