/*
 * A reply holding only a numeric code and a message, both defaulted.
 */
package com.dalrarel.ui.orderStatus.model

data class CheckRateUsResponse(val code: Int = 0, val msg: String = "")
