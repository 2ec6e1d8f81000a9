/*
 * Declares a payment screen's view and presenter. Besides the usual checks and placeOrder,
 * callAPICharge takes a token and callAPIChargeFinalAPI takes a charge id. The view receives
 * either omiseChargesSuccess with a transaction id or omiseChargesPendingOrder with a charge id
 * and an authorizeURL.
 */
package com.dalrarel.ui.payment.zippbikePayment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface ZippBikePaymentContract {

    interface PaymentView : BaseView<PaymentPresenter> {
        fun showHideCOD(isShow: Boolean)
        fun showHideOnline(isShow: Boolean)
        fun storeClosed()
        fun storeRadiusSuccess()
        fun menuItemPriceChanged()
        fun placeOrderSuccess(orderId: String, stTxId: String)
        fun showMsg(stMsg: String)
        fun omiseChargesSuccess(stTransactionId: String)
        fun omiseChargesPendingOrder(chargeId: String, authorizeURL: String)
    }

    interface PaymentPresenter : BasePresenter {
        fun getUserDetail()
        fun checkPaymentOptions()
        fun getStoreStatus()
        fun checkStoreMenu()
        fun placeOrder(stAppVersion: String, stNotes: String, paymentType: ZippBikePaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean)
        fun callAPICharge(token: String)
        fun callAPIChargeFinalAPI(stChargesId: String)
    }
}
