/*
 * Wraps the Stripe SDK to turn card details into a payment token. The constructor reads the
 * payment gateway from the shared settings, then sets up PaymentConfiguration and a Stripe client
 * with the resulting key. createCardToken then drives an OnCardTokenCreate listener through its
 * progress, error and success callbacks.
 */
package com.dalrarel.manager

import android.content.Context
import com.dalrarel.R
import com.dalrarel.provider.DependenciesProvider
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Token

class StripePaymentManager(var mContext: Context) {
    private var stStripeAPI = ""
    private val stripe: Stripe

    /**
     * Runs on every construction, so each new manager calls the global PaymentConfiguration.init
     * again.
     */
    init {
        if (DependenciesProvider.getInstance().settingModel != null) {
            if (DependenciesProvider.getInstance().settingModel!!.payment_gateway.equals(
                    "stripe",
                    ignoreCase = true
                )
            ) {
                stStripeAPI = ""
            }
        }
        PaymentConfiguration.init(mContext, stStripeAPI)
        stripe = Stripe(mContext, stStripeAPI)
    }

    fun createCardToken(card: Card?, listener: OnCardTokenCreate) {
        // A null card is rejected before any progress is shown, and a string resource id is
        // reported through showErrorMsg.
        if (card == null) {
            listener.showErrorMsg(R.string.invalid_card_details)
            return
        }

        // Progress is shown before the request and hidden in both callbacks before the result is
        // reported, so the listener sees true and then false once per request.
        listener.showHideProgress(true)
        stripe.createCardToken(card, callback = object : ApiResultCallback<Token> {
            override fun onSuccess(result: Token) {
                listener.showHideProgress(false)
                listener.onCardCreated(result.id)
            }

            override fun onError(e: Exception) {
                listener.showHideProgress(false)
                listener.showErrorMsg(e.message!!)
            }
        })
    }

    interface OnCardTokenCreate {
        fun showHideProgress(isShow: Boolean)
        /**
         * msg is Any because it receives either a string resource id or an exception message
         * string.
         */
        fun showErrorMsg(msg: Any)
        fun onCardCreated(token: String)
    }
}
