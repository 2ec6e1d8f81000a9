/*
 * Pairs a day page with its presenter. getTiming takes the context, the day and the store, and
 * answers with onListingSuccess holding the slots, or with onNoData.
 */
package com.dalrarel.ui.summary.scheduleOrder.timeSlot

import android.content.Context
import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.summary.model.DaysModel
import com.dalrarel.ui.summary.model.TimeSlotModel

interface TimeSlotContract {

    interface TimeSlotView : BaseView<TimeSlotPresenter> {
        fun onListingSuccess(listing: ArrayList<TimeSlotModel>)
        fun onNoData()
    }

    interface TimeSlotPresenter : BasePresenter {
        fun getTiming(mContext: Context, daysModel: DaysModel, restaurantModel: RestaurantMainModel.RestaurantModel)
    }
}
