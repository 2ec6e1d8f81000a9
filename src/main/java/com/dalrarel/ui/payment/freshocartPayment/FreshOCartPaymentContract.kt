/*
 * Declares the view and presenter pair for the order payment screen. The presenter checks the
 * menu, payment options, store status and user, then places the order. The view gets each outcome
 * through callbacks.
 */
package com.dalrarel.ui.payment.freshocartPayment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface FreshOCartPaymentContract {

    interface PaymentView : BaseView<PaymentPresenter> {
        fun showMsg(stMsg: String)
        fun storeClosed()
        fun menuItemPriceChanged()
        fun storeRadiusSuccess()
        fun showHideOnline(isShow: Boolean)
        fun showHideCOD(isShow: Boolean)
        fun placeOrderSuccess(orderId: String, stTxId: String, webPayURL: String)
    }

    interface PaymentPresenter : BasePresenter {
        fun checkStoreMenu()
        fun checkPaymentOptions()
        fun getStoreStatus()
        fun getUserDetail()
        /**
         * paymentType may be null, and the result arrives through placeOrderSuccess.
         */
        fun placeOrder(stAppVersion: String, stNotes: String,paymentType: FreshOCartPaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean)
    }

}
