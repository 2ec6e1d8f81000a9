/*
 * userLocationInfo holds the working address. It comes from the edited address, from the
 * presenter's reverse geocoding of the map centre, or from a place picked in the picker, and the
 * location text shows it. The presenter supplies the tag chips through setAddressTag, and tapping
 * a chip selects that chip alone. Save reads the fields and the first selected tag, then asks the
 * presenter to add or edit; the presenter answers with a validation error or
 * addOrUpdateAddressSuccess. skipCameraIdle links moveTo to the camera-idle listener, so a
 * programmatic move to an address already known is not geocoded again.
 */
package com.dalrarel.ui.deliveryAddress.addAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.databinding.ActivityAddAddressBinding
import com.dalrarel.databinding.RowAddressTagBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel
import com.dalrarel.ui.locationpicker.LocationPickerActivity
import com.dalrarel.utility.ValidationUtils
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

/**
 * Adds an address, or edits the one passed as extra "addressModel". The address follows the map
 * centre, or a place chosen in LocationPickerActivity; the screen closes with RESULT_OK once saved.
 */
class AddAddressActivity : BaseActivity(), AddAddressContract.AddAddressView, OnMapReadyCallback {
    private lateinit var mBinding: ActivityAddAddressBinding
    private lateinit var presenter: AddAddressContract.AddAddressPresenter
    /**
     * Non-null only when editing; save then calls editAddress with it.
     */
    private var addressData: DeliveryAddressMainModel.DeliveryAddressResult? = null
    /**
     * The location that save sends. It is null until set from the edited address, geocoding or the
     * picker.
     */
    private var userLocationInfo: UserLocationInfo? = null
    /**
     * setAddressTag replaces the whole list; the chip adapter changes isSelected on its items.
     */
    private var listTag: MutableList<AddressTagModel> = mutableListOf()
    /**
     * Null until onMapReady, so moveTo has no effect before the map is ready.
     */
    private var mMap: GoogleMap? = null
    // Set while the camera moves to a place whose address is already known.
    private var skipCameraIdle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_address)
        changeStatusBarColor()
        presenter = AddAddressPresenter(this, DependenciesProvider.getInstance())
        addressData = intent.getParcelableExtra("addressModel")
        addressData?.let {
            // The stored coordinates are copied as well, so an edit that never moves the pin keeps
            // the saved latitude and longitude.
            userLocationInfo = UserLocationInfo(it.shiping_address, it.city, it.state, it.latitude, it.longitude)
            mBinding.tvAddAddressLocation.text = it.shiping_address
            mBinding.edAddAddressHouseName.setText(it.house_name)
            mBinding.edAddAddressFlatNo.setText(it.flat_no)
            mBinding.edAddAddressLandmark.setText(it.landmark)
        }
        mBinding.layoutAddAddressHeader.textViewTitle.text = getString(if (addressData == null) R.string.addAddress else R.string.edit)
        mBinding.layoutAddAddressHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.recyclerViewAddressTag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.tvAddAddressLocation.setSafeOnClickListener {
            // The answer comes back in onActivityResult under REQUEST_PLACE.
            startActivityForResult(Intent(this, LocationPickerActivity::class.java), REQUEST_PLACE)
        }
        mBinding.tvAddAddressSave.setSafeOnClickListener { saveAddress() }
        // The edited address, or null when adding, is passed to the tag loader.
        presenter.getAddressTag(addressData)
        (supportFragmentManager.findFragmentById(R.id.mapAddAddress) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setOnCameraIdleListener {
            // After a user drag, each idle event reverse-geocodes the centre. After a move with
            // keepAddress, exactly one idle event is skipped, and that event clears the flag.
            if (skipCameraIdle) skipCameraIdle = false else presenter.getAddressFromLatLng(googleMap, this)
        }
        // Editing starts at the stored address. Adding starts at the app's saved user location,
        // with keepAddress false, so that start is geocoded once the camera settles.
        val start = userLocationInfo ?: DependenciesProvider.getInstance().userLocationInfo
        val lat = start?.latitude?.toDoubleOrNull()
        val lng = start?.longitude?.toDoubleOrNull()
        // If either coordinate is missing or not a number, no move is made and the map keeps its
        // own starting position.
        if (lat != null && lng != null) moveTo(LatLng(lat, lng), userLocationInfo != null)
    }

    private fun moveTo(latLng: LatLng, keepAddress: Boolean) {
        // The flag is set before the move, so the idle event the move causes sees it. The zoom is
        // always 16.
        skipCameraIdle = keepAddress
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }

    private fun saveAddress() {
        // With no chip selected the tag is empty.
        val tag = listTag.firstOrNull { it.isSelected }?.tagName ?: ""
        // The address text is sent as shown; the three typed fields are trimmed.
        val address = mBinding.tvAddAddressLocation.text.toString()
        val houseName = mBinding.edAddAddressHouseName.text.toString().trim()
        val flatNo = mBinding.edAddAddressFlatNo.text.toString().trim()
        val landmark = mBinding.edAddAddressLandmark.text.toString().trim()
        val data = addressData
        // userLocationInfo is passed as it is, and may be null when adding before any address has
        // been found.
        if (data == null) presenter.addAddress(userLocationInfo, address, houseName, flatNo, landmark, tag)
        else presenter.editAddress(data, userLocationInfo, address, houseName, flatNo, landmark, tag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PLACE && resultCode == Activity.RESULT_OK && data != null) {
            // A missing coordinate becomes 0.0. The picker's address text, or empty when absent,
            // goes to the presenter with the position.
            val latLng = LatLng(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0))
            // keepAddress is true so the idle event after this move does not overwrite the picked
            // address with a geocoded one.
            moveTo(latLng, true)
            presenter.getAddressFromPlacePicker(this, latLng, checkStringValue(data.getStringExtra("address"), ""))
        }
    }

    override fun setAddressTag(listTag: MutableList<AddressTagModel>, selectedTag: String) {
        this.listTag = listTag
        mBinding.recyclerViewAddressTag.adapter = TagAdapter()
    }

    override fun setAddress(userLocationInfo: UserLocationInfo?) {
        this.userLocationInfo = userLocationInfo
        // A null location clears the shown text.
        mBinding.tvAddAddressLocation.text = userLocationInfo?.address ?: ""
    }

    override fun showValidationError(state: ValidationUtils.AddAddressState) {
        // Every state other than ENTER_HOUSE_NAME shows the location message.
        showMessage(if (state == ValidationUtils.AddAddressState.ENTER_HOUSE_NAME) R.string.validation_house_name else R.string.validation_location)
    }

    override fun addOrUpdateAddressSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    inner class TagAdapter : RecyclerView.Adapter<TagAdapter.Holder>() {
        inner class Holder(val binding: RowAddressTagBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowAddressTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = listTag.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val tag = listTag[position]
            holder.binding.tvAddressTag.setText(tag.tagTitle)
            holder.binding.tvAddressTag.alpha = if (tag.isSelected) 1f else 0.5f
            holder.binding.root.setSafeOnClickListener {
                // The identity check selects only the tapped chip and clears all others.
                // notifyDataSetChanged rebinds every row, so each alpha becomes 1 when selected
                // and 0.5 otherwise.
                listTag.forEach { it.isSelected = it === tag }
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * The request code for LocationPickerActivity. It lies within 0..0xffff, as
         * startActivityForResult on an activity requires.
         */
        const val REQUEST_PLACE = 120
    }
}
