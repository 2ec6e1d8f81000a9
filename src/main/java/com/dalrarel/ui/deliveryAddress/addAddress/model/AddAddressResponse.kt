/*
 * Holds a reply's status code and message; missing fields default to 0 and empty.
 */
package com.dalrarel.ui.deliveryAddress.addAddress.model

data class AddAddressResponse(val code: Int = 0, val msg: String = "")
