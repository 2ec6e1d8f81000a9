package com.dalrarel.ui.restaurantItemsMore

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityRestaurantItemsMoreBinding
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.searchItem.SearchRestaurantItemActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/**
 * Not a job of this project: the item screen of a store with many items showing its name; the search
 * icon searches the store's items.
 */
class RestaurantItemsMoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding: ActivityRestaurantItemsMoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_restaurant_items_more)
        val restaurantModel: RestaurantMainModel.RestaurantModel? = intent.getParcelableExtra("restaurantModel")
        val categoryId = intent.getStringExtra("categoryId") ?: ""
        mBinding.tvRestaurantItemsMoreName.text = checkStringValue(intent.getStringExtra("categoryName"), restaurantModel?.name ?: "")
        mBinding.imageRestaurantItemsMoreBack.setSafeOnClickListener { onBackPressed() }
        mBinding.imageRestaurantItemsMoreSearch.setSafeOnClickListener {
            startActivity(Intent(this, SearchRestaurantItemActivity::class.java).apply {
                putExtra("restaurantModel", restaurantModel)
                putExtra("categoryId", categoryId)
            })
        }
    }
}
