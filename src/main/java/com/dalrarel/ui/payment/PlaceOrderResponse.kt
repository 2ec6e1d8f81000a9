/*
 * Place-order reply; every field defaults to 0 or empty, and both pay URLs are nullable.
 */
package com.dalrarel.ui.payment

data class PlaceOrderResponse(var code: Int = 0, var msg: String = "",
                              var result: String = "",
                              var webpayurl: String? = "",
                              var sslcommerzpayurl: String? = ""
)
