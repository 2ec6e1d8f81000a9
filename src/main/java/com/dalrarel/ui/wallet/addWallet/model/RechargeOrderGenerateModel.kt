/*
 * A recharge order reply: code and msg, plus the recharge's transaction id, recharge id and link.
 */
package com.dalrarel.ui.wallet.addWallet.model

data class RechargeOrderGenerateModel(val code: Int = 0, val msg: String? = "", val result: Recharge? = null) {
    data class Recharge(val transaction_id: String? = "", val recharge_id: String? = "", val recharge_link: String? = "")
}
