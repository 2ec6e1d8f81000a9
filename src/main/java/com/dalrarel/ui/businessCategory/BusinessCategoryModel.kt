/*
 * The server's category answer. result defaults to an empty list but may be null.
 */
package com.dalrarel.ui.businessCategory

data class BusinessCategoryModel(val code: Int = 0, val msg: String = "", val result: ArrayList<Category>? = arrayListOf()) {
    data class Category(val id: String? = "", val name: String? = "", val image: String? = "")
}
