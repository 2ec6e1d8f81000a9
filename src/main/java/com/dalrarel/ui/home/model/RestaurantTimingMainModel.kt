/*
 * Parses a store's timing reply. HomePresenter copies its lists and time_slots onto the store,
 * turning null lists into empty ones.
 */
package com.dalrarel.ui.home.model

data class RestaurantTimingMainModel(val code: Int = 0, val msg: String? = "", val time_slots: String? = "",
                                     val result: TimingResult = TimingResult()) {
    data class TimingResult(
        val delivery_timing: ArrayList<RestaurantMainModel.RestaurantModel.DeliveredTimming>? = null,
        val pickup_timing: ArrayList<RestaurantMainModel.RestaurantModel.PickupTimming>? = null
    )
}
