package com.dalrarel.ui.payment.guantapPayment.cardPayment

/*
* CardTypeModel model for card types list.
* */
data class CardTypeModel(
    var regExpression: String,
    var cardType: String,
    var icon: Int
)
