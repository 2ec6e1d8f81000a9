/*
 * Shows one order's driver on a map and keeps the driver's position current. The order comes in
 * through the intent. The presenter then fetches order details, such as driver id, phone, name and
 * photo. Once the map is ready, it also fetches the driver location, which places the markers and
 * fits the camera, and resetData schedules the next poll. Meanwhile the activity binds to
 * UserAppService. It joins the driver's room once both the binder and the driver id exist, and
 * moves the driver marker from pushed messages for that driver.
 */
package com.dalrarel.ui.trackOrder

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.databinding.ActivityTrackOrderBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.service.UserAppService
import com.dalrarel.ui.history.HistoryNewModel
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.json.JSONException
import org.json.JSONObject

class TrackOrderActivity : BaseActivity(), TrackOrderContract.TrackOrderView,
    OnMapReadyCallback, UserAppService.UserServiceCallback {
    private lateinit var mBinding: ActivityTrackOrderBinding
    private lateinit var presenter: TrackOrderContract.TrackOrderPresenter
    /**
     * Read from the "OrderData" extra. When it is absent, instantiateDependencies sends no
     * order-details request.
     */
    private var orderModel: HistoryNewModel.OrderModel? = null
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Empty until setOrderDetails fills it, so the call button does nothing before details arrive.
     */
    private var stDriverNumber: String = ""
    private var mMap: GoogleMap? = null
    /**
     * Both markers are created lazily by addTrackLocationMarker, and every later use checks
     * isInitialized first.
     */
    lateinit var driverMarker: Marker
    lateinit var deliveryMarker: Marker
    /**
     * Runs the delayed location poll; onDestroy removes the pending runnable.
     */
    private val handler = Handler()
    private var mServiceBinder: UserAppService.UserServiceBinder? = null
    /**
     * Empty until order details arrive. It is used both to join the driver's room and to filter
     * pushed location messages.
     */
    private var driverID=""

    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            mServiceBinder = service as UserAppService.UserServiceBinder
            mServiceBinder?.initServiceCallback(this@TrackOrderActivity)
            // Order details that arrived first join the driver's room now.
            if (driverID.isNotEmpty()) mServiceBinder?.creatRoomWithDriver(driverID)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    companion object {
        /**
         * Milliseconds between location polls, so 10000 means one request every 10 seconds.
         */
        const val DELAY_TIMER: Long = 10000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_track_order)
        changeStatusBarColor()
        orderModel = intent.getParcelableExtra("OrderData")
        val intent = Intent(this, UserAppService::class.java)
        // Binding is asynchronous, so mServiceBinder can still be null when setOrderDetails runs.
        // The ?. call there then skips creatRoomWithDriver, and onServiceConnected joins the room.
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE)

        instantiateDependencies()
        setClickEvent()
        initMap()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = TrackOrderPresenter(this, dependenciesProvider)
        if (orderModel != null)
            // Details are requested only with an order, which is why setOrderDetails can
            // dereference orderModel with !!.
            presenter.getOrderDetails(checkStringValue(orderModel?.id, ""))
        mBinding.layoutTrackOrderCommonHeader.textViewTitle.text =
            resources.getString(R.string.trackOrder)
    }

    private fun setClickEvent() {
        mBinding.layoutTrackOrderCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        mBinding.btnTrackCallDriver.setSafeOnClickListener {
            // Dials only when the stored number passes checkStringValue.
            if (checkStringValue(stDriverNumber))
                AppUtils.makeCall(stDriverNumber, this)
        }
    }

    override fun setOrderDetails(model: OrderDetailsMainModel.OrderDetailsResult) {
        // Stored before the room call, so if the binder is still null here, onServiceConnected can
        // join the room later.
        driverID=checkStringValue(model.driverid,"")
        mServiceBinder?.creatRoomWithDriver(model.driverid)
        stDriverNumber = checkStringValue(model.contactno, "")
        mBinding.tvTrackDriverName.text = checkStringValue(model.drivername, "")
        mBinding.tvTrackOrderId.text = resources.getString(
            R.string.order_no_detail,
            checkStringValue(orderModel!!.id, "")
        )
        // The photo loads only when the URL passes the check; otherwise the image view keeps
        // whatever the layout gives it.
        if (checkStringValue(model.driver_image)) {
            // The avatar is shown while loading and on failure, and the image is cropped with
            // corners rounded by 20.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.avatar)
                .transform(CenterCrop(), RoundedCorners(20))
                .error(R.drawable.avatar)
                .priority(Priority.HIGH)
            Glide.with(this).load(checkStringValue(model.driver_image, "")).apply(options)
                .into(mBinding.imageTrackDriverDP)
        }

    }


    //====================================================================================
    //===========================section for map==========================================
    //====================================================================================

    private fun initMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.mapTrackOrder) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        mMap?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, R.raw.map_style
            )
        )
        // The first poll starts only after the map exists, which is what lets
        // addTrackLocationMarker use mMap!! safely.
        presenter.getDriverLocation(checkStringValue(orderModel!!.id, ""))
    }

    override fun setDriverLocation(model: DriverLocationResponse.DriverLocationModel) {
        addTrackLocationMarker(model)

    }

    override fun resetData() {
        // Each call queues exactly one more poll after DELAY_TIMER, so polling continues only
        // while the presenter keeps calling resetData.
        handler.postDelayed(runnable, DELAY_TIMER)
    }

    private val runnable = Runnable {
        presenter.getDriverLocation(checkStringValue(orderModel!!.id, ""))
    }

    override fun onDestroy() {
        // Bound in onCreate, so unbound here even when the service never connected.
        unbindService(mServiceConnection)
        super.onDestroy()
        // Drops a poll still waiting in the queue so it cannot fire after the activity is gone.
        handler.removeCallbacks(runnable)
    }

    private fun addTrackLocationMarker(locationModel: DriverLocationResponse.DriverLocationModel) {
        // The destination marker is made once, on the first poll with a usable destination; later
        // destination values are ignored.
        if (!::deliveryMarker.isInitialized) {
            val strLat = checkStringValue(locationModel.destination_latitude, "")
            val strLong = checkStringValue(locationModel.destination_longitude, "")
            val strTitle = checkStringValue(locationModel.destination_address, "")
            // No destination yet: nothing is drawn until a later poll brings it.
            val latLng = LatLng(strLat.toDoubleOrNull() ?: return, strLong.toDoubleOrNull() ?: return)
            deliveryMarker = mMap!!.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(
                        AppUtils.getMarkerIconFromDrawable(
                            this,
                            R.drawable.ic_delivery_marker
                        )
                    )
                    .title(strTitle)
            )
        }
        val strLat = checkStringValue(locationModel.driverlatitude, "")
        val strLong = checkStringValue(locationModel.driverlongitude, "")
        val strTitle = checkStringValue(locationModel.firstname, "")
        // No driver position yet: the driver is drawn once a later poll brings one.
        val latLng = LatLng(strLat.toDoubleOrNull() ?: return, strLong.toDoubleOrNull() ?: return)
        // The first usable position adds the marker, and each later one animates it along a
        // spherical path instead of jumping.
        if (::driverMarker.isInitialized) {
            MarkerAnimation.animateMarkerToGB(driverMarker, latLng, LatLngInterpolator.Spherical())
        } else {
            driverMarker = mMap!!.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(
                        AppUtils.getMarkerIconFromDrawable(
                            this,
                            R.drawable.ic_driver_marker
                        )
                    )
                    .title(strTitle)
            )
        }
        // Execution reaches this point only when both markers exist, because a missing coordinate
        // in either step returns earlier.
        val builder = LatLngBounds.Builder()
        //the include method will calculate the min and max bound.
        builder.include(deliveryMarker.position)
        builder.include(driverMarker.position)
        val bounds = builder.build()

        // The bounds are padded by 250 pixels on each side so neither marker sits on the map edge.
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 250)
        mMap!!.animateCamera(cu)
        mMap!!.uiSettings.isScrollGesturesEnabled = true
        mMap!!.uiSettings.isZoomControlsEnabled = true
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250))
    }

    /**
     * Marker changes are posted with runOnUiThread, because Maps objects must only be touched on
     * the main thread.
     */
    override fun onMessageReceived(obj: JSONObject) {
        try {
            val lat: String = obj.getString("latitude")
            val lon: String = obj.getString("longitude")
            // getString throws JSONException when a key is missing, so such a message falls to the
            // catch and is dropped.
            val dId: String = obj.getString("driverid")

            runOnUiThread {
                // Ids are compared case-insensitively. Messages for other drivers, or that arrive
                // before the first polled marker exists, are dropped.
                if (driverID.equals(dId,true) && ::driverMarker.isInitialized) {
                    MarkerAnimation.animateMarkerToGB(
                        driverMarker, LatLng(
                            checkStringValue(lat, "0").toDouble(),
                            checkStringValue(lon, "0").toDouble()
                        ), LatLngInterpolator.Spherical()
                    )
                }
            }
        } catch (e: JSONException) {
            // messages without location fields are ignored
        }
    }

}
