/*
 * Pairs the order-tracking screen with its presenter. The presenter is asked for an order's
 * details and its driver's location by order id, and the view has setters for both and a reset.
 */
package com.dalrarel.ui.trackOrder

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel

interface TrackOrderContract {

    interface TrackOrderView : BaseView<TrackOrderPresenter> {
        fun setOrderDetails(model: OrderDetailsMainModel.OrderDetailsResult)
        fun setDriverLocation(model: DriverLocationResponse.DriverLocationModel)
        fun resetData()
    }

    interface TrackOrderPresenter : BasePresenter {
        fun getOrderDetails(orderId: String)
        fun getDriverLocation(orderId: String)
    }
}
