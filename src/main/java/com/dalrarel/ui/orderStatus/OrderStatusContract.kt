package com.dalrarel.ui.orderStatus

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel
import com.dalrarel.ui.orderStatus.model.OrderStatusModel

interface OrderStatusContract {

    interface OrderStatusView : BaseView<OrderStatusPresenter> {
        fun setOrderStatus(model: OrderDetailsMainModel.OrderDetailsResult, list: List<OrderStatusModel>)
    }

    interface OrderStatusPresenter : BasePresenter {
        fun getOrderStatus(orderId: String)
    }
}
