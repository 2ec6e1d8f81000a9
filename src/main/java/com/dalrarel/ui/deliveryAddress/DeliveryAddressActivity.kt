/*
 * The list is reloaded through the presenter on every resume, so coming back from
 * AddAddressActivity shows the saved change. The presenter answers with onAddressList or
 * onPrimaryAddressSet. The shared recycler-with-header layout is reused: refresh is switched off
 * and its text button becomes the add action.
 */
package com.dalrarel.ui.deliveryAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.CommonRecyclerviewHeaderBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.deliveryAddress.addAddress.AddAddressActivity
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel.DeliveryAddressResult
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/**
 * The saved addresses. Choosing one makes it the primary address on the server and finishes; edit
 * and add open AddAddressActivity.
 */
class DeliveryAddressActivity : BaseActivity(), DeliveryAddressContract.DeliveryAddressView {

    private lateinit var mBinding: CommonRecyclerviewHeaderBinding
    private lateinit var presenter: DeliveryAddressContract.DeliveryAddressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recyclerview_header)
        changeStatusBarColor()
        presenter = DeliveryAddressPresenter(this, DependenciesProvider.instance)
        mBinding.headerCommonHistory.textViewTitle.text = resources.getString(R.string.delivery_address)
        mBinding.headerCommonHistory.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.swipeToRefreshCommon.isEnabled = false
        mBinding.recyclerViewCommon.layoutManager = LinearLayoutManager(this)
        mBinding.tvCommon.text = resources.getString(R.string.addAddress)
        mBinding.tvCommon.visible()
        mBinding.tvCommon.setSafeOnClickListener { startActivity(Intent(this, AddAddressActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first show as well, so onCreate does not load the list itself.
        presenter.getDeliveryAddress()
    }

    override fun onAddressList(list: ArrayList<DeliveryAddressResult>) {
        // An empty list hides the recycler and shows the no-data panel titled with the add text.
        // The previous adapter stays set but hidden.
        if (list.isEmpty()) {
            mBinding.recyclerViewCommon.gone()
            mBinding.layoutNoData.tvNoDataTitle.text = resources.getString(R.string.addAddress)
            mBinding.layoutNoData.lvNoDataMain.visible()
            return
        }
        mBinding.layoutNoData.lvNoDataMain.gone()
        mBinding.recyclerViewCommon.visible()
        // A new adapter is set on each load. Selecting a row goes to the presenter, and editing
        // opens AddAddressActivity with the address as extra addressModel.
        mBinding.recyclerViewCommon.adapter = DeliveryAddressAdapter(this, list, object : DeliveryAddressAdapter.OnItemClick {
            override fun onItemSelect(model: DeliveryAddressResult) = presenter.setPrimaryAddress(model)

            override fun onItemEdit(model: DeliveryAddressResult) {
                startActivity(Intent(this@DeliveryAddressActivity, AddAddressActivity::class.java).putExtra("addressModel", model))
            }
        })
    }

    override fun onPrimaryAddressSet(model: DeliveryAddressResult) {
        // RESULT_OK tells the caller that a primary address was set on the server; the chosen
        // model itself is not returned.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
