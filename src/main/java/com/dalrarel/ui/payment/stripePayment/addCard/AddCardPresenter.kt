/*
 * Sends a Stripe card token to the backend through apisManager.addCard, together with user, vendor
 * and language fields, and turns the reply into calls on the view. It extends
 * LifecycleAwarePresenter with the view cast to LifecycleOwner. The callbacks check
 * isNotSafeToCallViewBack so they skip view calls once the view's lifecycle no longer allows them.
 * Progress is shown just before the request and hidden again in the callbacks.
 */
package com.dalrarel.ui.payment.stripePayment.addCard

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback

class AddCardPresenter(
    view: AddCardContract.AddCardView,
    private val dependenciesProvider: DependenciesProvider
) : LifecycleAwarePresenter<AddCardContract.AddCardView>(view as LifecycleOwner), AddCardContract.AddCardPresenter {

    /**
     * Both checks must pass before anything is sent. If either fails, the view shows the
     * no-internet string resource and no request is made.
     */
    override fun addCard(token: String) {
        // Nothing is sent without a logged-in user.
        if (dependenciesProvider.getNetworkStatusService.isOnline
            && dependenciesProvider.userDetails != null) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            // The !! relies on the userDetails null check in the condition just above.
            params["user_id"] = dependenciesProvider.userDetails!!.user_id
            params["token"] = token
            view.showProgress()
            dependenciesProvider.apisManager
                .addCard(params, object : ApiCommonCallback<CommonResponse>() {
                    override fun onSuccess(response: CommonResponse) {
                        // A reply that arrives after the view can no longer be called is dropped
                        // here, before hideProgress or any message.
                        if (isNotSafeToCallViewBack) {
                            return
                        }
                        view.hideProgress()
                        view.showMessage(response.msg)
                        // The server message is shown for every reply. After that, 200 closes the
                        // screen, 401 opens the session-expired dialog, and any other code (for
                        // example 500) leaves the screen open with only that message.
                        if (response.code == 200) {
                            view.cardAdded()
                        } else if (response.code == 401) {
                            view.showSessionExpiredDialog()
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        if (isNotSafeToCallViewBack) {
                            return
                        }
                        view.hideProgress()
                        // Network failures go to showError with the NetworkingError itself, not a
                        // plain message.
                        view.showError(model)

                    }

                    override fun onUnauthenticated() {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) {
                            return
                        }
                        view.showSessionExpiredDialog()
                    }
                })
        } else
            view.showMessage(R.string.no_internet_connection)
    }
}
