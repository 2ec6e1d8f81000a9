/*
 * Declares a payment screen's view and presenter. placeOrder adds an isWalletSelect flag to the
 * usual arguments, and the view can show or hide a wallet option. The success call carries an
 * order id, a transaction id and a webPayURL.
 */
package com.dalrarel.ui.payment.webviewCommonPayment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface WebviewCommonPaymentContract {

    interface PaymentView : BaseView<PaymentPresenter> {
        fun showHideCOD(isShow: Boolean)
        fun showHideOnline(isShow: Boolean)
        fun storeClosed()
        fun storeRadiusSuccess()
        fun menuItemPriceChanged()
        fun placeOrderSuccess(orderId: String, stTxId: String, webPayURL: String)
        fun showMsg(stMsg: String)
        fun selectOneButton()
        fun showHideWallet(isShow: Boolean)
    }

    interface PaymentPresenter : BasePresenter {
        fun getUserDetail()
        fun checkPaymentOptions()
        fun getStoreStatus()
        fun checkStoreMenu()
        fun placeOrder(stAppVersion: String, stNotes: String, paymentType: WebviewCommonPaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean, isWalletSelect: Boolean)
    }
}
