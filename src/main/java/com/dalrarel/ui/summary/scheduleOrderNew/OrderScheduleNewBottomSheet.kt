/*
 * Shows a bottom-anchored dialog where the user picks a day and then a pickup or delivery time
 * slot for the restaurant in OrderCalculation.restaurantModel. onViewCreated builds the day list,
 * preselects the first day and loads its slots; tapping a day reloads the slots through getTiming.
 * getTiming filters the restaurant's pickup or delivery timings by weekday, chosen by
 * AppUtils.ORDER_TYPE, and turns them into TimeSlotModel rows with CalTimeUtil. On confirm,
 * dayTitle, date and the selected slot title are sent to the listener, or to the host activity
 * when there is no listener.
 */
package com.dalrarel.ui.summary.scheduleOrderNew

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.R
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CalTimeUtil
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.commonClass.TimeUtils
import com.dalrarel.databinding.BottomsheetScheduleOrderBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.summary.model.DaysModel
import com.dalrarel.ui.summary.model.StartEndModel
import com.dalrarel.ui.summary.model.TimeSlotModel
import com.dalrarel.ui.summary.scheduleOrder.timeSlot.TimeSlotAdapter
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/**
 * The listener defaults to none, so the sheet can be rebuilt after rotation or a process restore;
 * a rebuilt sheet answers its host, which implements OnTimeSchedule.
 */
