/*
 * A wallet history reply; result defaults to empty, which the screen shows as no history.
 */
package com.dalrarel.ui.wallet

data class WalletHistoryResponse(val code: Int = 0, val msg: String = "", val result: ArrayList<WalletTransaction> = arrayListOf()) {
    data class WalletTransaction(val amount: String? = "", val description: String? = "", val date: String? = "")
}
