/*
 * Fetches place suggestions and place details from the Google Places web service and passes the
 * results to the location picker view. Both requests first check connectivity and stop with a
 * message when offline. They then show a progress indicator and call the APIs manager with an
 * endpoint URL and parameters, getting the reply in an ApiCommonCallback. Each callback returns
 * early when isNotSafeToCallViewBack() is true. Otherwise it hides the progress and hands the view
 * either data or an empty result: an empty list for suggestions, null for details.
 */
package com.dalrarel.ui.locationpicker

import android.location.Location
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.ui.locationpicker.model.LocationDataMainModel
import com.dalrarel.ui.locationpicker.model.LocationPickerMainModel
import com.dalrarel.utility.checkStringValue

class LocationPickerPresenter(view: LocationPickerContract.LocationPickerView, val dependenciesProvider: DependenciesProvider) : LifecycleAwarePresenter<LocationPickerContract.LocationPickerView>(view),
    LocationPickerContract.LocationPickerPresenter{


    /**
     * Suggestions use their own progress indicator (showLocationProgress), separate from the one
     * used for place details.
     */
    override fun getNearLocation(stSearchText: String, apiKey: String, currentLoc: Location?) {
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.showMessage(R.string.no_internet_connection)
            return
        }

        val language = AppUtils.locale.toLanguageTag()
        // When currentLoc is null, the string template produces "null,null" because Kotlin prints
        // null references as "null".
        val latlong = "${currentLoc?.latitude},${currentLoc?.longitude}"

        // Each path through the callback below hides this indicator again, unless the view is no
        // longer safe to call.
        view.showLocationProgress()
        // Arguments are passed positionally: URL, search text, a pipe-separated types filter, a
        // fixed "500" value, language, key and the latlong string.
        dependenciesProvider.apisManager.getNearestPlace("https://maps.googleapis.com/maps/api/place/autocomplete/json",
            stSearchText,
            "establishment|geocode",
            "500",
            language,
            apiKey,
            latlong,
            object : ApiCommonCallback<LocationPickerMainModel>() {
                override fun onSuccess(response: LocationPickerMainModel) {
                    if (isNotSafeToCallViewBack()) return
                    view.hideLocationProgress()
                    // The status is compared ignoring case. Any other value, such as
                    // "ZERO_RESULTS", clears the suggestion list.
                    if (response.status.equals("OK", true)) {
                        view.setSearchLocationData(response.predictions)
                    } else {
                        view.setSearchLocationData(emptyList())
                        // A message is shown only when this check on error_message passes. The
                        // list has already been cleared either way.
                        if (response.error_message.checkStringValue()) {
                            view.showMessage(response.error_message.checkStringValue("Please try again later"))
                        }
                    }
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.hideLocationProgress()
                    view.setSearchLocationData(emptyList())
                    view.showError(model)
                }

                // An unauthenticated reply clears the suggestions without showing any message,
                // unlike onError.
                override fun onUnauthenticated() {
                    if (isNotSafeToCallViewBack()) return
                    view.hideLocationProgress()
                    view.setSearchLocationData(emptyList())
                }


            })
    }



    /**
     * Resolves a chosen suggestion to its full place data using its place_id, and reports progress
     * with the general showProgress indicator.
     */
    override fun getPlaceFromId(
        apiKey: String,
        model: LocationPickerMainModel.LocationPickerPrediction
    ) {
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.showMessage(R.string.no_internet_connection)
            return
        }
        view.showProgress()

        dependenciesProvider.apisManager.getPlaceDetails(
            "https://maps.googleapis.com/maps/api/place/details/json",
            apiKey,
            model.place_id.checkStringValue(""),
            AppUtils.locale.toLanguageTag(),
            object : ApiCommonCallback<LocationDataMainModel>() {

                override fun onSuccess(response: LocationDataMainModel) {
                    if (isNotSafeToCallViewBack()) return
                    view.hideProgress()
                    // Only an "OK" status delivers response.result. Every other outcome below
                    // passes null, so onLocationDataGet has to treat null as no place.
                    if (response.status.equals("OK", true)) {
                        view.onLocationDataGet(response.result)
                    } else {
                        view.onLocationDataGet(null)
                        if (response.error_message.checkStringValue()) {
                            view.showMessage(response.error_message.checkStringValue("Please try again later"))
                        }
                    }
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.hideProgress()
                    view.onLocationDataGet(null)
                    view.showError(model)
                }

                // As with suggestions, an unauthenticated reply reports null without any message.
                override fun onUnauthenticated() {
                    if (isNotSafeToCallViewBack()) return
                    view.hideProgress()
                    view.onLocationDataGet(null)
                }


            })
    }
}
