/*
 * Declares the contract between the wallet recharge screen and its presenter. The presenter takes
 * an amount to validate, recharge and status-check requests with transaction and order ids, and
 * saved-card requests. The view receives validation error states, saved-card results, recharge
 * payment data and recharge success.
 */
package com.dalrarel.ui.wallet.addWallet

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardResponse
import com.dalrarel.utility.ValidationUtils

interface AddWalletContract {

    interface AddWalletView : BaseView<AddWalletPresenter> {
        fun onRechargeSuccess()
        fun showErrorState(state: ValidationUtils.AddWalletMoney)
        fun razorpayForRecharge(stTxnId : String,stOrderId : String, stRechargeId : String,stAmount : String, rechargeLink : String)
        fun rechargeWallet()
        fun noSavedCard()
        fun resultDefaultCard(cardList: ArrayList<SelectCardResponse.CardModel>)
        fun onSetDefaultCard(position: Int)


    }

    interface AddWalletPresenter : BasePresenter {
        fun rechargeWallet(stTxnId : String, stOrderId: String, stAmount: String)
        /**
         * Takes the recharge and transaction ids, the same values razorpayForRecharge hands to the
         * view.
         */
        fun checkRechargeStatus(stRechargeId: String,stTxnId: String)
        fun checkValidation(stAmount: String)
        fun getAllCard()
        fun setDefaultCard(cardModel: SelectCardResponse.CardModel, position: Int)
    }
}
