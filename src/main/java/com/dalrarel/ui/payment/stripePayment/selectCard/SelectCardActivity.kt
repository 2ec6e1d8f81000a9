/*
 * Shows the user's saved payment cards as a list, with options to add a card, delete one or make
 * one the default. The activity is the view for SelectCardPresenter, which gets this activity and
 * the shared DependenciesProvider when it is created. Each onResume asks the presenter for all
 * cards. The view methods below are what the presenter can call to switch between the loading
 * shimmer, the no-internet or no-card panel and the filled list.
 */
package com.dalrarel.ui.payment.stripePayment.selectCard

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.CommonRecyclerviewHeaderBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.payment.stripePayment.addCard.AddCardActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.invisible
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.visible

class SelectCardActivity : BaseActivity(), SelectCardContract.SelectCardView {

    /**
     * Set in onCreate before any other method reads views, so every view method assumes
     * setContentView has already run.
     */
    private lateinit var mBinding: CommonRecyclerviewHeaderBinding
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: SelectCardContract.SelectCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.common_recyclerview_header)
        changeStatusBarColor()
        // The presenter must exist before onResume runs, because onResume calls getAllCard on it.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = SelectCardPresenter(this, dependenciesProvider)
    }

    /**
     * Loading here rather than in onCreate fetches the list on first display and again each time
     * the screen returns to the front, for example after AddCardActivity closes.
     */
    override fun onResume() {
        super.onResume()
        presenter.getAllCard()
    }

    private fun initHeader() {
        mBinding.headerCommonHistory.textViewTitle.text =
            resources.getString(R.string.cardDetails)

        // Pull-to-refresh is turned off, so the list reloads only through onResume or refreshData.
        mBinding.swipeToRefreshCommon.isEnabled = false

        mBinding.tvCommon.text =
            resources.getString(R.string.addCard)
        mBinding.tvCommon.visible()
    }

    private fun setClickEvent() {
        mBinding.headerCommonHistory.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        // Add card opens AddCardActivity only when settings exist and payment_gateway equals
        // "stripe" ignoring case, so "Stripe" also passes. With null settings nothing happens, and
        // any other gateway shows a message instead.
        mBinding.tvCommon.setSafeOnClickListener {
            if (mBinding.root.context.let {
                    dependenciesProvider.getSettingModel() != null
                }) {
                if (mBinding.root.context.let {
                        dependenciesProvider.getSettingModel()!!.payment_gateway.equals("stripe", true)
                    }) {
                    val intent = Intent(this@SelectCardActivity, AddCardActivity::class.java)
                    startActivityForResult(intent, -1, null)
                } else {
                    mBinding.root.context.let { showMessage("Please add Stripe key in Admin panel") }
                }
            }
        }
    }

    /**
     * The list is made invisible rather than gone, so it keeps its layout space while the shimmer
     * runs on top.
     */
    override fun showShimmer() {
        mBinding.layoutNoData.lvNoDataMain.gone()
        mBinding.recyclerViewCommon.invisible()
        mBinding.shimmerOffer.shimmerCommon.visible()
        mBinding.shimmerOffer.shimmerCommon.startShimmer()
    }

    /**
     * The list is not shown again here; onCardResponse or one of the empty-state methods decides
     * what appears next.
     */
    override fun hideShimmer() {
        mBinding.shimmerOffer.shimmerCommon.gone()
        mBinding.shimmerOffer.shimmerCommon.stopShimmer()
    }

    /**
     * The shared no-data panel is reused with the no-internet image and text, and its message line
     * is made visible.
     */
    override fun noInternet() {
        mBinding.layoutNoData.imageNoDataDP.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_no_internet
            )
        )
        mBinding.layoutNoData.tvNoDataTitle.text = resources.getString(R.string.no_internet)
        mBinding.layoutNoData.tvNoDataMsg.text = resources.getString(R.string.no_result_internet)
        mBinding.layoutNoData.tvNoDataMsg.visible()
        mBinding.layoutNoData.lvNoDataMain.visible()
    }

    /**
     * The same panel is used for an empty card list, but the message line is hidden, so only the
     * image and title show.
     */
    override fun onNoDataFound() {
        mBinding.layoutNoData.imageNoDataDP.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_no_card
            )
        )
        mBinding.layoutNoData.tvNoDataTitle.text = resources.getString(R.string.no_card_title)
        mBinding.layoutNoData.tvNoDataMsg.text = resources.getString(R.string.no_result_internet)
        mBinding.layoutNoData.tvNoDataMsg.gone()
        mBinding.layoutNoData.lvNoDataMain.visible()
    }

    /**
     * An empty result falls through to onNoDataFound. Otherwise a new adapter is built on every
     * response, so a reload replaces the whole list.
     */
    override fun onCardResponse(cardResponse: SelectCardResponse) {
        if (cardResponse.result.isNotEmpty()) {
            mBinding.recyclerViewCommon.layoutManager =
                LinearLayoutManager(this)
            mBinding.recyclerViewCommon.adapter =
                SelectCardAdapter(
                    this,
                    cardResponse.result,
                    object : SelectCardAdapter.OnItemClick<SelectCardResponse.CardModel> {
                        // Setting a default goes straight to the presenter with no confirmation.
                        override fun onItemDefault(position: Int, model: SelectCardResponse.CardModel) {
                            presenter.setDefaultCard(model)
                        }

                        // Deleting first asks the user to confirm, through deleteCard below.
                        override fun onItemDelete(position: Int, model: SelectCardResponse.CardModel) {
                            deleteCard(model)
                        }

                    })

            mBinding.recyclerViewCommon.visible()
            mBinding.layoutNoData.lvNoDataMain.gone()
        } else {
            onNoDataFound()
        }
    }

    /**
     * Only the Yes button passes the card to presenter.deleteCard; No just dismisses the dialog.
     */
    private fun deleteCard(model: SelectCardResponse.CardModel) {
        val message = resources.getString(R.string.delete_card_msg)
        showDialog(
            message,
            resources.getString(R.string.delete_card_title),
            resources.getString(R.string.yes),
            { _, _ ->
                presenter.deleteCard(model)
            },
            resources.getString(R.string.no),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Reloads through the same presenter call that onResume uses.
     */
    override fun refreshData() {
        presenter.getAllCard()
    }
}
