/*
 * Holds a reply's status code and message; missing fields default to 0 and empty.
 */
package com.dalrarel.ui.history

data class GetReOrderResponse(val code: Int = 0, val msg: String = "")
