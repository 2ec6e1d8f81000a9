/*
 * Shows a store-category home screen: a banner carousel with a tab indicator and optional
 * auto-scroll, an order-type row when pickup is enabled, a category grid and a WhatsApp support
 * button. onViewCreated builds the presenter, wires the clicks, then runs initHeaderData, which
 * either opens the address picker or asks the presenter for banners and categories. The presenter
 * answers through the view-contract methods below, which swap shimmer placeholders, lists and the
 * shared no-data panel. A result of RESULT_OK for request 101 reloads the stored location and runs
 * initHeaderData again. The banner loop runs on handler and is removed in onDestroy.
 */
package com.dalrarel.ui.businessCategory

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalrarel.R
import com.dalrarel.base.BaseFragment
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.FragmentBusinessCategoryBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.bannerStoreListing.BannerStoreActivity
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.deliveryDashboardAddress.DeliveryDashboardAddressActivity
import com.dalrarel.ui.home.adapter.BannerAdapter
import com.dalrarel.ui.home.adapter.OrderTypeAdapter
import com.dalrarel.ui.home.adapter.SnapHelperOneByOne
import com.dalrarel.ui.home.model.BannerModel
import com.dalrarel.ui.home.model.DashboardOrderTypeModel
import com.dalrarel.ui.offer.OfferActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertStringToObject
import com.dalrarel.utility.getOrderTypes
import com.dalrarel.utility.gone
import com.dalrarel.utility.invisible
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible
import com.dalrarel.commonClass.UserLocationInfo

class BusinessCategoryFragment : BaseFragment(), BusinessCategoryContract.BusinessCategoryView {

    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var mBinding: FragmentBusinessCategoryBinding

    private lateinit var presenter: BusinessCategoryContract.BusinessCategoryPresenter
    private var bannerAdapter: BannerAdapter? = null

    /**
     * Auto-scroll runs only when this equals "1"; it stays "0" unless the first app layout entry
     * supplies auto_scroll_banner.
     */
    private var autoScroll = "0"
    /**
     * Delay in milliseconds before the first banner step and between every later step.
     */
    private val speedScroll = 3000L
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * runnable runs there too.
     */
    private val handler = Handler()
    /**
     * Steps the banner list forward one position per tick and wraps to 0 after the last item, for
     * example with 3 banners it scrolls to 1, 2, 0, 1, 2, 0.
     */
    private val runnable = object : Runnable {

        // Position most recently scrolled to.
        var count: Int = 0
        // True while moving forward, false once the last position is reached, so the next step
        // resets to 0.
        var flag = true

        override fun run() {
            // Assumes bannerAdapter is set, since the runnable is only posted after it is built.
            // A shorter list that replaced the adapter starts again from 0; with no banners the
            // loop ends without reposting.
            if (count >= bannerAdapter!!.itemCount) count = 0
            if (count < bannerAdapter!!.itemCount) {
                if (count == bannerAdapter!!.itemCount - 1) {
                    flag = false
                } else if (count == 0) {
                    flag = true
                }
                // With 3 banners and count 2: count equals itemCount - 1, so flag turns false and
                // count becomes 0; on the next tick count 0 sets flag true and count becomes 1.
                if (flag) count++ else count = 0

                mBinding.recyclerViewBusinessCategoryBanner.smoothScrollToPosition(count)
                // Reposting itself keeps the loop alive until removeCallbacks is called.
                handler.postDelayed(this, speedScroll)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_category, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: it sets the lateinit dependenciesProvider and presenter that
        // setClickEvent's listeners and initHeaderData read.
        instantiateDependencies()
        setClickEvent()
        initHeaderData()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = BusinessCategoryPresenter(this, dependenciesProvider)

        // Only the first app_layout entry is read; the non-null assertion throws if the settings
        // model has not been loaded yet.
        if (checkStringValue(dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.auto_scroll_banner)) {
            autoScroll = checkStringValue(dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.auto_scroll_banner, "0")
        }

        // The WhatsApp icon shows only when the first support_field entry has a whatsapp value.
        if (dependenciesProvider.settingModel?.support_field.isNullOrEmpty()) {
            mBinding.ivWhatsUp.gone()
        } else {
            val whatsUp = dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp
            if (checkStringValue(whatsUp)) {
                mBinding.ivWhatsUp.visible()
            } else {
                mBinding.ivWhatsUp.gone()
            }
        }
    }

    private fun initHeaderData() {
        // The arrow is parsed from its XML resource and set at the end of the city name; the
        // parser is closed once the drawable exists.
        val xmlResArrow = context!!.resources.getXml(R.drawable.ic_aero_small)
        val drawableArrow = Drawable.createFromXml(context!!.resources, xmlResArrow)
        xmlResArrow.close()
        mBinding.tvBusinessCategoryCityName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableArrow, null)

        initCallAPI()
        // Choosing any order type clears the cart, reloads banners and categories, and updates the
        // dashboard tab count.
        if (dependenciesProvider.settingModel!!.is_pickup_enable()) {
            mBinding.recyclerViewDashboardOrderType.visible()
            mBinding.recyclerViewDashboardOrderType.layoutManager = LinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false)
            mBinding.recyclerViewDashboardOrderType.adapter = OrderTypeAdapter(getOrderTypes(activity!!), object : OnItemClick<DashboardOrderTypeModel> {
                override fun onItemClick(position: Int, model: DashboardOrderTypeModel) {
                    OrderCalculation.clearCartData()
                    initCallAPI()
                    (activity as DashboardActivity).changeTabCount()
                }
            })
        } else {
            mBinding.recyclerViewDashboardOrderType.gone()
        }

        // Title and subtitle both fall back to the same formatted string containing the restaurant
        // name.
        mBinding.tvBusinessCategoryTitle.text = checkStringValue(
                dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.home_page_category_title,
                resources.getString(R.string.browse_store_category, AppUtils.stRestaurantName)
        )
        mBinding.tvBusinessCategorySubTitle.text = checkStringValue(
                dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.home_page_sub_title,
                resources.getString(R.string.browse_store_category, AppUtils.stRestaurantName)
        )
    }

