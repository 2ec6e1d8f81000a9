/*
 * Links an order-details view and presenter: getOrderDetails takes the order id, and the view gets
 * the parsed OrderDetailsResult through setOrderDetails.
 */
package com.dalrarel.ui.orderDetails

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel

interface OrderDetailsContract {

    interface OrderDetailsView : BaseView<OrderDetailsPresenter> {
        fun setOrderDetails(model: OrderDetailsMainModel.OrderDetailsResult)
    }

    interface OrderDetailsPresenter : BasePresenter {
        fun getOrderDetails(orderId: String)
    }
}
