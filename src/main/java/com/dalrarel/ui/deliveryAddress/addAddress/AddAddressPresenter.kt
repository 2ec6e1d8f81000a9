/*
 * Presenter for the add/edit delivery address screen. It turns the map centre or a picked place
 * into a UserLocationInfo, builds the address tag list, validates the form and sends add or update
 * requests. Location lookup first tries AppUtils.getAddressModelFromLocation and falls back to an
 * asynchronous GeocodeManager call; both paths end in view.setAddress. addAddress and editAddress
 * build the same parameter map and handle the API callbacks the same way, but they check the
 * location at different points.
 */
package com.dalrarel.ui.deliveryAddress.addAddress

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.manager.GeocodeManager
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.deliveryAddress.addAddress.model.AddAddressResponse
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel
import com.dalrarel.utility.ValidationUtils
import com.dalrarel.utility.checkStringValue
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * The view is cast to LifecycleOwner for the base class, so a view that does not implement it
 * throws ClassCastException when the presenter is built.
 */
class AddAddressPresenter(view: AddAddressContract.AddAddressView,
                          var dependenciesProvider: DependenciesProvider) : LifecycleAwarePresenter<AddAddressContract.AddAddressView>(view as LifecycleOwner), AddAddressContract.AddAddressPresenter {
    /**
     * Home is preselected for a new address. For an existing address, selection follows
     * adress_clarification compared case-insensitively, so "office" selects Office and clears
     * Home. A clarification that matches no tag leaves all three unselected.
     */
    override fun getAddressTag(addressData: DeliveryAddressMainModel.DeliveryAddressResult?) {
        var addressTags = mutableListOf(
            AddressTagModel(R.string.home, "Home", true),
            AddressTagModel(R.string.office, "Office", false),
            AddressTagModel(R.string.other, "Other", false)
        )

        var selectedAddressTag = "Home"
        if (addressData != null) {
            for (addressTag in addressTags) {
                // The same value is written on every pass, so the loop only matters for
                // isSelected. The tag passed to the view is the stored clarification, not a
                // matched tag name.
                selectedAddressTag = checkStringValue(addressData.adress_clarification, "")
                addressTag.isSelected = addressData.adress_clarification.equals(addressTag.tagName, true)
            }
        }

        view.setAddressTag(addressTags , selectedAddressTag)
    }

    override fun getAddressFromLatLng(mMap: GoogleMap, mContext: Context) {

        // Centre of the visible map region in screen coordinates
        var visibleRegion = mMap.projection.visibleRegion
        val farRight = mMap.projection.toScreenLocation(visibleRegion.farRight)
        val nearLeft = mMap.projection.toScreenLocation(visibleRegion.nearLeft)
        // farRight is the top-right corner and nearLeft the bottom-left, so halving their x and y
        // gives the middle of the view. For a 1080×1920 map with no tilt this is (540, 960).
        val point = Point(farRight!!.x / 2, nearLeft!!.y / 2)
        val centerPoint = mMap.projection.fromScreenLocation(point)
        val address = AppUtils.getAddressModelFromLocation(mContext, centerPoint.latitude, centerPoint.longitude)

        if (address != null) {
            view.setAddress(address)
        } else {
            // A null showAddress keeps the geocoded address text for the map-centre path.
            getAddressFromGoogleGeocode(mContext, centerPoint, null)

        }
    }

    /**
     * Runs asynchronously with progress shown. When showAddress is given, as from the place
     * picker, it replaces the geocoded address text; otherwise the geocoded text stays.
     */
    private fun getAddressFromGoogleGeocode(mContext: Context, centerLatLng: LatLng, showAddress: String?) {
        view.showProgress()
        GeocodeManager(mContext, object : GeocodeManager.GeoCodeListener {
            override fun onSuccess(location: UserLocationInfo?) {
                view.hideProgress()

                if (location != null) {
                    location.address = checkStringValue(showAddress, location.address.toString())
                }

                // A null location is still passed to the view, so the screen can clear its
                // address.
                view.setAddress(location)
            }

            override fun onFailed() {
                view.hideProgress()
                view.showMessage(mContext.resources.getString(R.string.something_went_wrong))
            }

        }).callData(centerLatLng)
    }

    /**
     * The picked place's own address string overrides whatever the local lookup returns, so the
     * user sees the text they chose.
     */
    override fun getAddressFromPlacePicker(mContext: Context, latLng: LatLng, address: String) {
        val model = AppUtils.getAddressModelFromLocation(mContext, latLng.latitude, latLng.longitude)

        if (model != null) {
            model.address = address
            view.setAddress(model)
        } else {
            getAddressFromGoogleGeocode(mContext, latLng, address)
        }
    }

    override fun addAddress(userLocationInfo: UserLocationInfo?,
                            stAddress: String,
                            houseName: String,
                            flatNumber: String,
                            landmark: String,
                            addressClarification: String) {
        // Checks run in order: house name, then location, then connectivity and a logged-in user.
        // Only the first failure is reported.
        if (!checkStringValue(houseName)) {
            view.showValidationError(ValidationUtils.AddAddressState.ENTER_HOUSE_NAME)
        } else if (userLocationInfo == null) {
            view.showValidationError(ValidationUtils.AddAddressState.LOCATION_NOT_GET)
        } else if (dependenciesProvider.getNetworkStatusService.isOnline && dependenciesProvider.getUserDetails() != null) {

            // Keys, including is_langauge and shiping_id, are sent exactly as spelled here.
            val param = HashMap<String, String>()
            param["vendor_id"] = "40922"
            param["is_langauge"] = AppUtils.getStLanguage()
            param["user_id"] = dependenciesProvider.getUserDetails()?.user_id ?: ""
            param["address_clarification"] = checkStringValue(addressClarification, "")
            param["address"] = checkStringValue(stAddress, "")
            param["house_name"] = checkStringValue(houseName, "")
            param["flat_no"] = checkStringValue(flatNumber, "")
            param["landmark"] = checkStringValue(landmark, "")
            // The location fields come from the geocode or local lookup, so their values depend on
            // which path filled userLocationInfo.
            param["latitude"] = checkStringValue(userLocationInfo.latitude, "")
            param["longitude"] = checkStringValue(userLocationInfo.longitude, "")
            param["city"] = checkStringValue(userLocationInfo.city, "")
            param["state"] = checkStringValue(userLocationInfo.state, "")

            view.showProgress()
            dependenciesProvider.getApisManager().addShippingAddress(param, object : ApiCommonCallback<AddAddressResponse>() {
                override fun onSuccess(response: AddAddressResponse) {
                    // Progress is hidden before the lifecycle check, so the spinner state is
                    // updated even when the rest of the callback is skipped.
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    // The server message is shown for every code. Only 200 finishes the flow and
                    // 401 opens the session dialog; any other code just leaves the form open.
                    view.showMessage(response.msg)
                    if (response.code == 200) {
                        view.addOrUpdateAddressSuccess()
                    } else if (response.code == 401) {
                        view.showSessionExpiredDialog()
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Unlike addAddress, this checks connectivity and the user before the location. Text fields go
     * into the map as given, without passing through checkStringValue.
     */
    override fun editAddress(addressData: DeliveryAddressMainModel.DeliveryAddressResult,
                             userLocationInfo: UserLocationInfo?,
                             stAddress: String, houseName: String,
                             flatNumber: String, landmark: String,
                             addressClarification: String) {
        if (!checkStringValue(houseName)) {
            view.showValidationError(ValidationUtils.AddAddressState.ENTER_HOUSE_NAME)
        } else if (dependenciesProvider.getNetworkStatusService.isOnline && dependenciesProvider.getUserDetails() != null) {
            val param = HashMap<String, String>()
            param["vendor_id"] = "40922"
            param["is_langauge"] = AppUtils.getStLanguage()
            param["user_id"] = dependenciesProvider.getUserDetails()?.user_id ?: ""
            // shiping_id identifies which stored address the server updates.
            param["shiping_id"] = checkStringValue(addressData.shiping_id, "")
            param["address_clarification"] = addressClarification
            param["address"] = stAddress
            param["house_name"] = houseName
            param["flat_no"] = flatNumber
            param["landmark"] = landmark

            // A null location shows the same validation error as the add flow. No progress is shown
            // and no request is sent.
            if (userLocationInfo != null) {
                param["latitude"] = userLocationInfo.latitude
                param["longitude"] = userLocationInfo.longitude
                param["city"] = userLocationInfo.city
                param["state"] = userLocationInfo.state
            } else {
                view.showValidationError(ValidationUtils.AddAddressState.LOCATION_NOT_GET)
                return
            }

            view.showProgress()
            // Response handling matches addAddress: hide progress, stop if the view is gone, then
            // act on codes 200 and 401.
            dependenciesProvider.getApisManager().updateShippingAddress(param, object : ApiCommonCallback<AddAddressResponse>() {
                override fun onSuccess(response: AddAddressResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showMessage(response.msg)
                    if (response.code == 200) {
                        view.addOrUpdateAddressSuccess()
                    } else if (response.code == 401) {
                        view.showSessionExpiredDialog()
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            // Shown both when offline and when no user details are available.
            view.showMessage(R.string.no_internet_connection)
        }
    }
}
