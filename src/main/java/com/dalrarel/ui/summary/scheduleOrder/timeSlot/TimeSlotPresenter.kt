/*
 * Builds the selectable slots for one day from the restaurant's open and close hours. It picks the
 * pickup or delivery timing table by order type and keeps the enabled entries for that day. It
 * then hands them, with the slot length and the system start and end times, to
 * CalTimeUtil.convertFullTimeSlot and passes the result straight to the view.
 */
package com.dalrarel.ui.summary.scheduleOrder.timeSlot

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CalTimeUtil
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.summary.model.DaysModel
import com.dalrarel.ui.summary.model.StartEndModel
import com.dalrarel.utility.checkStringValue

/**
 * The view must also be a LifecycleOwner, or the cast throws ClassCastException at construction.
 */
class TimeSlotPresenter(view : TimeSlotContract.TimeSlotView, var dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<TimeSlotContract.TimeSlotView>(view as LifecycleOwner),
    TimeSlotContract.TimeSlotPresenter {
    /**
     * The today flag compares dayTitle with the localized today string, so the day titles must
     * come from the same resources.
     */
    override fun getTiming(
        mContext: Context,
        daysModel: DaysModel,
        restaurantModel: RestaurantMainModel.RestaurantModel
    ) {
        // Order type "0" uses the pickup timings
        val list = if (AppUtils.ORDER_TYPE == "0")
            getAllTimeFromDaysPickup(daysModel, restaurantModel)
        else
            getAllTimeFromDays(daysModel, restaurantModel)

        // time_slots falls back to "30". A non-numeric value makes parseInt throw
        // NumberFormatException. Slots already over are dropped only for today.
        val getScheduleList = CalTimeUtil.convertFullTimeSlot(mContext,
            list,
            daysModel.dayTitle,
            Integer.parseInt(checkStringValue(restaurantModel.time_slots, "30")),
            checkStringValue(
                dependenciesProvider.getSettingModel()?.system_start_time,
                "0000-00-00 00:00:00"
            ),
            checkStringValue(
                dependenciesProvider.getSettingModel()?.system_end_time,
                "0000-00-00 00:00:00"
            ), daysModel.dayTitle == mContext.resources.getString(R.string.today)
        )

        // Delivered in the same call, even when empty; the fragment turns an empty list into its
        // no-data state.
        view.onListingSuccess(getScheduleList)
    }

    /**
     * Collects open and close pairs from delivered_timming whose day equals dayName and whose
     * status is "1"; a day may yield several pairs, a null table gives an empty list, and missing
     * times fall back to empty strings.
     */
    private fun getAllTimeFromDays(daysModel: DaysModel, restaurantModel: RestaurantMainModel.RestaurantModel): ArrayList<StartEndModel> {
        val startEnd = ArrayList<StartEndModel>()
        restaurantModel.delivered_timming?.forEach {
            if (daysModel.dayName == it.day && it.status == "1")
                startEnd.add(
                    StartEndModel(
                        checkStringValue(it.open_time, ""),
                        checkStringValue(it.close_time, "")
                    )
                )
        }
        return startEnd
    }

    /**
     * Same filter as getAllTimeFromDays, applied to pickup_timming.
     */
    private fun getAllTimeFromDaysPickup(daysModel: DaysModel, restaurantModel: RestaurantMainModel.RestaurantModel): ArrayList<StartEndModel> {
        val startEnd = ArrayList<StartEndModel>()
        restaurantModel.pickup_timming?.forEach {
            if (daysModel.dayName == it.day && it.status == "1")
                startEnd.add(
                    StartEndModel(checkStringValue(it.open_time, ""),
                        checkStringValue(it.close_time, "")))
        }
        return startEnd
    }

}
