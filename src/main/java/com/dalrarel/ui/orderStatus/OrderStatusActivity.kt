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
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel
import com.dalrarel.ui.orderStatus.model.OrderStatusModel
import com.dalrarel.ui.trackOrder.TrackOrderActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/**
 * An order's status steps, opened with extra "OrderId". A "pushNotification" broadcast for the
 * same order reloads them; the live-track link opens TrackOrderActivity.
 */
class OrderStatusActivity : BaseActivity(), OrderStatusContract.OrderStatusView, OrderStatusAdapter.OnDriverCall {
    private lateinit var mBinding: ActivityOrderStatusBinding
    private lateinit var presenter: OrderStatusContract.OrderStatusPresenter
    private var orderId = ""

    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (orderId == intent.getStringExtra("sender_id")) presenter.getOrderStatus(orderId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_status)
        changeStatusBarColor()
        orderId = checkStringValue(intent.getStringExtra("OrderId"), "")
        presenter = OrderStatusPresenter(this, DependenciesProvider.getInstance(), this)
        mBinding.layoutOrderStatusHeader.textViewTitle.text = getString(R.string.order_status_title)
        mBinding.tvOrderStatusOrderId.text = getString(R.string.order_number, orderId)
        mBinding.recyclerViewOrderStatus.layoutManager = LinearLayoutManager(this)
        mBinding.layoutOrderStatusHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.tvOrderStatusDetails.setSafeOnClickListener {
            startActivity(Intent(this, OrderDetailsActivity::class.java).putExtra("OrderId", orderId))
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, IntentFilter("pushNotification"))
        presenter.getOrderStatus(orderId)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        super.onDestroy()
    }

    override fun setOrderStatus(model: OrderDetailsMainModel.OrderDetailsResult, list: List<OrderStatusModel>) {
        mBinding.tvOrderStatusStore.text = checkStringValue(model.restaurant_name, "")
        mBinding.recyclerViewOrderStatus.adapter = OrderStatusAdapter(this, list, this,
            !model.delivery_pickup_types.equals("Pickup", true), if (checkStringValue(model.driverid)) "1" else "0")
    }

    override fun onCallToDriver() {
        startActivity(Intent(this, TrackOrderActivity::class.java).putExtra("OrderData", HistoryNewModel.OrderModel(id = orderId)))
    }
}
