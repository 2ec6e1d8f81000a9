/*
 * Declares the two sides of a payment screen as interfaces. PaymentPresenter takes requests for
 * user details, store menu and status checks, payment options and placing an order. PaymentView
 * exposes the callbacks the screen can be driven through, from showing or hiding COD and online
 * options to reporting an order id or a message.
 */
package com.dalrarel.ui.payment.guantapPayment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface GuantapPaymentContract {

    interface PaymentPresenter : BasePresenter {

        fun getUserDetail()

        fun checkStoreMenu()

        fun getStoreStatus()

        fun placeOrder(
            stAppVersion: String, stNotes: String, paymentType: GuantapPaymentActivity.PaymentOption?,
            paymentTransactionId: String, isContactLessDelivery: Boolean
        )

        fun checkPaymentOptions()
    }

    interface PaymentView : BaseView<PaymentPresenter> {

        fun menuItemPriceChanged()

        fun storeRadiusSuccess()

        fun storeClosed()

        fun showHideCOD(isShow: Boolean)

        fun showHideOnline(isShow: Boolean)

        fun placeOrderSuccess(orderId: String, stTxId: String)

        fun showMsg(stMsg: String)
    }
}
