/*
 * Loads one order's details and hands them to the view. It runs only when the device is online and
 * the order id is non-empty; otherwise it shows the no-connection message. It builds the request
 * arguments, shows progress, and calls the API manager with a callback. Each callback branch hides
 * progress first, then stops if the presenter reports that the view is not safe to call. On
 * success it passes the first result or an empty default; on error it forwards the error.
 */
package com.dalrarel.ui.orderDetails

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel

class OrderDetailsPresenter(view: OrderDetailsContract.OrderDetailsView, var dependenciesProvider: DependenciesProvider) : LifecycleAwarePresenter<OrderDetailsContract.OrderDetailsView>(view as LifecycleOwner), OrderDetailsContract.OrderDetailsPresenter {

    override fun getOrderDetails(orderId: String) {
        // Both checks must pass, so an empty order id also falls through to the no-connection
        // message in the else branch.
        if (dependenciesProvider.getNetworkStatusService.isOnline() && orderId.isNotEmpty()) {
            val args = HashMap<String, String>()
            args["vendor_id"] = "40922"
            args["is_langauge"] = AppUtils.stLanguage
            args["order_id"] = orderId
            // Progress is shown before the request, and every callback branch below hides it
            // again.
            view.showProgress()
            dependenciesProvider.apisManager.getOrderDetails(args, object : ApiCommonCallback<OrderDetailsMainModel>() {
                override fun onSuccess(response: OrderDetailsMainModel) {
                    view.hideProgress()
                    // When isNotSafeToCallViewBack returns true, nothing further reaches the view
                    // for this response.
                    if (isNotSafeToCallViewBack())
                        return
                    // Only code 200 updates the view; any other code leaves the screen with
                    // progress hidden and no data or message.
                    if (response.code == 200) {
                        // Fall back to an empty result when the server returns none
                        view.setOrderDetails(response.result?.getOrNull(0) ?: OrderDetailsMainModel.OrderDetailsResult())
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack())
                        return
                    view.showError(model)
                }

                // An unauthenticated response only hides progress, and the view gets no message.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack())
                        return
                }
            })
        } else
            view.showMessage(R.string.no_internet_connection)
    }
}
