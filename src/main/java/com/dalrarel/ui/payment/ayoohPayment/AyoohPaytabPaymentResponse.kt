/*
 * Holds the fields of a payment response: a numeric code, optional strings, and non-null customer
 * and shipping details that share one type.
 */
package com.dalrarel.ui.payment.ayoohPayment

data class AyoohPaytabPaymentResponse(
    val code: Int,
    val message: String?,
    val tran_ref: String?,
    val tran_type: String?,
    val cart_id: String?,
    val cart_description: String?,
    val cart_currency: String?,
    val cart_amount: String?,
    val callback: String?,
    val redirect_url: String?,
    val customer_details: CustomerDetailsPaytabResponse,
    val shipping_details: CustomerDetailsPaytabResponse
)
