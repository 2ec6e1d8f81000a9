/*
 * Defines the home screen's view and presenter. The presenter loads banners, pages of nearby
 * stores from a skip offset, and a store's details. The view shows and hides shimmer placeholders.
 * It receives results or empty markers together with the skip they answered, and it reports a lost
 * connection.
 */
package com.dalrarel.ui.home

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.home.model.BannerModel
import com.dalrarel.ui.home.model.RestaurantMainModel

interface HomeContract {

    /** The banner strip that the home and business-category screens share. */
    interface BannerView {
        fun showShimmerBanner()
        fun hideShimmerBanner()
        fun onBannerResponse(modelBanner: BannerModel)
        fun onNoBannerFound()
    }

    interface HomeView : BaseView<HomePresenter>, BannerView {
        fun onRestaurantDetailsResponse(restaurantModel: RestaurantMainModel.RestaurantModel)
        fun changeFilterStyle(isApply: Boolean)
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
