/*
 * Shows one menu item passed in its intent, with its name, its price in currency and its first
 * image; tapping the image opens all of the item's images.
 */
package com.dalrarel.ui.restaurantItemsDetail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.databinding.ActivityRestaurantItemDetailBinding
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

// An item (extra "item") with its name and price; the image opens its images.
class RestaurantItemsDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding: ActivityRestaurantItemDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_restaurant_item_detail)
        // Without the extra the screen closes at once, before any view is filled.
        val item: MenuItemDetail = intent.getParcelableExtra("item") ?: return finish()
        mBinding.tvItemDetailName.text = item.item_name
        // A "0" fallback is handed to checkStringValue with the price before it is formatted.
        mBinding.tvItemDetailPrice.text = AppUtils.getAmountWithCurrency(checkStringValue(item.price, "0"))
        // An item with no images loads null, and Glide then shows the placeholder.
        Glide.with(this).load(item.item_images.firstOrNull()).placeholder(R.drawable.ic_place_holder).into(mBinding.imageItemDetail)
        mBinding.imageItemDetail.setSafeOnClickListener { AppUtils.openItemImages(this, item) }
    }
}
