/*
 * Runs the home screen: a banner carousel with tab indicators and optional auto-scroll, an
 * optional order-type row, and a paged store list that can be searched by name. onViewCreated
 * builds the presenter from the DependenciesProvider singleton, then initHeaderData either opens
 * the address picker (request 101) or asks the presenter for banners and the first store page. The
 * presenter answers through the HomeView callbacks below, such as onBannerResponse,
 * onRestaurantResponse and the shimmer show/hide pairs. listRestaurant, skip, loading and
 * adapterList hold the paging state, and skip 0 marks a fresh load. A Handler runnable drives
 * banner auto-scroll and is removed in onDestroy.
 */
package com.dalrarel.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.base.BaseFragment
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.databinding.FragmentDashboardBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.bannerStoreListing.BannerStoreActivity
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.deliveryDashboardAddress.DeliveryDashboardAddressActivity
import com.dalrarel.ui.home.adapter.BannerAdapter
import com.dalrarel.ui.home.adapter.OrderTypeAdapter
import com.dalrarel.ui.home.adapter.RestaurantAdapter
import com.dalrarel.ui.home.adapter.SnapHelperOneByOne
import com.dalrarel.ui.home.model.BannerModel
import com.dalrarel.ui.home.model.BannerModel.ResultMain
import com.dalrarel.ui.home.model.DashboardOrderTypeModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel
import com.dalrarel.ui.offer.OfferActivity
import com.dalrarel.utility.*

class HomeFragment : BaseFragment(), HomeContract.HomeView {

    // Assigned in instantiateDependencies. Settings, user location and the presenter all come
    // through it, so it must be set before initHeaderData runs.
    lateinit var dependenciesProvider: DependenciesProvider

    // Created in instantiateDependencies with this fragment as its view, so the presenter's
    // results come back through the override methods here.
    lateinit var presenter: HomeContract.HomePresenter

    // Set in onCreateView. Since it is lateinit, any access before the view is inflated throws.
    lateinit var mBinding: FragmentDashboardBinding

    // Replaced each time setAdapterMain runs, including for a search filter, so it is not always
    // bound to the full listRestaurant.
    var adapterList: RestaurantAdapter? = null

    // All loaded store pages in order. A response for skip 0 replaces it with a new empty list
    // before the new results are added.
    var listRestaurant: MutableList<RestaurantModel> = ArrayList()

    // Offset of the next page. After each non-empty page it becomes the number of loaded entries,
    // and initHeaderData resets it to 0.
    var skip = 0

    // Set to false after a non-empty page and to true when a page comes back empty or a search has
    // no match.
    var loading = false

    private var bannerAdapter: BannerAdapter? = null
    // Banner auto-scroll setting kept as a string. Only "1", compared ignoring case, starts the
    // runnable in onBannerResponse.
    private var autoScroll = "0"

    // Delay in milliseconds between auto-scroll steps, so 3000 moves the banner every three
    // seconds.
    private val speedScroll: Long = 3000
    // The no-argument Handler binds to the looper of the thread that constructs the fragment.
    private val handler = Handler()

