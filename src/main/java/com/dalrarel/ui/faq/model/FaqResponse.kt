/*
 * Holds a reply's status code and message; missing fields default to 0 and empty.
 */
package com.dalrarel.ui.faq.model

data class FaqResponse(val code: Int = 0, val msg: String = "")
