/*
 * One row of the status list: whether it is done, its title and its message.
 */
package com.dalrarel.ui.orderStatus.model

data class OrderStatusModel(val isDone: Boolean = false, val status: String = "", val statusMsg: String = "")