    // Steps the banner list forward and jumps back to the first banner after the last one
    private val runnable: Runnable = object : Runnable {
        // Position the carousel was last scrolled to.
        var count = 0
        // True while stepping forward. It turns false on the last banner so the next step jumps to
        // 0.
        var flag = true
        override fun run() {
            // The runnable is posted again only inside this check. A reload that brings fewer
            // banners than the current count starts again from 0; with no banners the loop ends.
            if (count >= bannerAdapter!!.itemCount) count = 0
            if (count < bannerAdapter!!.itemCount) {
                // Trace with 3 banners, starting at count 0: the flag is set true and count goes
                // to 1, then to 2; at 2 (itemCount-1) the flag turns false and count goes to 0.
                // The carousel therefore shows 1, 2, 0, 1, 2, 0. With one banner it keeps
                // scrolling to 0.
                if (count == bannerAdapter!!.itemCount - 1) {
                    flag = false
                } else if (count == 0) {
                    flag = true
                }
                if (flag) count++ else count = 0
                mBinding.recyclerViewDashboardBanner.smoothScrollToPosition(count)
                // Reposting keeps the loop going; handler.removeCallbacks in onBannerResponse and
                // onDestroy is what stops it.
                handler.postDelayed(this, speedScroll)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: instantiateDependencies must come first because initHeaderData calls
        // the presenter, and the listeners read dependenciesProvider.
        instantiateDependencies()
        initHeaderData()
        setClickEvent()
        initListener()
        setListeners()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.instance
        presenter = HomePresenter(this, dependenciesProvider)
        // autoScroll is overwritten only when the first app_layout entry has a value
        // checkStringValue accepts; otherwise it stays "0". The settingModel!! call throws if
        // settings are not loaded yet.
        if (checkStringValue(dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.auto_scroll_banner)) {
            autoScroll = checkStringValue(dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.auto_scroll_banner, "0")
        }
        // The order-type row is laid out and shown only when pickup is enabled, and hidden
        // otherwise.
        if (dependenciesProvider.settingModel!!.is_pickup_enable) {
            visible(mBinding.recyclerViewDashboardOrderType)
            val context = activity!!
            mBinding.recyclerViewDashboardOrderType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val list = getOrderTypes(context)
            val onItemClick: OnItemClick<DashboardOrderTypeModel> = object : OnItemClick<DashboardOrderTypeModel> {
                // Choosing an order type clears the cart and reruns initHeaderData, which reloads
                // banners and the first store page. It then asks the host to refresh its tab
                // count, and that cast throws if the host is not DashboardActivity.
                override fun onItemClick(position: Int, model: DashboardOrderTypeModel) {
                    OrderCalculation.clearCartData()
                    initHeaderData()
                    (activity as DashboardActivity).changeTabCount()
                }
            }
            mBinding.recyclerViewDashboardOrderType.adapter = OrderTypeAdapter(list, onItemClick)
        } else {
            gone(mBinding.recyclerViewDashboardOrderType)
        }
        // The WhatsApp icon shows only when support_field has a first entry whose whatsapp value
        // passes checkStringValue.
        if (dependenciesProvider.settingModel?.support_field.isNullOrEmpty()) {
            gone(mBinding.ivWhatsUp)
        } else {
            if (checkStringValue(dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp)) {
                visible(mBinding.ivWhatsUp)
            } else {
                gone(mBinding.ivWhatsUp)
            }
        }
    }

    // Loads the header and starts data loading. It runs on first view, after a pickup choice, on
    // pull-to-refresh and after an address result. Without a saved location it opens the address
    // picker instead of loading anything.
    private fun initHeaderData() {
        mBinding.tvDashboardCityName.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                context!!.resources.getXml(R.drawable.ic_aero_small).use { Drawable.createFromXml(context!!.resources, it) },
                null)
        if (dependenciesProvider.userLocationInfo == null) {
            // Request code 101 is the one onActivityResult here checks for before reloading the
            // location.
            activity!!.startActivityForResult(
                Intent(activity, DeliveryDashboardAddressActivity::class.java),
                101,
                null
            )
        } else {
            mBinding.tvDashboardCityName.text = dependenciesProvider.userLocationInfo!!.address
            presenter.callBanner()
            // Resetting to 0 before the call makes onRestaurantResponse start a new list instead
            // of appending.
            skip = 0
            presenter.callNearByStore(skip)
        }
        // When the settings give no title, the fallback is a formatted string that includes
        // AppUtils.stRestaurantName.
        mBinding.tvDashboardStoreName.text = checkStringValue(dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.home_page_category_title, resources.getString(R.string.browse_store_category, AppUtils.stRestaurantName))
        mBinding.tvDashboardStoreDes.text = checkStringValue(dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.home_page_sub_title, resources.getString(R.string.browse_store_category_Title))
        mBinding.edDashboardToolbarSearch.hint = resources.getString(R.string.search_store, AppUtils.stRestaurantName)
    }

    private fun initListener() {
        mBinding.edDashboardToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Filters the loaded stores by name, ignoring case. For example, "piz" keeps "Pizza
            // Hub" and drops "Burger Bay". Nothing happens while no store is loaded. Null entries
            // are skipped, and an empty query restores the full list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val search = mBinding.edDashboardToolbarSearch.text.toString()
                if (listRestaurant.size > 0) {
                    if (checkStringValue(search)) {
                        val filterList: MutableList<RestaurantModel> = ArrayList()
                        for (item in listRestaurant) {
                            if (item != null && checkStringValue(item.name, "").lowercase().contains(search, true)) {
                                filterList.add(item)
                            }
                        }
                        if (filterList.isNotEmpty()) {
                            setAdapterMain(filterList)

                            visible(mBinding.recyclerViewDashboardList)
                            gone(mBinding.layoutDashboardNoData.lvNoDataMain)
                        } else {
                            // With no match it reuses the skip-0 empty path: the list is hidden,
                            // the no-store view is shown and loading is set to true.
                            onNoRestaurantFound(0)
                        }
                    } else {
                        setAdapterMain(listRestaurant)
                    }
                }

            }
        })
    }

    private fun setAdapterMain(filterList: MutableList<RestaurantModel>) {
        // Builds a fresh adapter for the given list on each call instead of updating the current
        // one.
        adapterList = RestaurantAdapter(
                activity!!, filterList, object : OnItemClick<RestaurantModel> {
            override fun onItemClick(position: Int, model: RestaurantModel) {
                // Details are requested from the presenter and arrive in
                // onRestaurantDetailsResponse.
                presenter.getRestaurantDetails(model)
            }
        }, mBinding.recyclerViewDashboardList
        )
        mBinding.recyclerViewDashboardList.adapter = adapterList
        visible(mBinding.recyclerViewDashboardList)
        gone(mBinding.layoutDashboardNoData.lvNoDataMain)
    }

    override fun onRestaurantDetailsResponse(restaurantModel: RestaurantModel) {
        // item_counts falls back to "0". toInt throws NumberFormatException if the setting is not
        // numeric.
        AppUtils.openItemDetails(
                activity!!,
                restaurantModel,
                checkStringValue(dependenciesProvider.settingModel!!.item_counts, "0").toInt()
        )
    }

    // Called by the presenter: true draws the filter chip in the primary colour with a primary
    // border and icon, false draws it in black.
    override fun changeFilterStyle(isApply: Boolean) {
        if (isApply) {
            mBinding.tvFilterLable.setTextColor(
                    ContextCompat.getColor(activity!!, R.color.colorPrimary))
            mBinding.lvFilterOption.background = ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.btn_primary_border_filter
            )
            mBinding.imageFilterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            activity!!,
                            R.drawable.ic_filter_primary
                    )
            )
        } else {
            mBinding.tvFilterLable.setTextColor(
                    ContextCompat.getColor(activity!!, R.color.textBlack))
            mBinding.lvFilterOption.background = ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.btn_black_border
            )
            mBinding.imageFilterIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            activity!!,
                            R.drawable.ic_filter_black
                    )
            )
        }
    }

    private fun setClickEvent() {
        mBinding.lvHomeOffer.setSafeOnClickListener {
            // With a negative request code, startActivityForResult behaves like startActivity, so
            // no result comes back.
            activity!!.startActivityForResult(Intent(activity, OfferActivity::class.java), -1, null)
        }
        mBinding.tvDashboardCityName.setSafeOnClickListener {
            activity!!.startActivityForResult(
                Intent(activity, DeliveryDashboardAddressActivity::class.java),
                101,
                null
            )
        }
        mBinding.lvFilterOption.setSafeOnClickListener(FilterOptionClickHandler(this))
        mBinding.ivWhatsUp.setSafeOnClickListener {
            // Both the icon and the expanded label open WhatsApp with the first support entry's
            // number, falling back to "".
            AppUtils.openWhatsapp(activity!!, checkStringValue(dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp, ""))
        }
        mBinding.tvWhatsApp.setSafeOnClickListener {
            AppUtils.openWhatsapp(activity!!, checkStringValue(dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp, ""))
        }
    }

    private fun setListeners() {
        // Two scroll hooks are added: a tree observer listener handled by
        // NestedScrollChangedListener, and the listener below that swaps the WhatsApp views.
        mBinding.nestedScrollViewDashboard.getViewTreeObserver()
                .addOnScrollChangedListener(NestedScrollChangedListener(this))
        mBinding.nestedScrollViewDashboard.setOnScrollChangeListener(
                object : NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(
                            view: NestedScrollView,
                            scrollX: Int,
                            scrollY: Int,
                            oldScrollX: Int,
                            oldScrollY: Int
                    ) {
                        if (!dependenciesProvider.settingModel?.support_field.isNullOrEmpty()) {
                            if (checkStringValue(dependenciesProvider.settingModel?.support_field?.get(0)?.whatsapp)) {
                                // A growing scrollY means the user is scrolling down the page. The
                                // round icon is then swapped for the label sliding in from the
                                // right.
                                if (scrollY > oldScrollY) {
                                    gone(mBinding.ivWhatsUp)
                                    visible(mBinding.tvWhatsApp)
                                    val anim: Animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right)
                                    mBinding.tvWhatsApp.clearAnimation()
                                    mBinding.tvWhatsApp.startAnimation(anim)
                                }
                                if (scrollY < oldScrollY) {
                                    // Scrolling up slides the label out over 1000 ms. Only when
                                    // that animation ends is the round icon shown again.
                                    var anim: Animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
                                    anim.setAnimationListener(
                                            object : Animation.AnimationListener {
                                                override fun onAnimationEnd(animation: Animation) {
                                                    gone(mBinding.tvWhatsApp)
                                                    visible(mBinding.ivWhatsUp)
                                                }

                                                override fun onAnimationRepeat(animation: Animation?) {}
                                                override fun onAnimationStart(animation: Animation?) {}
                                            })
                                    anim.duration = 1000
                                    mBinding.tvWhatsApp.clearAnimation()
                                    mBinding.tvWhatsApp.startAnimation(anim)
                                }
                            }
                        }
                    }
                })

        mBinding.swipeToRefreshDashboard.setOnRefreshListener {
            // A pull-to-refresh reloads everything through initHeaderData, and hideShimmerStore
            // later turns the spinner off.
            initHeaderData()
        }
    }

    override fun showShimmerBanner() {
        // Invisible rather than gone keeps the carousel's space, so the shimmer takes its place
        // without the layout jumping.
        invisible(mBinding.recyclerViewDashboardBanner)
        invisible(mBinding.indicatorBanner)
        visible(mBinding.layoutShimmerBanner.shimmerBanner)
        mBinding.layoutShimmerBanner.shimmerBanner.startShimmer()
    }

    override fun hideShimmerBanner() {
        gone(mBinding.layoutShimmerBanner.shimmerBanner)
        mBinding.layoutShimmerBanner.shimmerBanner.stopShimmer()
    }

    override fun onBannerResponse(modelBanner: BannerModel) {
        // A null or empty result hides the carousel and its indicator.
        if (modelBanner.result.isNullOrEmpty()) {
            onNoBannerFound()
        } else {
            bannerAdapter = BannerAdapter(activity!!, modelBanner.result!!,
                    object : OnItemClick<ResultMain> {
                        override fun onItemClick(position: Int, model: ResultMain) {
                            activity!!.startActivityForResult(Intent(activity, BannerStoreActivity::class.java).apply(bannerIntentSetup(model)), -1, null)
                        }
                    })
            // This must come after bannerAdapter is assigned, because initTabIndicator builds its
            // tabs from bannerAdapter.list.
            initTabIndicator()
            visible(mBinding.recyclerViewDashboardBanner)
            visible(mBinding.indicatorBanner)
            mBinding.recyclerViewDashboardBanner.layoutManager = LinearLayoutManager(
                activity!!, LinearLayoutManager.HORIZONTAL, false)
            mBinding.recyclerViewDashboardBanner.adapter = bannerAdapter
            // A new SnapHelperOneByOne is attached on each response.
            // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
            // is already set, so the previous one is cleared first.
            mBinding.recyclerViewDashboardBanner.onFlingListener = null
            val snapHelper = SnapHelperOneByOne()
            snapHelper.attachToRecyclerView(mBinding.recyclerViewDashboardBanner)
            if (autoScroll.equals("1", ignoreCase = true)) {
                // Removing before posting stops repeated banner responses from stacking several
                // auto-scroll loops.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, speedScroll)
            }
        }
    }

    override fun onNoBannerFound() {
        gone(mBinding.recyclerViewDashboardBanner)
        gone(mBinding.indicatorBanner)
    }

    override fun showShimmerStore() {
        gone(mBinding.layoutDashboardNoData.lvNoDataMain)
        invisible(mBinding.recyclerViewDashboardList)
        visible(mBinding.shimmerCommonDashboard.shimmerCommon)
        mBinding.shimmerCommonDashboard.shimmerCommon.startShimmer()
    }

    override fun hideShimmerStore() {
        // The store load can come from a pull-to-refresh, so its spinner is turned off here as
        // well.
        if (mBinding.swipeToRefreshDashboard.isRefreshing) {
            mBinding.swipeToRefreshDashboard.isRefreshing = false
        }
        gone(mBinding.shimmerCommonDashboard.shimmerCommon)
        mBinding.shimmerCommonDashboard.shimmerCommon.stopShimmer()
    }

    override fun onRestaurantResponse(restaurantModel: RestaurantMainModel, skip: Int) {
        // On skip 0 the list is rebuilt; otherwise new results are appended. Trace: a first page
        // of 10 gives 10 entries and skip 10, and a second page of 5 gives 15 entries and skip 15.
        if (skip == 0) listRestaurant = ArrayList()
        // A trailing null entry is the loading row of the paged list
        if (listRestaurant.size > 0) {
            if (listRestaurant[listRestaurant.size - 1] == null) {
                if (adapterList != null) {
                    listRestaurant.removeAt(listRestaurant.size - 1)
                    // After the removal, size equals the old last index. With 11 entries and a
                    // null at 10, removal leaves 10 entries and notifies position 10.
                    adapterList!!.notifyItemRemoved(listRestaurant.size)
                }
            }
        }
        // An empty first page only hides the list. An empty later page changes nothing here, so
        // skip and loading keep their values.
        if (restaurantModel.result.isNullOrEmpty()) {
            if (skip == 0) {
                gone(mBinding.recyclerViewDashboardList)
            }
        } else {
            listRestaurant.addAll(restaurantModel.result)
            if (skip == 0) {
                visible(mBinding.recyclerViewDashboardList)
                mBinding.recyclerViewDashboardList.layoutManager = LinearLayoutManager(activity!!)
                setAdapterMain(listRestaurant)
            } else {
                // Later pages only notify the existing adapter rather than building a new one.
                adapterList?.notifyDataSetChanged()
            }
            loading = false
            this.skip = listRestaurant.size
        }
    }

    // The no-store view is shown only for the first page. For any page, loading becomes true and a
    // trailing loading row is removed.
    override fun onNoRestaurantFound(skip: Int) {
        if (skip == 0) {
            gone(mBinding.recyclerViewDashboardList)
            noStoreFound()
        }
        loading = true
        if (listRestaurant.size > 0) {
            if (listRestaurant[listRestaurant.size - 1] == null) {
                if (adapterList != null) {
                    listRestaurant.removeAt(listRestaurant.size - 1)
                    adapterList!!.notifyItemRemoved(listRestaurant.size)
                }
            }
        }
    }

    private fun noStoreFound() {
        mBinding.layoutDashboardNoData.imageNoDataDP.setImageDrawable(
                ContextCompat.getDrawable(activity!!,
                        R.drawable.ic_no_store)
        )
        // The title and message use the first terminology entry's restaurant_name, falling back to
        // the generic store string.
        mBinding.layoutDashboardNoData.tvNoDataTitle.text =
                resources.getString(R.string.no_result_store_custom,
                        checkStringValue(dependenciesProvider.settingModel?.terminology?.get(0)?.restaurant_name,
                                resources.getString(R.string.store))
                )
        mBinding.layoutDashboardNoData.tvNoDataMsg.text =
                resources.getString(R.string.no_result_store_msg,
                        checkStringValue(dependenciesProvider.settingModel?.terminology?.get(0)?.restaurant_name,
                                resources.getString(R.string.store))
                )
        visible(mBinding.layoutDashboardNoData.lvNoDataMain)
    }

    // Reuses the no-data layout with the no-internet image and text. The list and shimmer are left
    // as they are.
    override fun noInternet() {
        mBinding.layoutDashboardNoData.imageNoDataDP.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_no_internet))
        mBinding.layoutDashboardNoData.tvNoDataTitle.text = resources.getString(R.string.no_internet)
        mBinding.layoutDashboardNoData.tvNoDataMsg.text = resources.getString(R.string.no_result_internet)

        visible(mBinding.layoutDashboardNoData.lvNoDataMain)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The location is read back from storage under "user_location" and then used by
            // initHeaderData. A cancelled result leaves the location unchanged.
            dependenciesProvider.userLocationInfo = convertStringToObject("user_location", UserLocationInfo::class.java)
            initHeaderData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the auto-scroll loop so it does not keep posting once the fragment is gone.
        handler.removeCallbacks(runnable)
    }

    private fun initTabIndicator() {
        // Tabs are rebuilt from scratch: one per banner, tagged with that banner's id, so the tab
        // index matches the adapter position.
        mBinding.indicatorBanner.removeAllTabs()
        if (bannerAdapter != null) {
            val list: List<ResultMain> = bannerAdapter!!.list
            for (i in list.indices) {
                mBinding.indicatorBanner.addTab(mBinding.indicatorBanner.newTab().setTag(list[i].id))
            }
            // One listener at a time: a reload drops the earlier ones (and the old snap helpers').
            mBinding.recyclerViewDashboardBanner.clearOnScrollListeners()
            mBinding.recyclerViewDashboardBanner.addOnScrollListener(ScrollListener())
        }
    }

    // Keeps the selected indicator tab in step with the visible banner
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Selects the tab of the first fully visible banner. When the last banner is fully
         * visible, the last tab is selected instead. For example, with 4 banners, when banner 3 is
         * fully visible, tab 3 is selected even if banner 2 is too.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var pos = (mBinding.recyclerViewDashboardBanner.layoutManager as LinearLayoutManager?)!!
                .findFirstCompletelyVisibleItemPosition()
            if (pos != RecyclerView.NO_POSITION) {
                if ((mBinding.recyclerViewDashboardBanner.layoutManager as LinearLayoutManager?)!!
                            .findLastCompletelyVisibleItemPosition() == bannerAdapter!!.list.size - 1
                ) {
                    pos = bannerAdapter!!.list.size - 1
                }
                val tab = mBinding.indicatorBanner.getTabAt(pos)
                tab!!.select()
            }
        }
    }
}
