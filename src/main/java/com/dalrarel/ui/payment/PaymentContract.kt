/*
 * Declares the view-presenter pair for the payment screen: the presenter exposes requests (payment
 * id, order placement, order status, user, default card, store and menu checks) and the view
 * receives their outcomes as callbacks. A placed order comes back through placeOrderSuccess with
 * its order id, transaction id and remaining amount.
 */
package com.dalrarel.ui.payment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardResponse

interface PaymentContract {

    interface PaymentView : BaseView<PaymentPresenter> {
        fun menuItemPriceChanged()
        fun storeClosed()
        fun selectOneButton()
        fun stripePaymentCompleted()
        fun onOrderStatusSuccess()
        fun placeOrderSuccess(orderId: String, stTxId: String, remainingAmount: String)
        fun storeRadiusSuccess()
        fun showMsg(stMsg: String)
        fun resultDefaultCard(model: SelectCardResponse.CardModel)
        fun noCardAvailable()
        fun showHideWallet(isShow: Boolean)
        fun showHideCOD(isShow: Boolean)
        fun showHideOnline(isShow: Boolean)
    }

    interface PaymentPresenter : BasePresenter {
        fun generatePaymentId(stAppVersion: String, stNotes: String, paymentType: PaymentActivity.PaymentOption?, isContactLessDelivery: Boolean, isWalletSelect: Boolean)
        /**
         * Takes the same inputs as generatePaymentId plus a paymentTransactionId; paymentType may
         * be null.
         */
        fun placeOrder(stAppVersion: String, stNotes: String, paymentType: PaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean, isWalletSelect: Boolean)
        fun checkOrderStatus(orderId: String)
        fun getUserDetail()
        fun getDefaultCard()
        fun getStoreStatus()
        fun checkPaymentOptions()
        fun checkStoreMenu()
        fun addPayment(orderId: String)
    }

}
