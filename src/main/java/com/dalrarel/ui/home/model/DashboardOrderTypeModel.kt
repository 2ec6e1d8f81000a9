package com.dalrarel.ui.home.model

/**
 * One choice of the order-type strip; type is the AppUtils.ORDER_TYPE value it selects.
 */
data class DashboardOrderTypeModel(val title: String = "", val type: String = "")
