/*
 * The address-list contract. The view receives the whole list at once, and onPrimaryAddressSet
 * hands back the same item that was passed to setPrimaryAddress.
 */
package com.dalrarel.ui.deliveryAddress

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel

interface DeliveryAddressContract {

    interface DeliveryAddressView : BaseView<DeliveryAddressPresenter> {
        fun onAddressList(list: ArrayList<DeliveryAddressMainModel.DeliveryAddressResult>)
        fun onPrimaryAddressSet(model: DeliveryAddressMainModel.DeliveryAddressResult)
    }

    interface DeliveryAddressPresenter : BasePresenter {
        fun getDeliveryAddress()
        fun setPrimaryAddress(model: DeliveryAddressMainModel.DeliveryAddressResult)
    }
}
