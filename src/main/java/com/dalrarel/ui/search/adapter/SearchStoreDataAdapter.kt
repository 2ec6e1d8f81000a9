/*
 * Binds restaurant search results to dashboard cards showing rating, name, cuisines, an open or
 * closed tag, discount, delivery time, price for two and a rounded icon loaded with Glide. The
 * business category and settings are read from DependenciesProvider once, when the adapter is
 * built, and they control the tag text and whether the price row shows. Each visibility branch
 * sets both states, because recycled views would otherwise keep the previous row's values. A click
 * on a card reports CLICK_ONE to the listener.
 */
package com.dalrarel.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalrarel.R
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.ItemClickType
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ItemDashboardRestaurantBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.invisible
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

class SearchStoreDataAdapter(
    val mContext: Context, val list: ArrayList<RestaurantMainModel.RestaurantModel>,
    val listener: OnItemClick<RestaurantMainModel.RestaurantModel>
) :
    RecyclerView.Adapter<SearchStoreDataAdapter.ViewHolder>() {

    /**
     * Stays empty unless settings exist at construction, and in that case the price row is never
     * hidden for the category reason.
     */
    var stBusinessCategory = ""
    val settingModel: SettingModel.Settings? = DependenciesProvider.getInstance().settingModel

    /**
     * Reads the provider again instead of using settingModel, so both values come from the
     * provider at the same moment of construction.
     */
    init {
        if (DependenciesProvider.getInstance().settingModel != null) {
            stBusinessCategory = checkStringValue(
                DependenciesProvider.getInstance()
                    .settingModel!!.business_category, ""
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding =
            ItemDashboardRestaurantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.bind(position, model)
    }

    inner class ViewHolder(val mBinding: ItemDashboardRestaurantBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int, data: RestaurantMainModel.RestaurantModel) {
            mBinding.tvItemRestaurantRate.text = AppUtils.getRatings(data.rating)
            mBinding.tvItemRestaurantName.text = checkStringValue(data.name, "")
            // Null or empty cuisine text clears the field, so a recycled card shows no cuisines
            // left over from an earlier row.
            if (!data.cuisine_name.isNullOrEmpty()) {
                val cuisines = AppUtils.getCuisinesName(data.cuisine_name)
                mBinding.tvItemRestaurantCuisine.text = cuisines
            } else {
                mBinding.tvItemRestaurantCuisine.text = ""
            }

            // Here only an exact "1" counts as open, so null or any other value shows the tag.
            if (data.restaurant_on_off == "1") {
                mBinding.tvItemRestaurantClosed.gone()
            } else {
                mBinding.tvItemRestaurantClosed.visible()
                if (checkStringValue(settingModel?.is_enable_schedule_order_after_business_hours, "").equals("1", true)
                ) {
                    mBinding.tvItemRestaurantClosed.text =
                        mContext.resources.getString(R.string.txt_schedule)
                } else {
                    mBinding.tvItemRestaurantClosed.text =
                        mContext.resources.getString(R.string.closed)
                }
            }



            mBinding.apply {
                // The promo block goes invisible and still keeps its space in the layout, while
                // the discount divider is gone and takes no space.
                if (data.discount_text.checkStringValue()) {
                    linearPromoCode.visible()
                    viewItemRestaurantDiscount.visible()
                    tvItemRestaurantOffer.text = checkStringValue(data.discount_text, "")
                } else {
                    linearPromoCode.invisible()
                    viewItemRestaurantDiscount.gone()
                }
            }

            mBinding.apply {
                // The time and its separator dot are shown or hidden together. For example, "30
                // mins" becomes "30" before it is put into the preparation_time string.
                if (data.delivery_time.checkStringValue()) {
                    tvItemRestaurantDeliveryTime.visible()
                    tvItemRestaurantDeliveryTimeDot.visible()
                    tvItemRestaurantDeliveryTime.text = if (data.delivery_time.checkStringValue()) {
                        // keep only the digits of the delivery time
                        mContext.resources.getString(
                            R.string.preparation_time,
                            data.delivery_time?.replace("[^0-9]".toRegex(), "")
                        )
                    } else {
                        mContext.resources.getString(R.string.asap_short)
                    }
                } else {
                    tvItemRestaurantDeliveryTime.gone()
                    tvItemRestaurantDeliveryTimeDot.gone()
                }
            }

            // Hidden for the Grocery category (any case), for a blank price, or for a price of
            // zero or less.
            mBinding.apply {
                if (!stBusinessCategory.equals("Grocery", true)
                    && data.two_person_price.checkStringValue()
                    && checkStringValue(data.two_person_price, "0").toDouble() > 0
                ) {
                    tvItemRestaurantMinOrder.visible()
                    tvItemRestaurantMinOrderDot.visible()
                    tvItemRestaurantMinOrder.text = mContext.resources.getString(
                        R.string.amountForTwo,
                        AppUtils.getAmountWithCurrency(
                            checkStringValue(
                                data.two_person_price,
                                "0"
                            )
                        )
                    )
                } else {
                    tvItemRestaurantMinOrder.gone()
                    tvItemRestaurantMinOrderDot.gone()
                }
            }

            // The placeholder shows while the image loads and also when the load fails. The image
            // is center-cropped first and then rounded with AppUtils.IMAGE_CORNER, and the request
            // runs at high priority.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_place_holder)
                .transform(CenterCrop(), RoundedCorners(AppUtils.IMAGE_CORNER))
                .error(R.drawable.ic_place_holder)
                .priority(Priority.HIGH)

            Glide.with(mContext)
                .load(data.icon_image)
                .apply(options)
                .into(mBinding.imageItemRestaurantDP)


            // Reports the position passed in at bind time, unlike the main adapter, which reads
            // adapterPosition when the click happens.
            mBinding.constraintItemDashboardMain.setSafeOnClickListener {
                listener.onItemClick(
                    position = position,
                    data = data,
                    itemClickType = ItemClickType.CLICK_ONE
                )
            }
        }
    }
}
