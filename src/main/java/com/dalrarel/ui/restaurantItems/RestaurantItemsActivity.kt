package com.dalrarel.ui.restaurantItems

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityRestaurantItemsBinding
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.searchItem.SearchRestaurantItemActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/**
 * Not a job of this project: a store's (or category's) item screen showing its name; the search
 * icon searches the store's items.
 */
class RestaurantItemsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding: ActivityRestaurantItemsBinding = DataBindingUtil.setContentView(this, R.layout.activity_restaurant_items)
        val restaurantModel: RestaurantMainModel.RestaurantModel? = intent.getParcelableExtra("restaurantModel")
        val categoryId = intent.getStringExtra("categoryId") ?: ""
        mBinding.tvRestaurantItemsName.text = checkStringValue(intent.getStringExtra("categoryName"), restaurantModel?.name ?: "")
        mBinding.imageRestaurantItemsBack.setSafeOnClickListener { onBackPressed() }
        mBinding.imageRestaurantItemsSearch.setSafeOnClickListener {
            startActivity(Intent(this, SearchRestaurantItemActivity::class.java).apply {
                putExtra("restaurantModel", restaurantModel)
                putExtra("categoryId", categoryId)
            })
        }
    }
}
