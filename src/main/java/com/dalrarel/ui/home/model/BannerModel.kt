/*
 * Parses a banner reply: a code, a message and a nullable list of id and image entries.
 */
package com.dalrarel.ui.home.model

data class BannerModel(val code: Int = 0, val msg: String = "", val result: ArrayList<ResultMain>? = arrayListOf()) {
    data class ResultMain(val id: String? = "", val image: String? = "")
}
