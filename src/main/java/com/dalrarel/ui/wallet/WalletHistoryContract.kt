/*
 * Pairs the wallet history screen with its presenter: the presenter fetches history and user
 * details, and the view shows history, the empty state or the balance.
 */
package com.dalrarel.ui.wallet

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface WalletHistoryContract {

    interface WalletHistoryView : BaseView<WalletHistoryPresenter> {
        fun successResponse(response: WalletHistoryResponse)
        fun noHistoryFound()
        fun userDetailsApiResponse()
    }

    interface WalletHistoryPresenter : BasePresenter {
        fun getWalletHistory()
        fun getUserDetail()
    }
}
