/*
 * Loads an order's details and its driver's location by building a request map, passing it with a
 * callback to dependenciesProvider.apisManager, and routing the reply to the TrackOrderView. Both
 * requests run only when the network status service reports online and the order id is non-empty.
 * Otherwise, even when only the id is empty, the view gets the no-internet message. Callbacks
 * check isNotSafeToCallViewBack from LifecycleAwarePresenter before using the view, since a reply
 * can arrive after the screen's lifecycle has ended.
 */
package com.dalrarel.ui.trackOrder

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel

/**
 * The view must also be a LifecycleOwner; otherwise the cast throws ClassCastException when the
 * presenter is built.
 */
class TrackOrderPresenter (
    view: TrackOrderContract.TrackOrderView,
    var dependenciesProvider: DependenciesProvider,
) : LifecycleAwarePresenter<TrackOrderContract.TrackOrderView>(view as LifecycleOwner),
    TrackOrderContract.TrackOrderPresenter {

    override fun getOrderDetails(orderId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline() && orderId.isNotEmpty()) {
            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["order_id"] = orderId
            // Paired with the hideProgress call that opens each of the three callbacks below.
            view.showProgress()
            dependenciesProvider.apisManager.getOrderDetails(map, object :
                ApiCommonCallback<OrderDetailsMainModel>() {
                override fun onSuccess(response: OrderDetailsMainModel) {
                    // hideProgress runs before the lifecycle check, so the indicator is cleared
                    // even when the rest of the callback is skipped.
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    if (response.code == 200) {
                        // Only the first result entry is shown, and a null result list falls back
                        // to a default OrderDetailsResult. Any code other than 200 leaves the view
                        // unchanged apart from the hidden progress.
                        view.setOrderDetails(response.result?.get(0) ?: OrderDetailsMainModel.OrderDetailsResult())
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Shows no progress indicator. Each outcome, offline included, calls resetData instead, unless
     * the screen is gone.
     */
    override fun getDriverLocation(orderId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline() && orderId.isNotEmpty()) {
            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["order_id"] = orderId
            dependenciesProvider.apisManager.getDriverLocation(map, object :
                ApiCommonCallback<DriverLocationResponse>() {
                override fun onSuccess(response: DriverLocationResponse) {
                    if (isNotSafeToCallViewBack()) return
                    // resetData comes before the code check, so it also runs for non-200 replies
                    // and null results. setDriverLocation follows only for code 200 with a
                    // non-null result.
                    view.resetData()
                    if (response.code == 200) {
                        if (response.result != null) {
                            view.setDriverLocation(response.result)
                        }
                    }

                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.resetData()
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    if (isNotSafeToCallViewBack()) return
                    view.resetData()
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
            // Offline, the next poll is still scheduled, so tracking resumes once back online.
            view.resetData()
        }
    }

}
