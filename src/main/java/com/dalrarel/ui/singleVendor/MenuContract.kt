/*
 * Pairs the single-vendor home screen with its presenter. Banners and the menu each have callbacks
 * to show and hide a shimmer, to deliver a result and to show an empty state. Only the menu has a
 * callback for no connection.
 */
package com.dalrarel.ui.singleVendor

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.storeMainCategory.StoreMainCategoryResponse

interface MenuContract {

    interface MenuView : BaseView<MenuPresenter> {
        fun showShimmerBanner()
        fun hideShimmerBanner()
        fun onBannerResponse(modelBanner: BannerSingleVendorModel)
        fun onNoBannerFound()
        fun showShimmerMenu()
        fun hideShimmerMenu()
        fun onMenuResponse(storeMainCategoryResponse: StoreMainCategoryResponse)
        /** The store has no menu categories (the empty state). */
        fun onNoMenuFound()
        fun noInternet()
    }

    interface MenuPresenter : BasePresenter {
        fun callBanner()
        fun getRestaurantsMenu()
    }
}