    private fun initCallAPI() {
        // With no stored location, nothing is loaded; the address screen opens with request 101,
        // and onActivityResult continues the flow.
        if (dependenciesProvider.userLocationInfo == null) {
            val intent = Intent(activity!!, DeliveryDashboardAddressActivity::class.java)
            activity!!.startActivityForResult(intent, 101)
        } else {
            // Hides any earlier no-internet or no-service panel before the new requests start.
            mBinding.layoutNoData.lvNoDataMain.gone()

            mBinding.tvBusinessCategoryCityName.text = dependenciesProvider.userLocationInfo!!.address

            presenter.callBanner()
            presenter.callBusinessCategory()
        }
    }

    private fun setClickEvent() {
        mBinding.lvBusinessCategoryOffer.setSafeOnClickListener {
            val intent = Intent(activity!!, OfferActivity::class.java)
            // A negative request code makes startActivityForResult act like startActivity, so no
            // result comes back.
            activity!!.startActivityForResult(intent, -1)
        }

        mBinding.tvBusinessCategoryCityName.setSafeOnClickListener {
            val intent = Intent(activity!!, DeliveryDashboardAddressActivity::class.java)
            activity!!.startActivityForResult(intent, 101)
        }

        // The listener runs only when a WhatsApp number exists. Scrolling down hides the icon and
        // slides the label in. Scrolling up slides the label out over one second, and the icon
        // returns when that animation ends.
        mBinding.nestedScrollViewBusinessCategory.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (dependenciesProvider.settingModel?.support_field.isNullOrEmpty().not()) {
                if (checkStringValue(dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp)) {
                    // scroll down
                    if (scrollY > oldScrollY) {
                        mBinding.ivWhatsUp.gone()
                        mBinding.tvWhatsApp.visible()
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right)
                        // Clearing first restarts the slide on every scroll event, so repeated
                        // events do not stack animations.
                        mBinding.tvWhatsApp.clearAnimation()
                        mBinding.tvWhatsApp.startAnimation(animation)
                    }
                    // scroll up
                    if (scrollY < oldScrollY) {
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
                        animation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {}
                            override fun onAnimationEnd(animation: Animation?) {
                                mBinding.tvWhatsApp.gone()
                                mBinding.ivWhatsUp.visible()
                            }
                            override fun onAnimationRepeat(animation: Animation?) {}
                        })
                        animation.duration = 1000L
                        mBinding.tvWhatsApp.clearAnimation()
                        mBinding.tvWhatsApp.startAnimation(animation)
                    }
                }
            }
        }

        mBinding.ivWhatsUp.setSafeOnClickListener {
            val number = dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp
            // Passes an empty string when the number is missing.
            AppUtils.openWhatsapp(activity!!, checkStringValue(number, ""))
        }

        mBinding.tvWhatsApp.setSafeOnClickListener {
            val number = dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp
            AppUtils.openWhatsapp(activity!!, checkStringValue(number, ""))
        }
    }

    /**
     * Reuses the shared no-data panel with the no-internet icon and texts.
     */
    override fun noInternet() {
        mBinding.layoutNoData.imageNoDataDP.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_no_internet))
        mBinding.layoutNoData.tvNoDataTitle.text = resources.getString(R.string.no_internet)
        mBinding.layoutNoData.tvNoDataMsg.text = resources.getString(R.string.no_result_internet)
        mBinding.layoutNoData.lvNoDataMain.visible()
    }

    /**
     * The list and indicator are made invisible instead of gone, so they keep their space while
     * the shimmer shows.
     */
    override fun showShimmerBanner() {
        mBinding.recyclerViewBusinessCategoryBanner.invisible()
        mBinding.indicatorBanner.invisible()
        mBinding.layoutShimmerBanner.shimmerBanner.visible()
        mBinding.layoutShimmerBanner.shimmerBanner.startShimmer()
    }

    override fun hideShimmerBanner() {
        mBinding.layoutShimmerBanner.shimmerBanner.gone()
        mBinding.layoutShimmerBanner.shimmerBanner.stopShimmer()
    }

    /**
     * A null or empty result hides the carousel and indicator. Otherwise the adapter, indicator
     * tabs, snap helper and auto-scroll are set up anew.
     */
    override fun onBannerResponse(modelBanner: BannerModel) {
        if (modelBanner.result.isNullOrEmpty()) {
            onNoBannerFound()
        } else {
            bannerAdapter = BannerAdapter(activity!!, modelBanner.result!!, object : OnItemClick<BannerModel.ResultMain> {
                override fun onItemClick(position: Int, model: BannerModel.ResultMain) {
                    val intent = Intent(activity!!, BannerStoreActivity::class.java)
                    intent.putExtra("banner_id", model.id)
                    activity!!.startActivityForResult(intent, -1)
                }
            })
            // Built after bannerAdapter is assigned, because initTabIndicator reads its list.
            initTabIndicator()
            mBinding.recyclerViewBusinessCategoryBanner.visible()
            mBinding.indicatorBanner.visible()
            mBinding.recyclerViewBusinessCategoryBanner.layoutManager = LinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false)
            mBinding.recyclerViewBusinessCategoryBanner.adapter = bannerAdapter
            // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so
            // clearing it lets a repeated response attach a new helper.
            mBinding.recyclerViewBusinessCategoryBanner.onFlingListener = null
            val snapHelper = SnapHelperOneByOne()
            snapHelper.attachToRecyclerView(mBinding.recyclerViewBusinessCategoryBanner)

            // Removing before posting leaves one loop running, even when banners load more than
            // once.
            if (autoScroll.equals("1", ignoreCase = true)) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, speedScroll)
            }
        }
    }

    override fun onNoBannerFound() {
        mBinding.recyclerViewBusinessCategoryBanner.gone()
        mBinding.indicatorBanner.gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 with RESULT_OK reloads; a cancelled address screen leaves the current
        // state as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The location is read back from the stored "user_location" value before the header
            // and lists are reloaded.
            dependenciesProvider.userLocationInfo = convertStringToObject("user_location", UserLocationInfo::class.java)
            initHeaderData()
        }
    }

    override fun showShimmerBusinessCategory() {
        mBinding.recyclerViewBusinessCategoryList.invisible()
        mBinding.tvBusinessCategoryTitle.visible()
        mBinding.shimmerCommonBusinessCategory.shimmerBanner.visible()
        mBinding.shimmerCommonBusinessCategory.shimmerBanner.startShimmer()
    }

    override fun hideShimmerBusinessCategory() {
        mBinding.shimmerCommonBusinessCategory.shimmerBanner.gone()
        mBinding.shimmerCommonBusinessCategory.shimmerBanner.stopShimmer()
    }

    /**
     * An empty or null result hides the list and title and shows the no-service panel; otherwise
     * the grid is built with the layout type from settings.
     */
    override fun onBusinessCategoryResponse(modelBusinessCategory: BusinessCategoryModel) {
        if (modelBusinessCategory.result.isNullOrEmpty()) {
            mBinding.recyclerViewBusinessCategoryList.gone()
            mBinding.tvBusinessCategoryTitle.gone()
            onNoBusinessCategoryFound()
        } else {
            // Defaults to "1" when there are no settings or category_layout is blank.
            val itemShowType = if (dependenciesProvider.settingModel != null) {
                val categoryLayout = dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.category_layout
                if (checkStringValue(categoryLayout))
                    checkStringValue(dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.category_layout, "1")
                else "1"
            } else "1"

            mBinding.recyclerViewBusinessCategoryList.visible()
            mBinding.tvBusinessCategoryTitle.visible()
            // For example, category_layout "4" gives 1 column, "3" gives 3 columns and "1" gives 2
            // columns.
            mBinding.recyclerViewBusinessCategoryList.layoutManager = GridLayoutManager(activity!!, getColumnNumber(itemShowType))
            mBinding.recyclerViewBusinessCategoryList.adapter = BusinessCategoryAdapter(activity!!, modelBusinessCategory.result!!, itemShowType)
        }
    }

    /**
     * Maps the layout type to a grid span: "2", "3" and "5" give 3, "4" gives 1, and anything
     * else, including null, gives 2.
     */
    private fun getColumnNumber(itemShowType: String?): Int {
        return when (itemShowType) {
            "2", "3", "5" -> {
                3
            }
            "4" -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the banner loop, whose runnable refers to this fragment's binding and adapter.
        handler.removeCallbacks(runnable)
    }

    override fun onNoBusinessCategoryFound() {
        mBinding.recyclerViewBusinessCategoryList.gone()
        mBinding.layoutNoData.imageNoDataDP.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_no_service))
        mBinding.layoutNoData.tvNoDataTitle.text = resources.getString(R.string.no_service)
        mBinding.layoutNoData.tvNoDataMsg.text = resources.getString(R.string.no_result_service)
        mBinding.layoutNoData.lvNoDataMain.visible()
    }

    /**
     * Adds one tab per banner, tagged with its id, so tab index i matches adapter position i for
     * ScrollListener.
     */
    private fun initTabIndicator() {
        mBinding.indicatorBanner.removeAllTabs()
        bannerAdapter?.let {
            for (bannerModel in it.list) {
                mBinding.indicatorBanner.addTab(mBinding.indicatorBanner.newTab().setTag(bannerModel.id))
            }
            // One listener at a time: a reload drops the earlier ones (and the old snap helpers').
            mBinding.recyclerViewBusinessCategoryBanner.clearOnScrollListeners()
            mBinding.recyclerViewBusinessCategoryBanner.addOnScrollListener(ScrollListener())
        }
    }

    /**
     * Keeps the indicator in step with the swipe. It selects the first fully visible banner, or
     * the last one when the last is fully visible, so the final banner is highlighted. With 4
     * banners and items 2 and 3 fully shown, tab 3 is selected.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var position: Int = (mBinding.recyclerViewBusinessCategoryBanner.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            // Mid-swipe no item may be fully visible, and then the indicator is left unchanged.
            if (position != RecyclerView.NO_POSITION) {
                if ((mBinding.recyclerViewBusinessCategoryBanner.layoutManager as LinearLayoutManager)
                                .findLastCompletelyVisibleItemPosition() == bannerAdapter!!.list.size - 1
                ) {
                    position = bannerAdapter!!.list.size - 1
                }
                mBinding.indicatorBanner.getTabAt(position)!!.select()
            }
        }
    }
}
