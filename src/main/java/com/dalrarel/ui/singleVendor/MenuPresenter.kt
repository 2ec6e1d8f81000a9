/*
 * Loads the single-vendor home in two separate flows. Banners come from one call based on the
 * saved location. The menu takes two calls in order: the nearby store search picks the first
 * store, and then that store's main categories are fetched. The menu shimmer shown at the start
 * stays up until the second call answers or the first call fails. Each callback returns without
 * touching the view when isNotSafeToCallViewBack is true.
 */
package com.dalrarel.ui.singleVendor

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.home.HomePresenter
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.storeMainCategory.StoreMainCategoryResponse
import com.dalrarel.utility.checkStringValue

/**
 * Single-vendor home: the vendor's banners and the menu categories of its store, the store near
 * the saved location.
 */
class MenuPresenter(view: MenuContract.MenuView, val dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<MenuContract.MenuView>(view as LifecycleOwner), MenuContract.MenuPresenter {

    override fun callBanner() {
        // Offline, banners are skipped without any view call, so the banner area stays as it was.
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) return
        view.showShimmerBanner()
        dependenciesProvider.apisManager.getBannersSingleVendor(HomePresenter.locationParams(dependenciesProvider),
            object : ApiCommonCallback<BannerSingleVendorModel>() {
                override fun onSuccess(response: BannerSingleVendorModel) {
                    if (isNotSafeToCallViewBack()) return
                    view.hideShimmerBanner()
                    // Success also needs store details; a reply with code 200 but no details
                    // counts as no banners.
                    if (response.code == 200 && response.restaurant_details != null) view.onBannerResponse(response)
                    else view.onNoBannerFound()
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.hideShimmerBanner()
                    view.onNoBannerFound()
                }

                override fun onUnauthenticated() {
                    if (isNotSafeToCallViewBack()) return
                    view.hideShimmerBanner()
                    view.onNoBannerFound()
                }
            })
    }

    override fun getRestaurantsMenu() {
        // Unlike the banners, the menu reports being offline to the view, after the shimmer is
        // hidden.
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.hideShimmerMenu()
            view.noInternet()
            return
        }
        view.showShimmerMenu()
        val params = HomePresenter.locationParams(dependenciesProvider)
        params["skip"] = "0"
        params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
        dependenciesProvider.apisManager.getNearByStore(params, object : ApiCommonCallback<RestaurantMainModel>() {
            override fun onSuccess(response: RestaurantMainModel) {
                if (isNotSafeToCallViewBack()) return
                // Only the first store of the reply is used; an empty or null list leads to the
                // empty menu state.
                val store = response.result?.firstOrNull()
                if (response.code == 200 && store != null) {
                    // The shimmer is not hidden here; getStoreMenu hides it when the category
                    // reply arrives.
                    getStoreMenu(checkStringValue(store.restaurant_id, ""))
                } else {
                    view.hideShimmerMenu()
                    view.onNoMenuFound()
                }
            }

            override fun onError(model: NetworkingError) {
                if (isNotSafeToCallViewBack()) return
                view.hideShimmerMenu()
                // Any failure of the store search is shown as no connection.
                view.noInternet()
            }

            override fun onUnauthenticated() {
                if (isNotSafeToCallViewBack()) return
                view.hideShimmerMenu()
                view.onNoMenuFound()
            }
        })
    }

    private fun getStoreMenu(restaurantId: String) {
        val params = HashMap<String, String>()
        // A fixed vendor id is sent, unlike the location params used by the store search.
        params["vendor_id"] = "40922"
        params["is_langauge"] = AppUtils.stLanguage
        params["restaurant_id"] = restaurantId
        dependenciesProvider.apisManager.getStoreMainCategory(params, object : ApiCommonCallback<StoreMainCategoryResponse>() {
            override fun onSuccess(response: StoreMainCategoryResponse) {
                if (isNotSafeToCallViewBack()) return
                view.hideShimmerMenu()
                // As with the banners, code 200 without store details counts as no menu.
                if (response.code == 200 && response.restaurant_details != null) view.onMenuResponse(response)
                else view.onNoMenuFound()
            }

            override fun onError(model: NetworkingError) {
                if (isNotSafeToCallViewBack()) return
                view.hideShimmerMenu()
                // A failed category fetch goes to the view's general error display, unlike a
                // failed store search.
                view.showError(model)
            }

            override fun onUnauthenticated() {
                if (isNotSafeToCallViewBack()) return
                view.hideShimmerMenu()
                view.onNoMenuFound()
            }
        })
    }
}
