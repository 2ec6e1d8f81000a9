package com.dalrarel.ui.home

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.home.model.BannerModel
import com.dalrarel.ui.home.model.RestaurantMainModel

interface HomeContract {

    interface HomeView : BaseView<HomePresenter> {
        fun onRestaurantDetailsResponse(restaurantModel: RestaurantMainModel.RestaurantModel)
        fun changeFilterStyle(isApply: Boolean)
        fun showShimmerBanner()
        fun hideShimmerBanner()
        fun onBannerResponse(modelBanner: BannerModel)
        fun onNoBannerFound()
        fun showShimmerStore()
        fun hideShimmerStore()
        fun onRestaurantResponse(restaurantModel: RestaurantMainModel, skip: Int)
        fun onNoRestaurantFound(skip: Int)
        fun noInternet()
    }

    interface HomePresenter : BasePresenter {
        fun callBanner()
        fun callNearByStore(skip: Int)
        fun getRestaurantDetails(restaurantModel: RestaurantMainModel.RestaurantModel)
    }
}
