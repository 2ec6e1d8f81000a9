/*
 * Runs checkout as a chain of view callbacks. Checkout needs a time, then an address, then calls
 * getStoreStatus. storeOpen follows and calls getStoreRadius, but only when an address is set.
 * storeRadiusOpen then opens PaymentActivity. The chosen slot is not kept here; it is written to
 * AppUtils.SCHEDULE_ORDER and OrderCalculation's SELECTED_DATE and SELECTED_TIME. The total is
 * recomputed from OrderCalculation on each request.
 */
package com.dalrarel.ui.summary

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.commonClass.TimeUtils
import com.dalrarel.databinding.ActivitySummaryBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.payment.PaymentActivity
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.ui.summary.scheduleOrder.timeSlot.TimeSlotFragment
import com.dalrarel.ui.summary.scheduleOrderNew.OrderScheduleNewBottomSheet
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog

/**
 * Order summary for the cart's store: primary address, promo code and a day and slot, then store
 * status and radius before the payment screen. The slot is the one chosen in the schedule sheet,
 * or else the one chosen on the shown page of the day pages (one TimeSlotFragment a day).
 */
class SummaryActivity : BaseActivity(), SummaryContract.SummaryView, OrderScheduleNewBottomSheet.OnTimeSchedule {

    private lateinit var mBinding: ActivitySummaryBinding
    private lateinit var presenter: SummaryContract.SummaryPresenter
    /**
     * OrderCalculation.restaurantModel must already be set when the activity is constructed, or
     * this initialiser throws.
     */
    private val restaurantModel = OrderCalculation.restaurantModel!!
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    private lateinit var dayPages: List<TimeSlotFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_summary)
        changeStatusBarColor()
        presenter = SummaryPresenter(this, DependenciesProvider.instance)
        // Shows the starting total; false keeps the promo message from appearing for it.
        completeCalculatePromoCode(false)
        // The primary address is fetched only when ORDER_TYPE is not "0" and userDetails is set;
        // otherwise addressModel stays null and checkout skips the address check.
        if (AppUtils.ORDER_TYPE != "0" && DependenciesProvider.instance.userDetails != null)
            presenter.getPrimaryAddress()

        // Fifteen day pages; is_same_day_delivery is compared with "1" as its fallback, and the
        // result goes to TimeUtils with the count.
        dayPages = TimeUtils.getDateWithFormatted(
            this, 15, checkStringValue(restaurantModel.is_same_day_delivery, "1") == "1"
        ).mapIndexed { i, day ->
            // After rotation the pager's restored pages are the ones shown, so they are kept.
            supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vpSummaryDays}:$i") as? TimeSlotFragment ?: TimeSlotFragment(day)
        }
        mBinding.vpSummaryDays.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = dayPages.size
            override fun getItem(position: Int) = dayPages[position]
            override fun getPageTitle(position: Int) = dayPages[position].getSelectedDateTitle()
        }
        mBinding.tvSummaryTime.setSafeOnClickListener {
            OrderScheduleNewBottomSheet(this).show(supportFragmentManager, "schedule")
        }
        mBinding.tvSummaryApply.setSafeOnClickListener {
            // An empty field is rejected here; otherwise the code, the store id and the current
            // item subtotal as text, e.g. 12.5 as "12.5", go to the presenter.
            if (mBinding.edSummaryPromoCode.text.isEmpty())
                showMessage(R.string.validation_promo_code)
            else
                presenter.applyPromoCode(
                    mBinding.edSummaryPromoCode.text.toString(),
                    checkStringValue(restaurantModel.restaurant_id, ""),
                    "".plus(OrderCalculation.calculateOrderData().itemSubTotal)
                )
        }
        mBinding.tvSummaryCheckout.setSafeOnClickListener {
            // Only the page shown now is read, so a slot ticked on another day page is ignored.
            val page = dayPages[mBinding.vpSummaryDays.currentItem]
            // When the sheet has set no time, a slot ticked on the shown page fills it through the
            // same onTimeSelect the sheet calls.
            if (mBinding.tvSummaryTime.text.isEmpty() && page.getSelectedData().isNotEmpty())
                onTimeSelect(page.getSelectedDateTitle(), page.getSelectedData(), page.getDateWithFormat())
            // Still no time means no slot anywhere, so the schedule sheet opens instead; the
            // address is checked only once a time exists.
            if (mBinding.tvSummaryTime.text.isEmpty())
                mBinding.tvSummaryTime.performClick()
            else if (AppUtils.ORDER_TYPE != "0" && addressModel == null)
                showMessage(R.string.plz_select_address)
            else
                presenter.getStoreStatus(checkStringValue(restaurantModel.restaurant_id, ""))
        }
    }

    override fun onTimeSelect(stSelectDate: String, stSelectTime: String, stDate: String) {
        mBinding.tvSummaryTime.text = stSelectDate.plus(", ").plus(stSelectTime)
        // ASAP is recognised by exact match with the localized R.string.asap text.
        val isAsap = stSelectTime == resources.getString(R.string.asap)
        // ASAP clears the flag and both sent values. Any other slot sets the flag to "1" and sends
        // its date and start, e.g. "10:00 - 10:30" sends the time made from "10:00".
        AppUtils.SCHEDULE_ORDER = if (isAsap) "" else "1"
        OrderCalculation.SELECTED_DATE = if (isAsap) "" else TimeUtils.getSendableDateInAPI(stDate)
        OrderCalculation.SELECTED_TIME =
            if (isAsap) "" else TimeUtils.getSendableTimeInAPI(stSelectTime.substringBefore(" - "))
    }

    override fun onSuccessResponse(addressModel: AddressResponse.AddressModel?) {
        // A null address is handled as no address and clears any earlier one.
        if (addressModel == null) return noAddressFound()
        this.addressModel = addressModel
        mBinding.tvSummaryAddress.text = checkStringValue(addressModel.shiping_address, "")
    }

    override fun noAddressFound() {
        addressModel = null
        mBinding.tvSummaryAddress.text = resources.getString(R.string.addAddress)
    }

    override fun onPromoCodeSuccess(promoCodeModel: PromoCodeResponse.PromoCodeModel) {
        this.promoCodeModel = promoCodeModel
        // Earlier discount and cashback are zeroed, so the presenter's calculation starts from
        // zero rather than from a previous code's amounts.
        OrderCalculation.discountPrice = 0.0
        OrderCalculation.cashbackPrice = 0.0
        presenter.calculatePromoCode(promoCodeModel)
    }

    override fun completeCalculatePromoCode(isFromPresenter: Boolean) {
        if (isFromPresenter) showMessage(R.string.promoCodeMsg)
        mBinding.tvSummaryTotal.text =
            AppUtils.getAmountWithCurrency(OrderCalculation.calculateOrderData().totalPrice)
    }

    override fun storeOpen() {
        // Without an address, e.g. for order type "0", the radius check is skipped and payment
        // opens directly.
        if (addressModel != null)
            presenter.getStoreRadius(checkStringValue(restaurantModel.restaurant_id, ""), addressModel!!)
        else
            storeRadiusOpen()
    }

    override fun storeClosed() {
        // The message uses AppUtils.stRestaurantName, which SplashPresenter sets from the
        // settings, not this store's name.
        showDialog(resources.getString(R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName))
    }

    override fun storeRadiusOpen() {
        val intent = Intent(this, PaymentActivity::class.java)
        // Notes are always empty and contactless delivery is always false from here; address and
        // promo are added only when present.
        intent.putExtra("notes", "")
        if (addressModel != null) intent.putExtra("addressModel", addressModel!!)
        if (promoCodeModel != null) intent.putExtra("promoCodeModel", promoCodeModel!!)
        intent.putExtra("contactlessDelivery", false)
        startActivity(intent)
    }

    override fun storeRadiusClosed(msg: String) {
        showDialog(msg)
    }
}
