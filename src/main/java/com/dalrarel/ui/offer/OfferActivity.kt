/*
 * Styles the shared header-and-list layout in onCreate and sends one getOffers request for the
 * current restaurant. The reply either fills the RecyclerView through showOffers or goes to
 * showError. Each reply gets its own adapter, and a tap on a row hands that row's ResultMain back
 * to the caller and finishes the screen.
 */
package com.dalrarel.ui.offer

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
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.CommonRecyclerviewHeaderBinding
import com.dalrarel.databinding.ItemOffersBinding
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/**
 * The offers' coupon codes. Opened for a result (the cart), a tapped
 * offer goes back as "offerModel".
 */
class OfferActivity : BaseActivity() {
    /**
     * Assigned first in onCreate, before the request starts, so the callbacks always find it set.
     */
    private lateinit var mBinding: CommonRecyclerviewHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recyclerview_header)
        // Pull-to-refresh is switched off because the list is fetched once per onCreate and
        // nothing requests it again.
        mBinding.swipeToRefreshCommon.isEnabled = false
        mBinding.tvCommon.gone()
        mBinding.headerCommonHistory.textViewTitle.setText(R.string.sa_offers)
        mBinding.headerCommonHistory.imageViewBack.visible()
        mBinding.headerCommonHistory.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.recyclerViewCommon.layoutManager = LinearLayoutManager(this)
        val params = HashMap<String, String>()
        // The vendor id is fixed here; is_langauge is the key as the request sends it, and it
        // carries AppUtils.stLanguage.
        params["vendor_id"] = "40922"
        params["is_langauge"] = AppUtils.stLanguage
        // With no restaurant in OrderCalculation, the id is sent as an empty string rather than
        // left out.
        params["restaurant_id"] = OrderCalculation.restaurantModel?.restaurant_id ?: ""
        DependenciesProvider.getInstance().apisManager.getOffers(params, object : ApiCommonCallback<OfferModel>() {
            override fun onSuccess(response: OfferModel) {
                // Both result callbacks check isDestroyed, so a reply that arrives after the
                // screen has gone does not touch its views.
                if (!isDestroyed) showOffers(response.result)
            }

            override fun onError(model: NetworkingError) {
                if (!isDestroyed) showError(model)
            }

            override fun onUnauthenticated() {}
        })
    }

    private fun showOffers(list: List<OfferModel.ResultMain>) {
        // Each call installs a new adapter over the given list; an empty list simply shows no
        // rows.
        mBinding.recyclerViewCommon.adapter = object : RecyclerView.Adapter<OfferHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                OfferHolder(ItemOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun getItemCount() = list.size

            override fun onBindViewHolder(holder: OfferHolder, position: Int) {
                holder.binding.tvOfferCode.text = list[position].coupon_code
                holder.binding.root.setOnClickListener {
                    // callingActivity is set only when the screen was started for a result;
                    // otherwise a tap does nothing.
                    if (callingActivity != null) {
                        setResult(Activity.RESULT_OK, Intent().putExtra("offerModel", list[position]))
                        finish()
                    }
                }
            }
        }
    }

    class OfferHolder(val binding: ItemOffersBinding) : RecyclerView.ViewHolder(binding.root)
}
