/*
 * Declares the view and presenter of one order-payment screen. Presenter calls cover the checks
 * before ordering (user, payment options, store status, menu), placing the order, creating a
 * payment id for an existing order id, and checking that order against a transaction id. The view
 * gets matching toggles, success or failure callbacks and messages.
 */
package com.dalrarel.ui.payment.ayoohPayment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface AyoohPaymentContract {

    interface PaymentView : BaseView<PaymentPresenter> {
        fun showHideCOD(isShow: Boolean)
        fun showHideOnline(isShow: Boolean)
        fun storeClosed()
        fun storeRadiusSuccess()
        fun menuItemPriceChanged()
        fun placeOrderSuccess(orderId: String, stTxId: String)
        fun showMsg(stMsg: String)
        fun selectOneButton()
        fun generatePaymentIDSuccess(redirecturl: String?, trans_ref: String?)
        fun paymentFailed(message: String?)
        fun onOrderStatusSuccess()
    }

    interface PaymentPresenter : BasePresenter {
        fun getUserDetail()
        fun checkPaymentOptions()
        fun getStoreStatus()
        fun checkStoreMenu()
        /**
         * paymentType may be null.
         */
        fun placeOrder(stAppVersion: String, stNotes: String, paymentType: AyoohPaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean)
        fun generatePaymentId(orderID: String)
        fun checkOrderStatus(orderId: String, txnId: String)
    }
}
