/*
 * Models a card-list reply: a status code, a message and the cards, each carrying its details plus
 * a selection flag.
 */
package com.dalrarel.ui.payment.stripePayment.selectCard

data class SelectCardResponse (
    var code: Int = 0,
    var msg:String = "",
    var result: ArrayList<CardModel> = ArrayList(),
){
    /**
     * isSelect only reads select, so selection changes by assigning select.
     */
    data class CardModel(
        var id: String = "",
        var brand: String = "",
        var country: String = "",
        var exp_month: String = "",
        var exp_year: String = "",
        var last4: String = "",
        var default_card: String = "",
        var select: Boolean = false
    ) { val isSelect get() = select }
}
