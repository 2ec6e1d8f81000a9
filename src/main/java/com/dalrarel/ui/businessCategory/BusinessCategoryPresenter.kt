/*
 * Checks connectivity, shows a shimmer, calls the categories API with the location parameters and
 * routes each outcome to a view method. Banners go through HomePresenter's shared loader.
 */
package com.dalrarel.ui.businessCategory

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.home.HomePresenter

// Banners and the business categories for the saved location.
class BusinessCategoryPresenter(view: BusinessCategoryContract.BusinessCategoryView, val dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<BusinessCategoryContract.BusinessCategoryView>(view as LifecycleOwner),
    BusinessCategoryContract.BusinessCategoryPresenter {

    /**
     * The lambda lets the shared loader skip its view callbacks once the view can no longer be
     * called.
     */
    override fun callBanner() = HomePresenter.callBanner(dependenciesProvider, view) { isNotSafeToCallViewBack() }

    override fun callBusinessCategory() {
        // When offline nothing is requested and no shimmer is shown.
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.noInternet()
            return
        }
        view.showShimmerBusinessCategory()
        dependenciesProvider.apisManager.callBusinessCategory(HomePresenter.locationParams(dependenciesProvider),
            object : ApiCommonCallback<BusinessCategoryModel>() {
                override fun onSuccess(response: BusinessCategoryModel) {
                    // Each callback returns before touching the view once it is unsafe, so in that
                    // case the shimmer is not hidden here.
                    if (isNotSafeToCallViewBack()) return
                    view.hideShimmerBusinessCategory()
                    // A body whose code is not 200 (for example 404) is shown as the empty state
                    // rather than as an error.
                    if (response.code == 200) view.onBusinessCategoryResponse(response) else view.onNoBusinessCategoryFound()
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.hideShimmerBusinessCategory()
                    view.noInternet()
                }

                // An HTTP 401 answer shows the empty state, not a session dialog.
                override fun onUnauthenticated() {
                    if (isNotSafeToCallViewBack()) return
                    view.hideShimmerBusinessCategory()
                    view.onNoBusinessCategoryFound()
                }
            })
    }
}
