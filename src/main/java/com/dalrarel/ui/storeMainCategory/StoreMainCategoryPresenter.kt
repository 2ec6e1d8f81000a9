/*
 * Fetches a restaurant's main store categories and moves the bound view through its loading,
 * result and failure states. callGetStoreCategory builds the request parameters, shows a shimmer
 * placeholder and passes the request to the APIs manager. Each callback checks that the view is
 * still safe to call, then hides the shimmer and reports the outcome.
 */
package com.dalrarel.ui.storeMainCategory

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback

class StoreMainCategoryPresenter(view: StoreMainCategoryContract.StoreMainCategoryView,
                                 var dependenciesProvider: DependenciesProvider
) : LifecycleAwarePresenter<StoreMainCategoryContract.StoreMainCategoryView?>(view as LifecycleOwner),
    StoreMainCategoryContract.StoreMainCategoryPresenter {

    override fun callGetStoreCategory(stRestaurantId: String) {
        // The request needs both an online connection and a stored user location. If either is
        // missing, no request is sent and only noInternet() is shown, even when the device is
        // online and only the location is null.
        if (dependenciesProvider.getNetworkStatusService.isOnline && dependenciesProvider.getUserLocationInfo() != null) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = stRestaurantId
            view.showShimmerStoreCategory()
            dependenciesProvider.getApisManager().getStoreMainCategory(
                params,
                object : ApiCommonCallback<StoreMainCategoryResponse>() {
                    override fun onSuccess(response: StoreMainCategoryResponse) {
                        if (isNotSafeToCallViewBack) return
                        view.hideShimmerStoreCategory()
                        // A null code or any code other than 200, such as 404, is shown as an
                        // empty category list, not as an error.
                        if (response.code == null || response.code != 200) {
                            view.onNoStoreCategoryFound()
                        } else
                            view.onStoreCategoryResponse(response)
                    }

                    override fun onError(model: NetworkingError) {
                        if (isNotSafeToCallViewBack) return
                        view.hideShimmerStoreCategory()
                        view.showError(model)
                    }

                    // An unauthenticated reply is handled like an empty result, so the user sees
                    // no error.
                    override fun onUnauthenticated() {
                        if (isNotSafeToCallViewBack) return
                        view.hideShimmerStoreCategory()
                        view.onNoStoreCategoryFound()
                    }
                })
        } else view.noInternet()
    }

}
