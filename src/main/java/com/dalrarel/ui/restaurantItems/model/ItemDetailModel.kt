/*
 * Holds a reply's code, its message and a list of menu items.
 */
package com.dalrarel.ui.restaurantItems.model

data class ItemDetailModel(val code: Int = 0, val msg: String = "",
                           val result: ArrayList<RestaurantItemModel.ItemModel.MenuItemDetail> = arrayListOf())
