package com.dalrarel.ui.orderStatus

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel
import com.dalrarel.ui.orderStatus.model.OrderStatusModel
import com.dalrarel.utility.checkStringValue

/**
 * Loads an order through view_order_details and turns its dates into the status steps: a step is
 * done once its date is set. Deliveries and pickups have four steps, a cancelled order two.
 */
class OrderStatusPresenter(view: OrderStatusContract.OrderStatusView, var dependenciesProvider: DependenciesProvider, val mContext: Context) :
    LifecycleAwarePresenter<OrderStatusContract.OrderStatusView>(view as LifecycleOwner), OrderStatusContract.OrderStatusPresenter {

    override fun getOrderStatus(orderId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline() && orderId.isNotEmpty()) {
            val args = HashMap<String, String>()
            args["vendor_id"] = "40922"
            args["is_langauge"] = AppUtils.stLanguage
            args["order_id"] = orderId
            view.showProgress()
            dependenciesProvider.apisManager.getOrderDetails(args, object : ApiCommonCallback<OrderDetailsMainModel>() {
                override fun onSuccess(response: OrderDetailsMainModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    val model = response.result?.getOrNull(0)
                    if (response.code == 200 && model != null) view.setOrderStatus(model, getSteps(model))
                    else view.showMessage(response.msg)
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else
            view.showMessage(R.string.no_internet_connection)
    }

    fun getSteps(model: OrderDetailsMainModel.OrderDetailsResult): List<OrderStatusModel> {
        val isPickup = model.delivery_pickup_types.equals("Pickup", true)
        val steps = mutableListOf(OrderStatusModel(isDone = true, status = mContext.getString(R.string.status_placed), statusMsg = checkStringValue(model.order_date, "")))
        if (checkStringValue(model.cancelled_date) || model.order_status.equals("Cancelled", true)) {
            steps.add(OrderStatusModel(isDone = true, status = mContext.getString(R.string.status_cancelled),
                statusMsg = checkStringValue(model.cancelled_desc, checkStringValue(model.cancelled_date, ""))))
            return steps
        }
        steps.add(step(R.string.status_confirmed, model.confirm_date))
        steps.add(if (isPickup) step(R.string.status_ready, model.arrived_date) else step(R.string.status_on_the_way, model.ontheway_date))
        steps.add(step(if (isPickup) R.string.status_picked_up else R.string.status_delivered, model.delivered_date))
        return steps
    }

    private fun step(title: Int, date: String?) =
        OrderStatusModel(isDone = checkStringValue(date), status = mContext.getString(title), statusMsg = checkStringValue(date, ""))
}
