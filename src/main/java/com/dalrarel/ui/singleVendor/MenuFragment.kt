/*
 * Runs a single-vendor home screen with a delivery-address header, an auto-advancing banner
 * carousel with a tab indicator, a grid of menu categories, an optional order-type row and a
 * WhatsApp support button. onViewCreated builds the provider and presenter, then initHeaderData
 * either opens the address picker with request code 101 or asks the presenter for banners and
 * menu. The MenuView overrides below receive those results and swap between shimmer, content,
 * empty and offline states. After a banner response, a Handler loop moves the carousel every three
 * seconds and ScrollListener keeps the indicator tab in step. onDestroy stops that loop.
 */
package com.dalrarel.ui.singleVendor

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
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.databinding.FragmentMenuBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.deliveryDashboardAddress.DeliveryDashboardAddressActivity
import com.dalrarel.ui.home.adapter.OrderTypeAdapter
import com.dalrarel.ui.home.adapter.SnapHelperOneByOne
import com.dalrarel.ui.home.model.DashboardOrderTypeModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.offer.OfferActivity
import com.dalrarel.ui.storeMainCategory.StoreMainCategoryAdapter
import com.dalrarel.ui.storeMainCategory.StoreMainCategoryResponse
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertStringToObject
import com.dalrarel.utility.getOrderTypes
import com.dalrarel.utility.gone
import com.dalrarel.utility.invisible
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

class MenuFragment : BaseFragment(), MenuContract.MenuView {

    /**
     * Set in onCreateView. Every other method touches it, so none of them may run before the view
     * is inflated.
     */
    private lateinit var mBinding: FragmentMenuBinding
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Created in instantiateDependencies, which onViewCreated runs before initHeaderData, the
     * first method to use it.
     */
    private lateinit var presenter: MenuContract.MenuPresenter
    /**
     * Stays null until a banner response with at least one entry arrives. The runnable and
     * ScrollListener dereference it with !!, and both are only started after it is assigned.
     */
    private var bannerAdapter: BannerSingleVendorAdapter? = null
    private lateinit var adapterMenu: StoreMainCategoryAdapter
    private var listMenu: List<StoreMainCategoryResponse.StoreMainCategoryModel> =
        emptyList()
    private var skip: Int = 0

    /**
     * Milliseconds before the first automatic banner move and between later moves.
     */
    private val speedScroll: Long = 3000
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, so the
     * runnable runs on that thread.
     */
    private val handler = Handler()
    /**
     * count is the banner position last scrolled to and flag says whether to step forward. The
     * runnable posts itself again each time, so a single removeCallbacks stops the whole loop.
     */
    private val runnable = object : Runnable {
        var count: Int = 0
        var flag: Boolean = true
        override fun run() {
            // A shorter list than count starts again from 0; with no banners the runnable does
            // not post itself again and the loop ends.
            if (count >= bannerAdapter!!.itemCount) count = 0
            if (count < bannerAdapter!!.itemCount) {
                // Reaching the last banner turns stepping off. With 3 banners the positions go 1,
                // 2, then back to 0, and then start again.
                if (count == (bannerAdapter!!.itemCount - 1)) {
                    flag = false
                } else if (count == 0) {
                    flag = true
                }
                // With flag off, the carousel jumps straight to the first banner instead of
                // walking backwards.
                if (flag) count++ else count = 0

                mBinding.recyclerViewDashboardBanner.smoothScrollToPosition(count)
                handler.postDelayed(this, speedScroll)
            }
        }
    }

    /**
     * Data binding inflation, with the view not attached to the container; the host attaches the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_menu, container, false
        )
        return mBinding.root
    }

    /**
     * The order matters: initHeaderData and the listeners read dependenciesProvider and presenter,
     * which instantiateDependencies assigns first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instantiateDependencies()
        initHeaderData()
        setClickEvent()
        setListeners()


    }

    /**
     * settingModel is dereferenced with !!, so it must already be loaded in the provider before
     * this screen's view is created.
     */
    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = MenuPresenter(this, dependenciesProvider)

