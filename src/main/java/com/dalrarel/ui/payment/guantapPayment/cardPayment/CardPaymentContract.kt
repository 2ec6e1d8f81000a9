/*
 * Declares a card-entry payment's view and presenter. getCardTypeList returns its list directly
 * rather than through the view. checkCardData takes the raw card fields for an order, and
 * checkOrderStatus takes a CardDataModel. The view hears back through showMsg or
 * onOrderStatusSuccess.
 */
package com.dalrarel.ui.payment.guantapPayment.cardPayment

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.payment.guantapPayment.CardDataModel

interface CardPaymentContract {

    interface CardPaymentView : BaseView<CardPaymentPresenter> {
        fun showMsg(stMsg: String)
        fun onOrderStatusSuccess()
    }

    interface CardPaymentPresenter : BasePresenter {
        fun getCardTypeList(): List<CardTypeModel>
        fun checkCardData(orderId: String, cardNumber: String, expiryDate: String, cardCVV: String, cardHolderName: String)
        fun checkOrderStatus(orderId: String, cardDataModel: CardDataModel)
    }
}
