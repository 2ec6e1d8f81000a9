/*
 * Sets the home location from the device. The last known fix is reverse geocoded, then saved to
 * preferences and to the dependency provider, and the screen closes with RESULT_OK. A missing fix,
 * a geocoder failure or a null result shows a retry message and leaves the screen open.
 */
package com.dalrarel.ui.deliveryDashboardAddress

import android.app.Activity
import android.location.Location
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnLastLocationGet
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.databinding.ActivityDeliveryDashboardAddressBinding
import com.dalrarel.manager.GeocodeManager
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible
import com.google.android.gms.maps.model.LatLng

/**
 * The home's address picker (request 101): the device's location, named by the geocoder, is saved
 * as "user_location" and the screen returns RESULT_OK.
 */
class DeliveryDashboardAddressActivity : BaseActivity() {
    private lateinit var mBinding: ActivityDeliveryDashboardAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_dashboard_address)
        mBinding.tvDashboardAddressTitle.setText(R.string.sa_select_location)
        mBinding.imageDashboardAddressBack.setSafeOnClickListener { onBackPressed() }
        mBinding.tvDashboardAddressCurrent.setSafeOnClickListener { useCurrentLocation() }
    }

    private fun useCurrentLocation() {
        AppUtils.getLastKnowLocation(this, object : OnLastLocationGet {
            override fun onLastLocationGet(location: Location?) {
                // Without a fix there is nothing to geocode, so the screen stays open with the
                // retry message. The callback returns whatever showMessage returns.
                if (location == null) return showMessage(R.string.please_try_again)
                // The spinner appears only once a fix exists. Each geocoder outcome below hides it
                // again.
                mBinding.progressDashboardAddress.visible()
                GeocodeManager(this@DeliveryDashboardAddressActivity, object : GeocodeManager.GeoCodeListener {
                    override fun onSuccess(location: UserLocationInfo?) {
                        mBinding.progressDashboardAddress.gone()
                        if (location == null) showMessage(R.string.please_try_again) else saveLocation(location)
                    }

                    override fun onFailed() {
                        mBinding.progressDashboardAddress.gone()
                        showMessage(R.string.please_try_again)
                    }
                }).callData(LatLng(location.latitude, location.longitude))
            }
        })
    }

    private fun saveLocation(location: UserLocationInfo) {
        // The object is stored as a string under "user_location" so the choice outlives the
        // process. The provider copy is what presenters read now, for example
        // HomePresenter.locationParams.
        SharedPref.save("user_location", convertObjectToString(location))
        DependenciesProvider.getInstance().userLocationInfo = location
        // The result must be set before finish so that the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