        if (dependenciesProvider.settingModel!!.is_pickup_enable) {
            mBinding.recyclerViewDashboardOrderType.visible()
            mBinding.recyclerViewDashboardOrderType.layoutManager =
                LinearLayoutManager(getActivity()!!, LinearLayoutManager.HORIZONTAL, false)
            mBinding.recyclerViewDashboardOrderType.adapter = OrderTypeAdapter(
                getOrderTypes(
                    getActivity()!!
                ), object : OnItemClick<DashboardOrderTypeModel> {
                    // Picking an order type empties the cart, reloads banners and menu through
                    // initHeaderData, then has the host DashboardActivity refresh its tab count.
                    // This only works when the fragment sits in DashboardActivity.
                    override fun onItemClick(position: Int, model: DashboardOrderTypeModel) {
                        OrderCalculation.clearCartData()
                        initHeaderData()
                        (getActivity() as DashboardActivity).changeTabCount()

                    }
                })
        } else {
            mBinding.recyclerViewDashboardOrderType.gone()
        }
        // The button is shown only when the first support_field entry has a whatsapp value. This
        // is the same test the scroll listener and click handlers rely on before reading index 0.
        if (dependenciesProvider.settingModel?.support_field.isNullOrEmpty()) {
            mBinding.ivWhatsUp.gone()
        } else {
            if (checkStringValue(dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp)) {
                mBinding.ivWhatsUp.visible()
            } else {
                mBinding.ivWhatsUp.gone()
            }
        }
    }

    /**
     * Runs on first display, on swipe-to-refresh, after an order-type change and after a
     * successful address pick. Each run resets the header and starts both presenter requests
     * again.
     */
    private fun initHeaderData() {

        // use closes the XML parser once the drawable has been built from it.
        val drawable: Drawable = context!!.resources.getXml(R.drawable.ic_aero_small).use {
            Drawable.createFromXml(context!!.resources, it)
        }
        mBinding.tvDashboardCityName.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, drawable, null
        )

        // With no saved location, nothing is loaded and the picker opens instead. Request code 101
        // is the value onActivityResult checks before reloading.
        if (dependenciesProvider.userLocationInfo == null) {
            val intent = Intent(
                getActivity()!!,
                DeliveryDashboardAddressActivity::class.java
            )
            getActivity()!!.startActivityForResult(
                intent,
                101
            )
        } else {
            // The banner and menu requests run one after the other without waiting for each other;
            // each has its own shimmer and callbacks.
            mBinding.tvDashboardCityName.text =
                dependenciesProvider.userLocationInfo!!.address
            presenter.callBanner()
            skip = 0
            presenter.getRestaurantsMenu()

        }
    }

    private fun setClickEvent() {
        // A negative request code makes startActivityForResult behave like a plain launch, so the
        // offer screen never sends a result back.
        mBinding.lvHomeOffer.setSafeOnClickListener {
            val intent = Intent(activity!!, OfferActivity::class.java)
            activity!!.startActivityForResult(
                intent,
                -1
            )
        }
        // Lets the user change the address at any time, using the same request code 101 as the
        // first-run prompt.
        mBinding.tvDashboardCityName.setSafeOnClickListener {
            val intent = Intent(
                getActivity()!!,
                DeliveryDashboardAddressActivity::class.java
            )
            getActivity()!!.startActivityForResult(
                intent,
                101
            )
        }
        // Both WhatsApp views open the first support entry's number, with an empty string when it
        // is missing. Index 0 is only read while the view can be visible, and that happens only
        // when the list is non-empty.
        mBinding.ivWhatsUp.setSafeOnClickListener {
            AppUtils.openWhatsapp(
                getActivity()!!,
                checkStringValue(
                    dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp,
                    ""
                )
            )
        }
        mBinding.tvWhatsApp.setSafeOnClickListener {
            AppUtils.openWhatsapp(
                getActivity()!!,
                checkStringValue(
                    dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp,
                    ""
                )
            )
        }
    }

    /**
     * The refresh spinner is stopped in hideShimmerMenu, once the menu request finishes.
     */
    private fun setListeners() {

        mBinding.swipeToRefreshDashboard.setOnRefreshListener {
            initHeaderData()
        }
        // The listener works only when a WhatsApp number exists. Scrolling down, for example
        // scrollY 120 against oldScrollY 100, swaps the icon for the label sliding in. Scrolling
        // up slides the label out over 1000 ms and then restores the icon. clearAnimation runs
        // first on every event so a new slide replaces one still running.
        mBinding.nestedScrollViewDashboard.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!dependenciesProvider.settingModel?.support_field.isNullOrEmpty()) {
                if (checkStringValue(dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp)) {

                    if (scrollY > oldScrollY) {
                        mBinding.ivWhatsUp.gone()
                        mBinding.tvWhatsApp.visible()
                        val animShow: Animation =
                            AnimationUtils.loadAnimation(activity, R.anim.slide_in_right)
                        mBinding.tvWhatsApp.clearAnimation()
                        mBinding.tvWhatsApp.startAnimation(animShow)
                    }
                    if (scrollY < oldScrollY) {

                        val animHide = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
                        animHide.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            // The swap back waits for the end of the animation so the label stays
                            // on screen while it slides out.
                            override fun onAnimationEnd(animation: Animation) {
                                mBinding.tvWhatsApp.gone()
                                mBinding.ivWhatsUp.visible()
                            }

                            override fun onAnimationRepeat(animation: Animation) {

                            }
                        })
                        animHide.duration = 1000
                        mBinding.tvWhatsApp.clearAnimation()
                        mBinding.tvWhatsApp.startAnimation(animHide)
                    }
                }
            }
        }
    }

    /**
     * invisible rather than gone keeps the carousel's space, so the layout does not jump.
     * hideShimmerBanner does not show them again; onBannerResponse or onNoBannerFound decides
     * that.
     */
    override fun showShimmerBanner() {
        mBinding.recyclerViewDashboardBanner.invisible()
        mBinding.indicatorBanner.invisible()
        mBinding.layoutShimmerBanner.shimmerBanner.visible()
        mBinding.layoutShimmerBanner.shimmerBanner.startShimmer()
    }

    override fun hideShimmerBanner() {
        mBinding.layoutShimmerBanner.shimmerBanner.gone()
        mBinding.layoutShimmerBanner.shimmerBanner.stopShimmer()
    }

    /**
     * An empty or null result goes to the no-banner state. Otherwise a new adapter, indicator
     * tabs, layout manager and snap helper are set up on every response, and the auto-scroll loop
     * is restarted.
     */
    override fun onBannerResponse(modelBanner: BannerSingleVendorModel) {
        if (modelBanner.result.isNullOrEmpty()) {
            onNoBannerFound()
        } else {
            bannerAdapter = BannerSingleVendorAdapter(
                getActivity()!!,
                modelBanner.result,
                object : OnItemClick<BannerSingleVendorModel.ResultMain> {
                    override fun onItemClick(
                        position: Int,
                        model: BannerSingleVendorModel.ResultMain
                    ) {
                        // A missing menu_category_id counts as "0". A banner with id "0" ignores
                        // taps, while, for example, "12" opens that category with the response's
                        // restaurant details.
                        if (checkStringValue(model.menu_category_id, "0") != "0") {
                            AppUtils.openItemDetailsFromCategory(
                                getActivity()!!, modelBanner.restaurant_details!!,
                                checkStringValue(model.menu_category_id, ""),
                                checkStringValue(model.name, ""),

                                checkStringValue(
                                    model.image, ""
                                ),
                                checkStringValue(dependenciesProvider.settingModel!!.item_counts, "0").toInt()
                            )
                        }
                    }
                })
            // Must follow the adapter assignment above, because initTabIndicator builds one tab
            // per entry in bannerAdapter's list.
            initTabIndicator()
            mBinding.recyclerViewDashboardBanner.visible()
            mBinding.indicatorBanner.visible()
            mBinding.recyclerViewDashboardBanner.layoutManager =
                LinearLayoutManager(getActivity()!!, LinearLayoutManager.HORIZONTAL, false)
            mBinding.recyclerViewDashboardBanner.adapter = bannerAdapter
            // SnapHelper.attachToRecyclerView throws when a fling listener is already set.
            // Clearing it lets each new response attach a fresh helper to the same RecyclerView.
            mBinding.recyclerViewDashboardBanner.onFlingListener = null
            // Start SnapHelper
            val snapHelper = SnapHelperOneByOne()
            snapHelper.attachToRecyclerView(mBinding.recyclerViewDashboardBanner)
            // Removing any pending run first stops repeated responses from starting two loops that
            // move the carousel at once.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, speedScroll)
        }


    }

    override fun onNoBannerFound() {
        mBinding.recyclerViewDashboardBanner.gone()
        mBinding.indicatorBanner.gone()
    }

    /**
     * The list and store name are made invisible, not gone, while the shimmer stands in for them.
     * The no-data panel is hidden in case an earlier empty or offline result left it showing.
     */
    override fun showShimmerMenu() {
        mBinding.recyclerViewDashboardList.invisible()
        mBinding.tvDashboardStoreName.invisible()
        mBinding.layoutDashboardNoData.lvNoDataMain.gone()

        mBinding.shimmerCommonDashboard.shimmerBanner.visible()
        mBinding.shimmerCommonDashboard.shimmerBanner.startShimmer()
    }

    /**
     * Also ends the swipe-to-refresh spinner started by the user, because the menu request is the
     * last one a refresh waits on.
     */
    override fun hideShimmerMenu() {
        if (mBinding.swipeToRefreshDashboard.isRefreshing) mBinding.swipeToRefreshDashboard.isRefreshing =
            false

        mBinding.shimmerCommonDashboard.shimmerBanner.gone()
        mBinding.shimmerCommonDashboard.shimmerBanner.stopShimmer()
    }

    /**
     * listMenu is cleared first, so an empty response does not leave the previous categories in
     * the field.
     */
    override fun onMenuResponse(storeMainCategoryResponse: StoreMainCategoryResponse) {
        listMenu = mutableListOf()
        if (storeMainCategoryResponse.result.isNotEmpty()) {
            listMenu = storeMainCategoryResponse.result
            // master_menu_category selects both the adapter's item style and the column count,
            // falling back to "1" when settings or the value are absent.
            val itemShowType = if (dependenciesProvider.settingModel != null) {
                if (checkStringValue(dependenciesProvider.settingModel!!.master_menu_category)) {
                    checkStringValue(
                        dependenciesProvider.settingModel!!.master_menu_category, "1"
                    )
                } else {
                    "1"
                }
            } else {
                "1"
            }
            adapterMenu = StoreMainCategoryAdapter(
                getActivity()!!, listMenu,
                object : OnItemClick<StoreMainCategoryResponse.StoreMainCategoryModel> {
                    override fun onItemClick(
                        position: Int,
                        model: StoreMainCategoryResponse.StoreMainCategoryModel
                    ) {
                        AppUtils.openItemDetailsFromCategory(
                            getActivity()!!, storeMainCategoryResponse.restaurant_details!!,
                            checkStringValue(model.id, ""),
                            checkStringValue(model.name, ""),

                            checkStringValue(
                                model.image, ""
                            ),
                            checkStringValue(dependenciesProvider.settingModel!!.item_counts, "0").toInt()
                        )
                    }
                }, itemShowType
            )
            // For example, itemShowType "4" gives 1 column, "6" gives 2, and "1" or any other
            // value gives 3.
            mBinding.recyclerViewDashboardList.layoutManager = GridLayoutManager(
                getActivity()!!,
                getColumnNumber(itemShowType)
            )
            mBinding.recyclerViewDashboardList.adapter = adapterMenu

            mBinding.tvDashboardStoreName.visible()
            mBinding.recyclerViewDashboardList.visible()
            mBinding.layoutDashboardNoData.lvNoDataMain.gone()
            // The closed notice is updated only after a non-empty menu. An empty result leaves it
            // as it was.
            this.showClosedStore(storeMainCategoryResponse.restaurant_details)
        } else {
            onNoMenuFound()
        }
    }

    /**
     * The only recognised values are "4" and "6"; everything else falls through to the
     * three-column grid.
     */
    private fun getColumnNumber(itemShowType: String): Int {
        when (itemShowType) {
            "4" -> {
                return 1
            }
            "6" -> {
                return 2
            }
        }
        return 3
    }

    /**
     * A null restaurant leaves the notice unchanged. restaurant_on_off "1" means open, and any
     * other value shows a closed message chosen by AppUtils.ORDER_TYPE: "0" gives the pickup text,
     * anything else the delivery text.
     */
    private fun showClosedStore(restaurant_details: RestaurantMainModel.RestaurantModel?) {
        if (restaurant_details != null) {
            if (restaurant_details.restaurant_on_off == "1") {
                mBinding.tvMenuClosed.gone()
            } else {
                mBinding.tvMenuClosed.visible()


                mBinding.tvMenuClosed.text =
                    if (AppUtils.ORDER_TYPE == "0") {
                        getString(R.string.closedPickup)
                    } else {
                        getString(R.string.closedDelivery)
                    }

            }
        }
    }

    /**
     * Hides the grid and store name and fills the shared no-data panel with the no-service image
     * and texts.
     */
    override fun onNoMenuFound() {

        mBinding.recyclerViewDashboardList.gone()
        mBinding.tvDashboardStoreName.gone()
        mBinding.layoutDashboardNoData.imageNoDataDP.setImageDrawable(
            ContextCompat.getDrawable(
                getActivity()!!, R.drawable.ic_no_service
            )
        )

        mBinding.layoutDashboardNoData.tvNoDataTitle.text =
            resources.getString(
                R.string.no_service
            )
        mBinding.layoutDashboardNoData.tvNoDataMsg.text =
            resources.getString(
                R.string.no_result_service
            )
        mBinding.layoutDashboardNoData.lvNoDataMain.visible()
    }

    /**
     * Fills the same panel with the offline image and texts. It does not hide the grid, banner or
     * shimmer, so what they show stays as it was.
     */
    override fun noInternet() {
        mBinding.layoutDashboardNoData.imageNoDataDP.setImageDrawable(
            ContextCompat.getDrawable(
                getActivity()!!,
                R.drawable.ic_no_internet
            )
        )

        mBinding.layoutDashboardNoData.tvNoDataTitle.text =
            resources.getString(
                R.string.no_internet
            )
        mBinding.layoutDashboardNoData.tvNoDataMsg.text = resources.getString(
            R.string.no_result_internet
        )
        mBinding.layoutDashboardNoData.lvNoDataMain.visible()
    }

    /**
     * Only request 101 with RESULT_OK is handled. The chosen location is read back from stored
     * data under "user_location" and the screen reloads. Any other request or a cancel changes
     * nothing.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            dependenciesProvider.userLocationInfo =
                convertStringToObject("user_location", UserLocationInfo::class.java)
            initHeaderData()
        }
    }

    /**
     * Stops the banner loop so no further scroll is posted against this fragment's binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
    }

    /**
     * Tabs are added in the adapter's list order with the banner id as tag, so tab i always
     * matches banner position i.
     */
    private fun initTabIndicator() {
        mBinding.indicatorBanner.removeAllTabs()
        if (bannerAdapter != null) {
            for (banner in bannerAdapter!!.list) {
                mBinding.indicatorBanner.addTab(mBinding.indicatorBanner.newTab().setTag(banner.id))
            }
            // One listener at a time: a reload drops the earlier ones (and the old snap helpers').
            mBinding.recyclerViewDashboardBanner.clearOnScrollListeners()
            // The listener only reads positions and selects tabs, and it depends on the tabs built
            // above.
            mBinding.recyclerViewDashboardBanner.addOnScrollListener(ScrollListener())
        }
    }

    /**
     * Selects the tab of the first completely visible banner. When the last banner is fully
     * visible, its tab wins: with 4 banners and positions 2 and 3 both fully visible, tab 3 is
     * selected.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lm = mBinding.recyclerViewDashboardBanner.layoutManager as LinearLayoutManager
            var firstVisiblePosition = lm.findFirstCompletelyVisibleItemPosition()
            // Mid-swipe no banner may be fully visible. NO_POSITION then leaves the current tab
            // selected.
            if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                val lastPosition =
                    (mBinding.recyclerViewDashboardBanner.layoutManager as LinearLayoutManager)
                        .findLastCompletelyVisibleItemPosition()
                if (lastPosition == bannerAdapter!!.list.size - 1)
                    firstVisiblePosition = bannerAdapter!!.list.size - 1

                // getTabAt returns null past the last tab; the position here always comes from the
                // same list the tabs were built from.
                val tab = mBinding.indicatorBanner.getTabAt(firstVisiblePosition)!!
                tab.select()
            }
        }
    }
}
