/*
 * The presenter loads saved cards, sets a default card and deletes cards; the view handles the
 * loading shimmer, no internet, no data, the card response and a refresh.
 */
package com.dalrarel.ui.payment.stripePayment.selectCard

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface SelectCardContract {

    interface SelectCardView : BaseView<SelectCardPresenter> {
        fun showShimmer()
        fun hideShimmer()
        fun noInternet()
        fun onNoDataFound()
        fun onCardResponse(cardResponse: SelectCardResponse)
        fun refreshData()
    }

    interface SelectCardPresenter : BasePresenter {
        fun getAllCard()
        fun setDefaultCard(cardModel: SelectCardResponse.CardModel)
        fun deleteCard(cardModel: SelectCardResponse.CardModel)
    }
}