class OrderScheduleNewBottomSheet(
    var listener: OnTimeSchedule? = null,
) : DialogFragment() {

    /**
     * Assigned in onCreateView; every view access after that goes through it, so nothing may touch
     * it earlier.
     */
    private lateinit var mBinding: BottomsheetScheduleOrderBinding
    /**
     * Replaced as a whole by onListingSuccess for each day, and scanned by selectedData to find
     * the chosen slot.
     */
    private var listingTime: ArrayList<TimeSlotModel> = ArrayList()
    private lateinit var dependenciesProvider: DependenciesProvider

    /**
     * dayTitle and date hold the last chosen day and are passed to onTimeSelect; they stay empty
     * when the day list is empty.
     */
    var dayTitle: String = ""
    var date: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after the dialog exists; the !! assumes the dialog has a window.
        val window: Window = requireDialog().window!!
        window.also {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Copies the current attributes so that only width, height and gravity change;
            // Gravity.BOTTOM pins the dialog to the bottom edge.
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(window.attributes)
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.gravity = Gravity.BOTTOM
            it.attributes = wlp
        }
        requireDialog().setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_schedule_order,
            container,
            false
        )
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after the call, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = true
        dependenciesProvider = DependenciesProvider.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NullPointerException if OrderCalculation.restaurantModel was not set before the
        // sheet is shown; initView and getTiming rely on it.
        restaurantModel = OrderCalculation.restaurantModel!!
        initView()
        setClickEvent()
    }

    private lateinit var restaurantModel: RestaurantMainModel.RestaurantModel

    private fun initView() {
        // Asks TimeUtils for 15 days; the flag is true when is_same_day_delivery, passed through
        // checkStringValue("1"), equals "1".
        val listDates: ArrayList<DaysModel> = TimeUtils.getDateWithFormatted(
            requireActivity(),
            15,
            restaurantModel.is_same_day_delivery.checkStringValue("1") == "1"
        )
        // With no days, no slots are loaded and dayTitle and date stay empty, so confirming shows
        // the toast.
        if (listDates.isNotEmpty()) {
            listDates[0].select = true
            getTiming(
                listDates[0],
                restaurantModel,
                restaurantModel.is_same_day_delivery.checkStringValue("1") == "1"
            )
            dayTitle = listDates[0].dayTitle
            date = listDates[0].date
        }

        mBinding.listTimeSlotDate.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = DaysAdapter(this.context, listDates, object : OnItemClick<DaysModel> {
                override fun onItemClick(position: Int, model: DaysModel) {
                    // Marks the tapped day selected and records its title and date before its
                    // slots replace the previous day's list.
                    listDates[position].select = true
                    dayTitle = listDates[position].dayTitle
                    date = listDates[position].date
                    getTiming(
                        listDates[position],
                        restaurantModel,
                        restaurantModel.is_same_day_delivery.checkStringValue("1") == "1"
                    )
                }
            })
            adapter?.notifyDataSetChanged()
        }
        // ORDER_TYPE "0" uses the pickup title and button text; any other value uses the delivery
        // ones.
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding.tvBusinessCategoryCityName.text =
                requireActivity().resources.getString(R.string.timslot_title_pickup)
            mBinding.tvTimeSlotConfirm.text =
                requireActivity().resources.getString(R.string.set_pick_time)
        } else {
            mBinding.tvBusinessCategoryCityName.text =
                requireActivity().resources.getString(R.string.timslot_title)
            mBinding.tvTimeSlotConfirm.text =
                requireActivity().resources.getString(R.string.set_delivery_time)
        }

    }

    /**
     * Receives the day title, the selected slot title and the day's date, in that order.
     */
    interface OnTimeSchedule {
        fun onTimeSelect(stSelectDate: String, stSelectTime: String, stDate: String)
    }

    private fun setClickEvent() {
        mBinding.viewBottomSheet.setSafeOnClickListener {
            dismiss()
        }

        // Forwards only when selectedData passes checkStringValue; with a null listener the host
        // activity is cast, so it must implement OnTimeSchedule or the cast throws.
        mBinding.tvTimeSlotConfirm.setSafeOnClickListener {
            if (selectedData.checkStringValue()) {
                (listener ?: requireActivity() as OnTimeSchedule).onTimeSelect(
                    dayTitle,
                    selectedData,
                    date,
                )
                dismiss()
            } else {
                Toast.makeText(context, "Please select Date and Time", Toast.LENGTH_SHORT).show()
            }

        }
    }

    fun getTiming(
        daysModel: DaysModel,
        restaurantModel: RestaurantMainModel.RestaurantModel,
        isSameDayDelivery: Boolean,
    ) {
        // "0" reads pickup_timming; any other ORDER_TYPE reads delivered_timming.
        val list: ArrayList<StartEndModel> = if (AppUtils.ORDER_TYPE == "0") {
            getAllTimeFromDaysPickup(daysModel, restaurantModel)
        } else {
            getAllTimeFromDays(daysModel, restaurantModel)
        }

        // The slot length comes from time_slots through checkStringValue("30"); the last argument
        // is true only when the day title equals the localized "today" string.
        onListingSuccess(
            CalTimeUtil.convertFullTimeSlot(
                requireContext(),
                list,
                daysModel.dayTitle,
                restaurantModel.time_slots.checkStringValue("30").toInt(),
                dependenciesProvider.settingModel?.system_start_time.checkStringValue("0000-00-00 00:00:00"),
                dependenciesProvider.settingModel?.system_end_time.checkStringValue("0000-00-00 00:00:00"),
                daysModel.dayTitle == requireActivity().resources.getString(R.string.today)
            ),
            daysModel.dayTitle
        )
    }

    private fun getAllTimeFromDays(
        daysModel: DaysModel,
        restaurantModel: RestaurantMainModel.RestaurantModel,
    ): ArrayList<StartEndModel> {

        val list: ArrayList<StartEndModel> = arrayListOf()
        // Keeps every timing whose day matches the weekday name and whose status is "1", so
        // several entries for one day give several ranges; with no match the list is empty.
        for (timming in restaurantModel.delivered_timming) {
            if (daysModel.dayName == timming.day && timming.status == "1") {
                list.add(
                    CalTimeUtil.getScheduleDeliverTimeSlots(
                        timming, dependenciesProvider.settingModel
                    )
                )
            }
        }
        return list
    }

    private fun getAllTimeFromDaysPickup(
        daysModel: DaysModel,
        restaurantModel: RestaurantMainModel.RestaurantModel,
    ): ArrayList<StartEndModel> {

        val list: ArrayList<StartEndModel> = arrayListOf()
        // Same filter as the delivery path, applied to pickup_timming and converted with the
        // pickup slot builder.
        for (timming in restaurantModel.pickup_timming) {
            if (daysModel.dayName == timming.day && timming.status == "1") {
                list.add(
                    CalTimeUtil.getSchedulePickupTimeSlots(
                        timming, dependenciesProvider.settingModel
                    )
                )
            }
        }
        return list
    }

    /**
     * Takes the list itself rather than a copy, so the ASAP insert and the preselection below
     * change the caller's list.
     */
    fun onListingSuccess(listing: ArrayList<TimeSlotModel>, dayTitle: String) {
        listingTime = listing
        // For today, when there are slots and SCHEDULE_ORDER does not pass checkStringValue, an
        // ASAP row is inserted at index 0 already selected; on any other day the first slot is
        // preselected instead.
        if (dayTitle == requireActivity().resources.getString(R.string.today)) {
            if (listing.size > 0 && !AppUtils.SCHEDULE_ORDER.checkStringValue()) {
                listingTime.add(
                    0,
                    TimeSlotModel(
                        requireContext().resources.getString(R.string.asap),
                        true
                    )
                )
            }
        } else {
            if (listingTime.isNotEmpty()) {
                listingTime[0].isSelect = true
            }
        }

        // A new TimeSlotAdapter is built each time, so a day change fully redraws the slot list.
        if (listingTime.isNotEmpty()) {
            mBinding.listTimeSlotTime.apply {
                layoutManager = LinearLayoutManager(this.context)
                adapter = TimeSlotAdapter(this.context, listingTime)
            }
            mBinding.listTimeSlotTime.visible()
            mBinding.llTimeSlotNoData.gone()
        } else {
            onNoData()
        }
    }

    /**
     * Returns the title of the first selected slot, or "" if none is selected; for example, with
     * ASAP inserted for today it returns the ASAP string.
     */
    val selectedData: String
        get() {
            for (model in listingTime) {
                if (model.isSelect) {
                    return model.title
                }
            }
            return ""
        }

    /**
     * Shows the empty-state layout and hides the slot list, which is what a day with no matching
     * timings ends in.
     */
    fun onNoData() {
        mBinding.llTimeSlotNoData.visible()
        mBinding.listTimeSlotTime.gone()
    }
}
