/*
 * Shows a list of restaurants in a RecyclerView and asks the host for more rows as the user nears
 * the end. Null entries in the list become progress rows; each non-null entry becomes a compact
 * card or a full-width card, depending on a layout setting read once when the adapter is built. A
 * scroll listener calls the OnLoadMoreListener once and then stays blocked until the host calls
 * setLoaded. Each card fills its views from one RestaurantModel and sends taps to the OnItemClick
 * listener.
 */
package com.dalrarel.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalrarel.R
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.commonClass.OnLoadMoreListener
import com.dalrarel.databinding.ItemDashboardRestaurantBinding
import com.dalrarel.databinding.ItemDashboardRestaurantFullViewBinding
import com.dalrarel.databinding.ItemProgressBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.SettingModel.Settings
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.invisible
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/**
 * The scroll-paging logic is only attached when the RecyclerView already has a LinearLayoutManager
 * at construction time, so it must be set before the adapter is created.
 */
class RestaurantAdapter(
        var mContext: Context, var list: List<RestaurantModel?>, var listener: OnItemClick<RestaurantModel>, recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var VIEW_PROG: Int = 0
    private var onLoadMoreListener: OnLoadMoreListener? = null
    /**
     * View type 1 is returned for every non-null list entry. VIEW_PROG, which is 0, is used for
     * null entries.
     */
    private val VIEW_ITEM: Int

    /**
     * Stops onLoadMore from firing again on every scroll event until the host calls setLoaded.
     */
    private var loading = false
    private var totalItemCount: Int = 0
    private var lastVisibleItem: Int = 0
    /**
     * How many rows from the end the last visible row may be before a load is requested.
     */
    private val visibleThreshold: Int
    private var stBusinessCategory: String
    /**
     * Layout choice read from settings in init. "2" selects the full-width card, and any other
     * value selects the compact card.
     */
    private var isBigLayout: String = "1"
    /**
     * Read when the adapter is constructed and used by both holders to pick the text for a closed
     * restaurant.
     */
    val settingModel: Settings? = DependenciesProvider.getInstance().settingModel

    init {

        VIEW_ITEM = 1
        visibleThreshold = 5
        stBusinessCategory = ""
        if (recyclerView.layoutManager is LinearLayoutManager) {

            val linearLayoutManager = recyclerView
                    .layoutManager as LinearLayoutManager

            recyclerView
                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            totalItemCount = linearLayoutManager.itemCount
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                            // Example: with 20 items and the last visible position at 15, 20 <= 15
                            // + 5 holds, so one load is requested. Later scrolls do nothing until
                            // setLoaded clears the flag.
                            if (!loading
                                    && totalItemCount <= lastVisibleItem + visibleThreshold
                            ) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener!!.onLoadMore()
                                }
                                // Set even when no listener is registered, so paging stays blocked
                                // until setLoaded is called.
                                loading = true
                            }
                        }
                    })
        }

        val dependenciesProvider = DependenciesProvider.getInstance()
        if (dependenciesProvider.settingModel != null) {
            // Takes the first app_layout entry. If app_layout is null or empty, the chain yields
            // null and checkStringValue receives "1".
            isBigLayout = dependenciesProvider.settingModel!!.app_layout?.getOrNull(0)?.vendor_listing_layout.checkStringValue("1")
            stBusinessCategory = dependenciesProvider.settingModel!!.business_category.checkStringValue("")
        }
    }

    fun setOnLoadMoreListener(
            listener: OnLoadMoreListener
    ) {
        this.onLoadMoreListener = listener
    }

    /**
     * The host must call this after appending a page. If it doesn't, no further onLoadMore calls
     * happen.
     */
    fun setLoaded() {
        loading = false
    }

    /**
     * Because isBigLayout is fixed in init, every item row in one adapter instance uses the same
     * card type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == VIEW_ITEM) {
            // layout "2" uses the full-width restaurant card
            if (isBigLayout == "2") {
                val mBinding = ItemDashboardRestaurantFullViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                vh = ItemViewBiggerHolder(mBinding)
            } else {
                val mBinding = ItemDashboardRestaurantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                vh = ItemViewHolder(mBinding)
            }
        } else {
            val mBinding = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            vh = ProgressViewHolder(mBinding)
        }

        return vh
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry acts as a loading placeholder. The host adds one to show the spinner row
        // and removes it when data arrives.
        return if (list[position] == null) VIEW_PROG else VIEW_ITEM
    }


    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemViewHolder) {
            // The !! relies on getItemViewType sending null entries to ProgressViewHolder, which
            // gets no binding here.
            holder.bind(list[position]!!, position)
        }else if (holder is ItemViewBiggerHolder) {
            holder.bind(list[position]!!, position)
        }
    }


    /**
     * Only displays the progress layout. It has no data to bind.
     */
    inner class ProgressViewHolder(var mBinding: ItemProgressBinding) : RecyclerView.ViewHolder(mBinding.root)


    inner class ItemViewHolder(var mBinding: ItemDashboardRestaurantBinding) :
            RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Resets every view on each bind, both the shown and the hidden branches, because
         * RecyclerView reuses holders across restaurants.
         */
        fun bind(data: RestaurantModel, position: Int) {

            mBinding.tvItemRestaurantRate.text = AppUtils.getRatings(data.rating)
            mBinding.tvItemRestaurantName.text = data.name.checkStringValue("")
            if (data.cuisine_name.isNullOrEmpty())
                mBinding.tvItemRestaurantCuisine.text = ""
            else
                mBinding.tvItemRestaurantCuisine.text = AppUtils.getCuisinesName(data.cuisine_name)

            // Any value other than "1", including null, marks the restaurant as closed and shows
            // the label.
            if (data.restaurant_on_off == "1") {
                gone(mBinding.tvItemRestaurantClosed)
            } else {
                visible(mBinding.tvItemRestaurantClosed)
                // The label reads the schedule text when the settings flag equals "1" (ignoring
                // case). Otherwise it reads the closed text.
                if (settingModel?.is_enable_schedule_order_after_business_hours.checkStringValue("").equals("1", true)) {
                    mBinding.tvItemRestaurantClosed.text = mContext.resources.getString(R.string.txt_schedule)
                } else {
                    mBinding.tvItemRestaurantClosed.text = mContext.resources.getString(R.string.closed)
                }
            }

            if (stBusinessCategory.equals("Grocery", true) || !data.two_person_price.checkStringValue() || data.two_person_price.checkStringValue("0").toDouble() <= 0) {
                gone(mBinding.tvItemRestaurantMinOrder)
                gone(mBinding.tvItemRestaurantMinOrderDot)
            } else {
                visible(mBinding.tvItemRestaurantMinOrder)
                visible(mBinding.tvItemRestaurantMinOrderDot)
                mBinding.tvItemRestaurantMinOrder.text = mContext.resources.getString(R.string.amountForTwo, AppUtils.getAmountWithCurrency(data.two_person_price.checkStringValue("0")))
            }

            if (data.discount_text.checkStringValue()) {
                visible(mBinding.linearPromoCode)
                visible(mBinding.viewItemRestaurantDiscount)
                mBinding.tvItemRestaurantOffer.text = data.discount_text.checkStringValue("")
            } else {
                // INVISIBLE rather than GONE keeps the promo area's space, so card heights stay
                // the same with or without a discount.
                invisible(mBinding.linearPromoCode)
                invisible(mBinding.viewItemRestaurantDiscount)
            }
            if (data.delivery_time.checkStringValue()) {
                visible(mBinding.tvItemRestaurantDeliveryTime)
                visible(mBinding.tvItemRestaurantDeliveryTimeDot)
                // Strips every non-digit before formatting. Example: "30 mins" becomes "30", which
                // is passed to the preparation_time string.
                mBinding.tvItemRestaurantDeliveryTime.text = if (data.delivery_time.checkStringValue()) mContext.resources.getString(R.string.preparation_time, data.delivery_time?.replace("[^0-9]".toRegex(), "")) else mContext.resources.getString(R.string.asap_short)

            } else {
                gone(mBinding.tvItemRestaurantDeliveryTime)
                gone(mBinding.tvItemRestaurantDeliveryTimeDot)
            }

            // The placeholder and error image are the same drawable, so a slow or failed load
            // looks identical to an empty slot. Corners are rounded by AppUtils.IMAGE_CORNER.
            val requestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_place_holder)
                    .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                    .error(R.drawable.ic_place_holder)
                    .priority(Priority.HIGH)

            Glide.with(mContext).load(data.icon_image).apply(requestOptions).into(mBinding.imageItemRestaurantDP)

            // The callback gets the position captured at this bind together with the model, not
            // the holder's current adapter position.
            mBinding.constraintItemDashboardMain.setSafeOnClickListener {
                listener.onItemClick(position, data)
            }

        }
    }

    /**
     * Same data as ItemViewHolder but in the full-width layout. It has no separator dot views, and
     * the offer text itself is hidden instead of a promo container.
     */
    inner class ItemViewBiggerHolder(var mBinding: ItemDashboardRestaurantFullViewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(data: RestaurantModel, position: Int) {

            mBinding.tvItemRestaurantRate.text = AppUtils.getRatings(data.rating)
            mBinding.tvItemRestaurantName.text = data.name.checkStringValue("")
            if (data.cuisine_name.isNullOrEmpty())
                mBinding.tvItemRestaurantCuisine.text = ""
            else
                mBinding.tvItemRestaurantCuisine.text = AppUtils.getCuisinesName(data.cuisine_name)

            if (data.discount_text.checkStringValue()) {
                visible(mBinding.tvItemRestaurantOffer)
                mBinding.tvItemRestaurantOffer.text = data.discount_text.checkStringValue("")
            } else {
                // GONE here, unlike the compact card, so the full-width card collapses when there
                // is no discount.
                gone(mBinding.tvItemRestaurantOffer)
            }

            if (data.delivery_time.checkStringValue()) {
                visible(mBinding.tvItemRestaurantDeliveryTime)
                mBinding.tvItemRestaurantDeliveryTime.text = if (data.delivery_time.checkStringValue()) mContext.resources.getString(R.string.preparation_time, data.delivery_time?.replace("[^0-9]".toRegex(), "")) else mContext.resources.getString(R.string.asap_short)

            } else {
                gone(mBinding.tvItemRestaurantDeliveryTime)
            }

            if (data.restaurant_on_off == "1") {
                gone(mBinding.tvItemRestaurantClosed)
            } else {
                visible(mBinding.tvItemRestaurantClosed)
                if (settingModel?.is_enable_schedule_order_after_business_hours.checkStringValue("").equals("1", true)) {
                    mBinding.tvItemRestaurantClosed.text = mContext.resources.getString(R.string.txt_schedule)
                } else {
                    mBinding.tvItemRestaurantClosed.text = mContext.resources.getString(R.string.closed)
                }
            }

            // Same visibility rule as the compact card: Grocery category, a missing price, or a
            // price of 0 or less hides the line.
            if (stBusinessCategory.equals("Grocery", true) || !data.two_person_price.checkStringValue() || data.two_person_price.checkStringValue("0").toDouble() <= 0) {
                gone(mBinding.tvItemRestaurantMinOrder)
            } else {
                visible(mBinding.tvItemRestaurantMinOrder)
                mBinding.tvItemRestaurantMinOrder.text = mContext.resources.getString(R.string.amountForTwo, AppUtils.getAmountWithCurrency(data.two_person_price.checkStringValue("")))
            }

            // Only center-cropped, with no placeholder, error image, or rounded corners. The view
            // keeps its previous content until the new image loads.
            val requestOptions = RequestOptions()
                .transform(CenterCrop())
                .priority(Priority.HIGH)

            Glide.with(mContext).load(data.icon_image).apply(requestOptions).into(mBinding.imageItemRestaurantDP)

            // Reports the bind-time position and model to the same OnItemClick listener as the
            // compact card.
            mBinding.constraintItemDashboardMain.setSafeOnClickListener {
                listener.onItemClick(position, data)
            }

        }
    }

}
