package com.dalrarel.ui.deliveryAddress.addAddress

/**
 * tagTitle is a string resource id; tagName is the clarification sent to the server.
 */
data class AddressTagModel(val tagTitle: Int = 0, val tagName: String = "", var isSelected: Boolean = false)
