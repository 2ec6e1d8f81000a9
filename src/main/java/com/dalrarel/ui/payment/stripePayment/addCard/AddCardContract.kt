/*
 * addCard sends a card token, and the view is told through cardAdded.
 */
package com.dalrarel.ui.payment.stripePayment.addCard

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface AddCardContract {

    interface AddCardView : BaseView<AddCardPresenter> {
        fun cardAdded()
    }

    interface AddCardPresenter : BasePresenter {
        fun addCard(token: String)
    }
}
