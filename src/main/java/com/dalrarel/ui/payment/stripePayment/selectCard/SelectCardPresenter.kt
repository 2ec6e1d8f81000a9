/*
 * Runs the card selection screen: it fetches the user's saved cards, marks one card as the default
 * and deletes one, each through the shared API manager with callbacks to the view. Each request is
 * sent only when the network service reports online and a user location is stored. Each request
 * carries a fixed vendor_id, the current language and the user's id, and the two card actions also
 * send the card's id as card_number. A successful default change or delete asks the view to
 * refreshData.
 */
package com.dalrarel.ui.payment.stripePayment.selectCard

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback

/**
 * The view is cast to LifecycleOwner, so it must implement that interface or construction throws
 * ClassCastException.
 */
class SelectCardPresenter(view: SelectCardContract.SelectCardView, private var dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<SelectCardContract.SelectCardView>(view as LifecycleOwner), SelectCardContract.SelectCardPresenter {

    override fun getAllCard() {
        // Both checks must pass. If either fails, no request is made and the view gets noInternet,
        // even when only the location is missing.
        if (dependenciesProvider.getGetNetworkStatusService().isOnline() && dependenciesProvider.getUserLocationInfo() != null) {
            val map = HashMap<String, String>().apply {
                this["vendor_id"] = "40922"
                this["is_langauge"] = AppUtils.getStLanguage()
                // The user's details must be present, because the !! throws before any request is
                // sent.
                this["user_id"] = dependenciesProvider.getUserDetails()!!.user_id
            }
            // The shimmer stays visible until one of the three callbacks hides it.
            view.showShimmer()
            dependenciesProvider.getApisManager().getAllCard(map, object : ApiCommonCallback<SelectCardResponse>() {
                override fun onSuccess(response: SelectCardResponse) {
                    // This check comes first, so a view that can no longer be called back receives
                    // nothing, not even hideShimmer.
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.hideShimmer()
                    // Any body code other than 200, including 401, shows the empty state rather
                    // than an error.
                    if (response.code == 200) {
                        view.onCardResponse(response)
                    } else {
                        view.onNoDataFound()
                    }
                }

                // Network errors and unauthenticated replies both fall back to the empty state.
                // The card actions below instead show the error or a session dialog.
                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.hideShimmer()
                    view.onNoDataFound()
                }

                override fun onUnauthenticated() {
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.hideShimmer()
                    view.onNoDataFound()
                }
            })
        } else {
            view.noInternet()
        }
    }

    /**
     * On success the view reloads through refreshData; on any other body code the server's msg is
     * shown.
     */
    override fun setDefaultCard(cardModel: SelectCardResponse.CardModel) {
        if (dependenciesProvider.getGetNetworkStatusService().isOnline() && dependenciesProvider.getUserLocationInfo() != null) {
            val map = HashMap<String, String>().apply {
                this["vendor_id"] = "40922"
                this["is_langauge"] = AppUtils.getStLanguage()
                this["user_id"] = dependenciesProvider.getUserDetails()!!.user_id
                this["card_number"] = cardModel.id
            }
            view.showProgress()
            dependenciesProvider.getApisManager().setDefaultCard(map, object : ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                    // Unlike in getAllCard, the progress indicator is hidden before the safety
                    // check, so it is dismissed even when no further view call is allowed.
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    if (response.code == 200) {
                        view.refreshData()
                    } else {
                        view.showMessage(response.msg)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            // When offline or when no location is stored, this shows a message instead of the
            // noInternet state used by getAllCard.
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Sends the same parameters as setDefaultCard, but also treats a 401 body code as an expired
     * session.
     */
    override fun deleteCard(cardModel: SelectCardResponse.CardModel) {
        if (dependenciesProvider.getGetNetworkStatusService().isOnline() && dependenciesProvider.getUserLocationInfo() != null) {
            val map = HashMap<String, String>().apply {
                this["vendor_id"] = "40922"
                this["is_langauge"] = AppUtils.getStLanguage()
                this["user_id"] = dependenciesProvider.getUserDetails()!!.user_id
                this["card_number"] = cardModel.id
            }
            view.showProgress()
            dependenciesProvider.getApisManager().deleteCard(map, object : ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    // A reply delivered to onSuccess with code 401 opens the session dialog, the
                    // same result as onUnauthenticated. Any other code except 200 shows the
                    // server's msg.
                    when (response.code) {
                        200 -> {
                            view.refreshData()
                        }

                        401 -> {
                            view.showSessionExpiredDialog()
                        }

                        else -> {
                            view.showMessage(response.msg)
                        }
                    }


                }

                // Network failures hand the NetworkingError to the view, which decides how to
                // present it.
                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }
}
