/*
 * Declares a payment screen's view and presenter. The presenter checks the user, the payment
 * options, the store status and the menu, then places the order. The view's success call carries
 * only an order id and a transaction id.
 */
package com.dalrarel.ui.payment.trolleymatePayment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface TrolleyMatePaymentContract {

    interface PaymentView : BaseView<PaymentPresenter> {
        fun showHideCOD(isShow: Boolean)
        fun showHideOnline(isShow: Boolean)
        fun storeClosed()
        fun storeRadiusSuccess()
        fun menuItemPriceChanged()
        fun placeOrderSuccess(orderId: String, stTxId: String)
        fun showMsg(stMsg: String)
    }

    interface PaymentPresenter : BasePresenter {
        fun getUserDetail()
        fun checkPaymentOptions()
        fun getStoreStatus()
        fun checkStoreMenu()
        fun placeOrder(stAppVersion: String, stNotes: String, paymentType: TrolleyMatePaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean)
    }
}
