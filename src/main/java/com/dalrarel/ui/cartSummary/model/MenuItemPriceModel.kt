/*
 * Holds a price response: per-item and per-customisation price lists, plus a status code and
 * message.
 */
package com.dalrarel.ui.cartSummary.model

data class MenuItemPriceModel(val result: ArrayList<MenuItemPrice>,val customisation: ArrayList<MenuCustomizationPrice>, val code:Int=0,val msg:String?=""){
    data class MenuItemPrice(val item_id:String?,val price:String?)
    data class MenuCustomizationPrice(val customisation_id:String?,val price:String?)
}
