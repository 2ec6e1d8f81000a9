package com.dalrarel.ui.restaurantItemsMore

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityRestaurantItemsMoreBinding
import com.dalrarel.ui.restaurantItems.showItemsHeader

/**
 * The item screen of a store with many items showing its name; the search
 * icon searches the store's items.
 */
class RestaurantItemsMoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding: ActivityRestaurantItemsMoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_restaurant_items_more)
        showItemsHeader(mBinding.tvRestaurantItemsMoreName, mBinding.imageRestaurantItemsMoreBack, mBinding.imageRestaurantItemsMoreSearch)
    }
}
