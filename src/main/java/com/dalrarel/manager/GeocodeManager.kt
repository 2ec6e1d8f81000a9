/*
 * Turns a map coordinate into a UserLocationInfo by reverse geocoding it through the Google
 * Geocoding web service. callData checks connectivity, builds the request URL and passes it to the
 * shared APIs manager. The response callback runs shortAddress to reduce the first geocode result
 * to an address, city and state, then reports to the GeoCodeListener. When offline only a toast is
 * shown and the listener gets no callback, so callers waiting on it cannot count on either method
 * firing.
 */
package com.dalrarel.manager

import android.content.Context
import com.dalrarel.BuildConfig
import com.dalrarel.R
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.cartSummary.model.GeocodeModel
import com.dalrarel.utility.Logger
import com.dalrarel.utility.showToast
import com.google.android.gms.maps.model.LatLng

class GeocodeManager(private val context: Context, private val geoCodeListener: GeoCodeListener) {

    fun callData(location: LatLng) {
        val networkStatusService = DependenciesProvider.getInstance().getNetworkStatusService
        if (networkStatusService.isOnline) {
            // Coordinates go in as latitude,longitude, so 12.9, 77.6 gives latlng=12.9,77.6; the
            // response language follows the app locale and the key comes from string resources.
            val params = "latlng=" + location.latitude + "," + location.longitude + "&sensor=false&" + "language=" + AppUtils.getLocale() + "&" + "key=" + context.resources.getString(R.string.google_direction_key)
            val url = "https://maps.googleapis.com/maps/api/geocode/json?$params"
            DependenciesProvider.getInstance().apisManager.getLocationFromGoogleGeocode(
                    url, object : ApiCommonCallback<GeocodeModel>() {
                override fun onSuccess(response: GeocodeModel) {
                    val userLocationInfo = shortAddress(response, location)
                    // The value passed on may be null when the result has no address, city or
                    // state, so listeners must handle that case.
                    geoCodeListener.onSuccess(userLocationInfo)
                }

                // Network errors and unauthenticated responses both end in onFailed, so the
                // listener cannot tell them apart.
                override fun onError(model: NetworkingError) {
                    geoCodeListener.onFailed()
                }

                override fun onUnauthenticated() {
                    geoCodeListener.onFailed()
                }
            })
        } else {
            showToast(context, R.string.no_internet_connection)
        }
    }

    interface GeoCodeListener {
        fun onSuccess(location: UserLocationInfo?)

        fun onFailed()
    }

    /**
     * Any exception while reading the model is logged and swallowed, and the fields already filled
     * before it are kept.
     */
    private fun shortAddress(geoCodeModel: GeocodeModel, latlng: LatLng): UserLocationInfo? {
        var address = ""
        var city = ""
        var state = ""
        try {
            val resultsItem = geoCodeModel.results?.firstOrNull()
            val addressComponents = resultsItem?.address_components
            if (resultsItem != null && !addressComponents.isNullOrEmpty()) {
                address = if (resultsItem.formatted_address.isNullOrEmpty()) "" else resultsItem.formatted_address!!
                try {
                    for (addComponents in addressComponents) {
                        val types = addComponents?.types
                        if (addComponents == null || types.isNullOrEmpty()) {
                            continue
                        }
                        for (type in types) {
                            // A locality always overwrites city, so it wins wherever it appears;
                            // long_name is preferred over short_name.
                            if (type.equals("locality", ignoreCase = true)) {
                                if (!addComponents.long_name.isNullOrEmpty()) {
                                    city = addComponents.long_name!!
                                } else if (!addComponents.short_name.isNullOrEmpty()) {
                                    city = addComponents.short_name!!
                                }
                            }
                            // Sublocality and administrative_area_level_2 only fill an empty city,
                            // so the first of them met wins unless a locality comes later:
                            // components [administrative_area_level_2 C, sublocality D] give city
                            // C, while [sublocality A, locality B] give B.
                            if (type.equals("sublocality", ignoreCase = true)) {
                                if (city.isEmpty()) {
                                    if (!addComponents.long_name.isNullOrEmpty()) {
                                        city = addComponents.long_name!!
                                    } else if (!addComponents.short_name.isNullOrEmpty()) {
                                        city = addComponents.short_name!!
                                    }
                                }
                            }
                            if (type.equals("administrative_area_level_2", ignoreCase = true)) {
                                if (city.isEmpty()) {
                                    if (!addComponents.long_name.isNullOrEmpty()) {
                                        city = addComponents.long_name!!
                                    } else if (!addComponents.short_name.isNullOrEmpty()) {
                                        city = addComponents.short_name!!
                                    }
                                }
                            }
                            // State takes administrative_area_level_1, and the last such component
                            // wins if several appear.
                            if (type.equals("administrative_area_level_1", ignoreCase = true)) {
                                if (!addComponents.long_name.isNullOrEmpty()) {
                                    state = addComponents.long_name!!
                                } else if (!addComponents.short_name.isNullOrEmpty()) {
                                    state = addComponents.short_name!!
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.d("Location Exception $e")
                }
            }
        } catch (e: Exception) {
            Logger.d("Location Exception $e")
        }
        // Null is returned only when all three fields are empty; a result with just a formatted
        // address still yields an object with blank city and state.
        if (address.isNullOrEmpty() && state.isNullOrEmpty() && city.isNullOrEmpty()) {
            return null
        }
        // Flavor-specific fallbacks between city and state
        if (BuildConfig.FLAVOR.equals("foodmaster") && state.isNullOrEmpty()) {
            // A missing state copies the city, so city Pune with no level-1 area gives state Pune.
            state = city
        }
        if (BuildConfig.FLAVOR.equals("zippbike") && city.isNullOrEmpty()) {
            city = state
        }
        // Coordinates are stored as their Double string forms, so 12.9 becomes "12.9".
        return UserLocationInfo(address, city, state, latlng.latitude.toString(), latlng.longitude.toString())
    }
}
