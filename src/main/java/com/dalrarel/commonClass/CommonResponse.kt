/*
 * Holds a reply's numeric code and message; they default to 0 and "" when the constructor is given
 * neither.
 */
package com.dalrarel.commonClass

data class CommonResponse(val code: Int = 0, val msg: String = "")
