/*
 * Holds optional name, contact and address fields for customer or shipping details.
 */
package com.dalrarel.ui.payment.ayoohPayment

data class CustomerDetailsPaytabResponse(
    val name: String?,
    val email: String?,
    val phone: String?,
    val street1: String?,
    val city: String?,
    val state: String?,
    val country: String?
)
