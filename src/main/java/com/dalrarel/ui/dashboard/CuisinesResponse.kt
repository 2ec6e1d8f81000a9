/*
 * The server's cuisine list. result is non-null and defaults to empty.
 */
package com.dalrarel.ui.dashboard

data class CuisinesResponse(val code: Int = 0, val msg: String = "", val result: ArrayList<CuisinesModel> = arrayListOf()) {
    data class CuisinesModel(val id: String? = "", val name: String? = "")
}
