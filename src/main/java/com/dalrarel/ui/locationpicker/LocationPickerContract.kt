/*
 * Pairs a place-search view with its presenter: getNearLocation takes the typed text, an API key
 * and a current Location that may be null, and getPlaceFromId resolves one chosen prediction. The
 * view receives the prediction list, a place result that may be null, and calls to show or hide
 * progress.
 */
package com.dalrarel.ui.locationpicker

import android.location.Location
import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.locationpicker.model.LocationDataMainModel
import com.dalrarel.ui.locationpicker.model.LocationPickerMainModel

interface LocationPickerContract {

    interface LocationPickerView : BaseView<LocationPickerPresenter> {
        fun showLocationProgress()
        fun hideLocationProgress()
        fun setSearchLocationData(list: List<LocationPickerMainModel.LocationPickerPrediction>)
        fun onLocationDataGet(result: LocationDataMainModel.LocationDataResult?)
    }

    interface LocationPickerPresenter : BasePresenter {
        fun getNearLocation(stSearchText: String, apiKey: String, currentLoc: Location?)
        fun getPlaceFromId(apiKey: String, model: LocationPickerMainModel.LocationPickerPrediction)
    }
}
