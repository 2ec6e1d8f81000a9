/*
 * Builds a place search screen. Each edit whose trimmed text is longer than one character asks the
 * presenter for predictions near the saved location, and the results replace the list. Shorter
 * text clears the list without a request. Tapping a prediction asks the presenter for that place's
 * details, and onLocationDataGet then returns its coordinates and address and closes the screen.
 */
package com.dalrarel.ui.locationpicker

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityLocationPickerBinding
import com.dalrarel.databinding.ItemSerachLocationBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.locationpicker.model.LocationDataMainModel
import com.dalrarel.ui.locationpicker.model.LocationPickerMainModel.LocationPickerPrediction
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/**
 * Searches places as the user types; the chosen place goes back to the caller as RESULT_OK with
 * extras "latitude", "longitude" (Double) and "address".
 */
class LocationPickerActivity : BaseActivity(), LocationPickerContract.LocationPickerView {
    private lateinit var mBinding: ActivityLocationPickerBinding
    private lateinit var presenter: LocationPickerContract.LocationPickerPresenter
    /**
     * The key is read on first use, once the activity exists, because getString needs a context.
     */
    private val apiKey by lazy { getString(R.string.google_direction_key) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_picker)
        changeStatusBarColor()
        val dependenciesProvider = DependenciesProvider.getInstance()
        presenter = LocationPickerPresenter(this, dependenciesProvider)
        // This is built once at creation from the saved location; with no saved location it is
        // null. Unparsable coordinates become 0.0, so "abc" gives latitude 0.0.
        val currentLoc = dependenciesProvider.userLocationInfo?.let { info ->
            Location("").apply {
                latitude = info.latitude.toDoubleOrNull() ?: 0.0
                longitude = info.longitude.toDoubleOrNull() ?: 0.0
            }
        }
        mBinding.layoutLocationPickerHeader.textViewTitle.text = getString(R.string.search_location)
        mBinding.layoutLocationPickerHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.recyclerViewLocation.layoutManager = LinearLayoutManager(this)
        mBinding.edLocationSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                // For example, "ab" sends a request, while "a" or only spaces clears the list.
                // Every qualifying keystroke sends its own request.
                if (text.length > 1) presenter.getNearLocation(text, apiKey, currentLoc) else setSearchLocationData(emptyList())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun showLocationProgress() = mBinding.progressLocationSearch.visible()

    override fun hideLocationProgress() = mBinding.progressLocationSearch.gone()

    override fun setSearchLocationData(list: List<LocationPickerPrediction>) {
        // A new adapter for each result set replaces the whole list instead of updating rows.
        mBinding.recyclerViewLocation.adapter = PredictionAdapter(list)
    }

    override fun onLocationDataGet(result: LocationDataMainModel.LocationDataResult?) {
        // Without coordinates the screen stays open and nothing is returned.
        val location = result?.geometry?.location ?: return
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("latitude", location.lat)
            .putExtra("longitude", location.lng)
            .putExtra("address", result.formatted_address ?: result.name ?: ""))
        finish()
    }

    inner class PredictionAdapter(val list: List<LocationPickerPrediction>) : RecyclerView.Adapter<PredictionAdapter.Holder>() {
        inner class Holder(val binding: ItemSerachLocationBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemSerachLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvSearchLocationName.text = list[position].description
            // list[position] is read at tap time from the list this adapter was built with.
            holder.binding.root.setSafeOnClickListener { presenter.getPlaceFromId(apiKey, list[position]) }
        }
    }
}
