/*
 * Declares a payment screen's view and presenter. The presenter checks the user, the options, the
 * store and the menu, and places the order. The view's success call carries an order id and a
 * transaction id, and selectOneButton is part of the view.
 */
package com.dalrarel.ui.payment.grocyderPayment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface GrocyderPaymentContract {

    interface GrocyderPaymentView : BaseView<GrocyderPaymentPresenter> {
        fun showHideCOD(isShow: Boolean)
        fun showHideOnline(isShow: Boolean)
        fun storeClosed()
        fun storeRadiusSuccess()
        fun menuItemPriceChanged()
        fun placeOrderSuccess(orderId: String, stTxId: String)
        fun showMsg(stMsg: String)
        fun selectOneButton()
    }

    interface GrocyderPaymentPresenter : BasePresenter {
        fun getUserDetail()
        fun checkPaymentOptions()
        fun getStoreStatus()
        fun checkStoreMenu()
        fun placeOrder(stAppVersion: String, stNotes: String, paymentType: GrocyderPaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean)
        /**
         * Unlike placeOrder, this takes the app version, the notes and the payment type, but no
         * order id.
         */
        fun generatePaymentId(stAppVersion: String, stNotes: String, paymentType: GrocyderPaymentActivity.PaymentOption?)
    }
}
