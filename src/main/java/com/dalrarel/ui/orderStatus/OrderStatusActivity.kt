/*
 * onCreate reads the order id, creates the presenter, registers a local receiver and requests
 * details. The details reach setOrderDetails, and getSteps turns them into OrderStatusModel rows
 * for OrderStatusAdapter. orderId and presenter are shared by onCreate, the receiver and the
 * adapter's driver callback. The receiver is removed in onDestroy.
 */
package com.dalrarel.ui.orderStatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityOrderStatusBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.history.HistoryNewModel
import com.dalrarel.ui.orderDetails.OrderDetailsActivity
import com.dalrarel.ui.orderDetails.OrderDetailsContract
import com.dalrarel.ui.orderDetails.OrderDetailsPresenter
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel
import com.dalrarel.ui.orderStatus.model.OrderStatusModel
import com.dalrarel.ui.trackOrder.TrackOrderActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/**
 * An order's status steps, opened with extra "OrderId": a step is done once its date is set; deliveries
 * and pickups have four steps, a cancelled order two. A "pushNotification" broadcast for the same order
 * reloads them; the live-track link opens TrackOrderActivity.
 */
class OrderStatusActivity : BaseActivity(), OrderDetailsContract.OrderDetailsView, OrderStatusAdapter.OnDriverCall {
    private lateinit var mBinding: ActivityOrderStatusBinding
    /**
     * Set in onCreate before the receiver is registered, so onReceive never finds it
     * uninitialised.
     */
    private lateinit var presenter: OrderDetailsContract.OrderDetailsPresenter
    private var orderId = ""

    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without sender_id never matches, because orderId is a non-null String; a
            // match simply fetches again and rebuilds the list.
            if (orderId == intent.getStringExtra("sender_id")) presenter.getOrderDetails(orderId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_status)
        changeStatusBarColor()
        orderId = checkStringValue(intent.getStringExtra("OrderId"), "")
        presenter = OrderDetailsPresenter(this, DependenciesProvider.getInstance())
        mBinding.layoutOrderStatusHeader.textViewTitle.text = getString(R.string.order_status_title)
        mBinding.tvOrderStatusOrderId.text = getString(R.string.order_number, orderId)
        mBinding.recyclerViewOrderStatus.layoutManager = LinearLayoutManager(this)
        mBinding.layoutOrderStatusHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.tvOrderStatusDetails.setSafeOnClickListener {
            startActivity(Intent(this, OrderDetailsActivity::class.java).putExtra("OrderId", orderId))
        }
        // LocalBroadcastManager delivers only broadcasts sent inside this app process; it is
        // paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, IntentFilter("pushNotification"))
        presenter.getOrderDetails(orderId)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        super.onDestroy()
    }

    override fun setOrderDetails(model: OrderDetailsMainModel.OrderDetailsResult) {
        mBinding.tvOrderStatusStore.text = checkStringValue(model.restaurant_name, "")
        // The fourth argument is true for anything but a pickup; the fifth is "1" when driverid
        // passes checkStringValue and "0" otherwise.
        mBinding.recyclerViewOrderStatus.adapter = OrderStatusAdapter(this, getSteps(model), this,
            !model.delivery_pickup_types.equals("Pickup", true), if (checkStringValue(model.driverid)) "1" else "0")
    }

    private fun getSteps(model: OrderDetailsMainModel.OrderDetailsResult): List<OrderStatusModel> {
        // The match ignores case, so "pickup" counts too.
        val isPickup = model.delivery_pickup_types.equals("Pickup", true)
        // The placed step is always done and shows the order date.
        val steps = mutableListOf(OrderStatusModel(isDone = true, status = getString(R.string.status_placed), statusMsg = checkStringValue(model.order_date, "")))
        // Either a cancel date or an order_status of "Cancelled" in any case ends the list after
        // two steps, so later dates are not shown even if they are set.
        if (checkStringValue(model.cancelled_date) || model.order_status.equals("Cancelled", true)) {
            steps.add(OrderStatusModel(isDone = true, status = getString(R.string.status_cancelled),
                statusMsg = checkStringValue(model.cancelled_desc, checkStringValue(model.cancelled_date, ""))))
            return steps
        }
        // Pickups get confirmed, ready (arrived_date) and picked up; deliveries get confirmed, on
        // the way (ontheway_date) and delivered; both end on delivered_date.
        steps.add(step(R.string.status_confirmed, model.confirm_date))
        steps.add(if (isPickup) step(R.string.status_ready, model.arrived_date) else step(R.string.status_on_the_way, model.ontheway_date))
        steps.add(step(if (isPickup) R.string.status_picked_up else R.string.status_delivered, model.delivered_date))
        return steps
    }

    /**
     * Each step looks only at its own date: with confirm_date empty and ontheway_date set,
     * confirmed shows as not done while on the way shows as done.
     */
    private fun step(title: Int, date: String?) =
        OrderStatusModel(isDone = checkStringValue(date), status = getString(title), statusMsg = checkStringValue(date, ""))

    override fun onCallToDriver() {
        // The tracking screen gets an OrderModel built with only id set.
        startActivity(Intent(this, TrackOrderActivity::class.java).putExtra("OrderData", HistoryNewModel.OrderModel(id = orderId)))
    }
}
