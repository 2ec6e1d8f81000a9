/*
 * A recharge status reply carrying only a code and a message.
 */
package com.dalrarel.ui.wallet.addWallet.model

data class RechargeStatusModel(val code: Int = 0, val msg: String? = "")
