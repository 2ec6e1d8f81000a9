/*
 * A reply with a code, an order id and a message, defaulting to 0 and empty strings.
 */
package com.dalrarel.ui.payment

data class GeneratePaymentResponse(val code: Int = 0, val order_id: String = "", val message: String = "")
