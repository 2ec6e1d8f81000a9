/*
 * Shows one order. onCreate reads the id, titles the header and asks a new OrderDetailsPresenter
 * for the details, passing itself as the view. setOrderDetails then fills the text rows, the
 * derived discount and the item list. Text falls back to empty strings and amounts fall back to
 * "0" when a field is missing.
 */
package com.dalrarel.ui.orderDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.databinding.ActivityOrderDetailsBinding
import com.dalrarel.databinding.ItemOrderDetailsListBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel.OrderDetailsResult.RestaurantItemDetail
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/**
 * An order's store, items, amounts and address from view_order_details; opened with extra "OrderId".
 */
class OrderDetailsActivity : BaseActivity(), OrderDetailsContract.OrderDetailsView {
    private lateinit var mBinding: ActivityOrderDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        changeStatusBarColor()
        // A missing extra becomes an empty id, which still goes to the title and the request.
        val orderId = checkStringValue(intent.getStringExtra("OrderId"), "")
        mBinding.layoutOrderDetailsHeader.textViewTitle.text = getString(R.string.order_number, orderId)
        mBinding.layoutOrderDetailsHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.recyclerViewOrderDetails.layoutManager = LinearLayoutManager(this)
        // The presenter is not stored in a field; it holds this activity as its view.
        OrderDetailsPresenter(this, DependenciesProvider.getInstance()).getOrderDetails(orderId)
    }

    override fun setOrderDetails(model: OrderDetailsMainModel.OrderDetailsResult) {
        mBinding.tvOrderDetailsStore.text = checkStringValue(model.restaurant_name, "")
        mBinding.tvOrderDetailsDate.text = checkStringValue(model.order_date, "")
        mBinding.tvOrderDetailsAddress.text = checkStringValue(model.delivery_address, "")
        mBinding.tvOrderDetailsPayment.text = checkStringValue(model.payment_method, "")
        mBinding.tvOrderDetailsSubTotal.text = amount(model.sub_total)
        mBinding.tvOrderDetailsDeliveryFee.text = amount(model.delivery_fee)
        // The tax row shows service_fee.
        mBinding.tvOrderDetailsTax.text = amount(model.service_fee)
        // discount_price holds the total after the discount, so what was taken off is worked out from the rows
        val charged = listOf(model.sub_total, model.delivery_fee, model.service_fee).sumOf { number(it) }
        // For example, sub_total 100, delivery_fee 10, service_fee 5 and total_amount 95 give 115
        // - 95 = 20, shown as the discount; with no discount the result is 0.
        mBinding.tvOrderDetailsDiscount.text = AppUtils.getAmountWithCurrency(charged - number(model.total_amount))
        mBinding.tvOrderDetailsTotal.text = amount(model.total_amount)
        // A new adapter replaces any earlier one each time details arrive.
        mBinding.recyclerViewOrderDetails.adapter = ItemAdapter(model.restaurant_item_details)
    }

    /**
     * Formats a text amount with the currency, using "0" when the text is missing.
     */
    private fun amount(value: String?) = AppUtils.getAmountWithCurrency(checkStringValue(value, "0"))

    private fun number(value: String?) = value?.toDoubleOrNull() ?: 0.0

    /**
     * It is an inner class so that binding can call the activity's amount().
     */
    inner class ItemAdapter(val list: List<RestaurantItemDetail>) : RecyclerView.Adapter<ItemAdapter.Holder>() {
        inner class Holder(val binding: ItemOrderDetailsListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemOrderDetailsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = list[position]
            holder.binding.tvItemOrderDetailsName.text = checkStringValue(item.restaurant_menu_item_name, "")
            // The quantity tries item_quantity, then quantity, then "1", and is shown as, for
            // example, "x2".
            holder.binding.tvItemOrderDetailsQty.text = "x" + checkStringValue(item.item_quantity, checkStringValue(item.quantity, "1"))
            // The amount tries amount, then price, then "0", before currency formatting.
            holder.binding.tvItemOrderDetailsAmount.text = amount(checkStringValue(item.amount, checkStringValue(item.price, "0")))
        }
    }
}
