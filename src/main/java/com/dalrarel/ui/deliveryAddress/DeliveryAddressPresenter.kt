/*
 * Both calls first check connectivity; when offline they show a message and send nothing.
 * Otherwise they show progress, send the shared params and use one generic callback. That callback
 * hides progress, then forwards the outcome only while the view can still be called: a body goes
 * to the given handler, an error to showError and a 401 to the session-expired dialog.
 */
package com.dalrarel.ui.deliveryAddress

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel
import com.dalrarel.utility.checkStringValue

class DeliveryAddressPresenter(view: DeliveryAddressContract.DeliveryAddressView, private val dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<DeliveryAddressContract.DeliveryAddressView>(view as LifecycleOwner),
    DeliveryAddressContract.DeliveryAddressPresenter {

    /**
     * Every request carries these three keys. userDetails!! throws a NullPointerException if there
     * is no user details object.
     */
    private fun params() = HashMap<String, String>().apply {
        this["vendor_id"] = "40922"
        this["is_langauge"] = AppUtils.stLanguage
        this["user_id"] = dependenciesProvider.userDetails!!.user_id
    }

    override fun getDeliveryAddress() {
        // Returning the Unit result of showMessage ends the method right after the message.
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) return view.showMessage(R.string.no_internet_connection)
        view.showProgress()
        // Any code other than 200 shows an empty list rather than an error.
        dependenciesProvider.apisManager.getDeliveryAddress(params(), callback { response: DeliveryAddressMainModel ->
            if (response.code == 200) view.onAddressList(response.result) else view.onAddressList(ArrayList())
        })
    }

    override fun setPrimaryAddress(model: DeliveryAddressMainModel.DeliveryAddressResult) {
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) return view.showMessage(R.string.no_internet_connection)
        val map = params()
        map["shiping_id"] = checkStringValue(model.shiping_id, "")
        view.showProgress()
        // On code 200 the model that was passed in goes back to the view; otherwise the server's
        // msg is shown.
        dependenciesProvider.apisManager.setPrimaryAddress(map, callback { response: CommonResponse ->
            if (response.code == 200) view.onPrimaryAddressSet(model) else view.showMessage(response.msg)
        })
    }

    /**
     * The T : Any bound matches onSuccess's T & Any, so onResult always receives a non-null body.
     */
    private fun <T : Any> callback(onResult: (T) -> Unit) = object : ApiCommonCallback<T>() {
        override fun onSuccess(response: T) {
            view.hideProgress()
            if (isNotSafeToCallViewBack()) return
            onResult(response)
        }

        override fun onError(model: NetworkingError) {
            view.hideProgress()
            if (isNotSafeToCallViewBack()) return
            view.showError(model)
        }

        override fun onUnauthenticated() {
            view.hideProgress()
            if (isNotSafeToCallViewBack()) return
            view.showSessionExpiredDialog()
        }
    }
}
