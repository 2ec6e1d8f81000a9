/*
 * Defines what the add-address screen and its presenter exchange. The presenter loads the address
 * tags, finds an address from the map's camera or from a place picked elsewhere, and sends a new
 * or edited address. The view receives the tag list with the selected tag, the resolved location,
 * a validation state to show, or success.
 */
package com.dalrarel.ui.deliveryAddress.addAddress

import android.content.Context
import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel
import com.dalrarel.utility.ValidationUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

interface AddAddressContract {

    interface AddAddressView : BaseView<AddAddressPresenter> {
        fun setAddressTag(listTag: MutableList<AddressTagModel>, selectedTag: String)
        fun setAddress(userLocationInfo: UserLocationInfo?)
        fun showValidationError(state: ValidationUtils.AddAddressState)
        fun addOrUpdateAddressSuccess()
    }

    interface AddAddressPresenter : BasePresenter {
        fun getAddressTag(addressData: DeliveryAddressMainModel.DeliveryAddressResult?)
        fun getAddressFromLatLng(mMap: GoogleMap, mContext: Context)
        fun getAddressFromPlacePicker(mContext: Context, latLng: LatLng, address: String)
        fun addAddress(userLocationInfo: UserLocationInfo?, stAddress: String, houseName: String, flatNumber: String, landmark: String, addressClarification: String)
        /**
         * This takes the existing address entry along with the same form fields that addAddress
         * takes, so the change applies to that entry.
         */
        fun editAddress(addressData: DeliveryAddressMainModel.DeliveryAddressResult, userLocationInfo: UserLocationInfo?, stAddress: String, houseName: String, flatNumber: String, landmark: String, addressClarification: String)
    }
}
