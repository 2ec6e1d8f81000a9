/*
 * Fetches home data through the API manager and hands each answer to the view only while
 * isNotSafeToCallViewBack returns false. Store and banner requests both start from locationParams,
 * so they follow the location held by DependenciesProvider. The store request adds the page offset
 * and the order type, sort and cuisine filters from AppUtils. The banner loader sits in the
 * companion so that any BannerView can use it with its own isGone check.
 */
package com.dalrarel.ui.home

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.home.model.BannerModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.home.model.RestaurantTimingMainModel
import com.dalrarel.utility.checkStringValue

/**
 * Banners, the stores near the saved location (a page from skip), and a store's timings before
 * it opens.
 */
class HomePresenter(view: HomeContract.HomeView, val dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<HomeContract.HomeView>(view as LifecycleOwner), HomeContract.HomePresenter {

    /**
     * This delegates to the companion loader and passes this presenter's liveness check as isGone.
     */
    override fun callBanner() = callBanner(dependenciesProvider, view) { isNotSafeToCallViewBack() }

    override fun callNearByStore(skip: Int) {
        // When offline, the store shimmer is cleared and the view is told, and no request is made.
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.hideShimmerStore()
            view.noInternet()
            return
        }
        val params = locationParams(dependenciesProvider)
        // skip is the page offset; for example, callNearByStore(0) after a filter change reloads
        // from the top.
        params["skip"] = skip.toString()
        params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
        params["sort"] = AppUtils.stSortData
        params["cuisines"] = AppUtils.stCuisinesData
        // The full shimmer is used only for the first page, so later pages keep the current list
        // on screen.
        if (skip == 0) view.showShimmerStore()
        dependenciesProvider.apisManager.getNearByStore(params, object : ApiCommonCallback<RestaurantMainModel>() {
            override fun onSuccess(response: RestaurantMainModel) {
                if (isNotSafeToCallViewBack()) return
                view.hideShimmerStore()
                // A 200 with no stores is treated like any non-200 code, as the end of the list.
                // For example, skip 20 returning empty gives onNoRestaurantFound(20).
                if (response.code == 200 && !response.result.isNullOrEmpty()) view.onRestaurantResponse(response, skip)
                else view.onNoRestaurantFound(skip)
            }

            override fun onError(model: NetworkingError) {
                if (isNotSafeToCallViewBack()) return
                view.hideShimmerStore()
                // A failed first page shows the no-internet state, while a failed later page only
                // ends paging.
                if (skip == 0) view.noInternet() else view.onNoRestaurantFound(skip)
            }

            override fun onUnauthenticated() {
                if (isNotSafeToCallViewBack()) return
                view.hideShimmerStore()
                view.onNoRestaurantFound(skip)
            }
        })
    }

    override fun getRestaurantDetails(restaurantModel: RestaurantMainModel.RestaurantModel) {
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
            return
        }
        val params = HashMap<String, String>()
        params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
        params["vendor_id"] = "40922"
        params["is_langauge"] = AppUtils.stLanguage
        view.showProgress()
        dependenciesProvider.apisManager.getRestaurantTiming(params, object : ApiCommonCallback<RestaurantTimingMainModel>() {
            override fun onSuccess(response: RestaurantTimingMainModel) {
                // hideProgress runs before the liveness check, so it is called on every outcome.
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return
                // The timings are copied onto the passed model itself, which changes the caller's
                // object. Null timing lists become empty lists. With a non-200 code the model is
                // passed on unchanged.
                if (response.code == 200) {
                    restaurantModel.delivered_timming = response.result.delivery_timing ?: ArrayList()
                    restaurantModel.pickup_timming = response.result.pickup_timing ?: ArrayList()
                    restaurantModel.time_slots = response.time_slots
                }
                view.onRestaurantDetailsResponse(restaurantModel)
            }

            override fun onError(model: NetworkingError) {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return
                view.showError(model)
            }

            override fun onUnauthenticated() {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return
                // After an auth failure the store still opens, just without fresh timings.
                view.onRestaurantDetailsResponse(restaurantModel)
            }
        })
    }

    companion object {
        fun callBanner(dependenciesProvider: DependenciesProvider, view: HomeContract.BannerView, isGone: () -> Boolean) {
            // When offline nothing happens at all: the shimmer is not shown, so there is none to
            // hide.
            if (!dependenciesProvider.getNetworkStatusService.isOnline()) return
            view.showShimmerBanner()
            dependenciesProvider.apisManager.callBanner(locationParams(dependenciesProvider), object : ApiCommonCallback<BannerModel>() {
                override fun onSuccess(response: BannerModel) {
                    if (isGone()) return
                    view.hideShimmerBanner()
                    // Any non-200 code counts as no banners. A 200 goes through even if result is
                    // null or empty.
                    if (response.code == 200) view.onBannerResponse(response) else view.onNoBannerFound()
                }

                // Errors are handled like an auth failure: the shimmer is cleared and no banners
                // are shown.
                override fun onError(model: NetworkingError) = onUnauthenticated()

                override fun onUnauthenticated() {
                    if (isGone()) return
                    view.hideShimmerBanner()
                    view.onNoBannerFound()
                }
            })
        }

        // The keys every location-bound listing sends: vendor, language and the saved location.
        fun locationParams(dependenciesProvider: DependenciesProvider): HashMap<String, String> {
            // Each key is set even with no saved location; its value then comes from
            // checkStringValue with an empty default.
            val location = dependenciesProvider.userLocationInfo
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["latitude"] = checkStringValue(location?.latitude, "")
            params["longitude"] = checkStringValue(location?.longitude, "")
            params["cityname"] = checkStringValue(location?.city, "")
            params["state"] = checkStringValue(location?.state, "")
            return params
        }
    }
}
