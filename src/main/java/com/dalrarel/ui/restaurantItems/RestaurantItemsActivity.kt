package com.dalrarel.ui.restaurantItems

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityRestaurantItemsBinding
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.searchItem.SearchRestaurantItemActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/**
 * A store's (or category's) item screen showing its name; the search
 * icon searches the store's items.
 */
class RestaurantItemsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding: ActivityRestaurantItemsBinding = DataBindingUtil.setContentView(this, R.layout.activity_restaurant_items)
        showItemsHeader(mBinding.tvRestaurantItemsName, mBinding.imageRestaurantItemsBack, mBinding.imageRestaurantItemsSearch)
    }
}

/** The header of both item screens: the category's or store's name, back, and the store's item search. */
fun Activity.showItemsHeader(name: TextView, back: View, search: View) {
    val restaurantModel: RestaurantMainModel.RestaurantModel? = intent.getParcelableExtra("restaurantModel")
    name.text = checkStringValue(intent.getStringExtra("categoryName"), restaurantModel?.name ?: "")
    back.setSafeOnClickListener { onBackPressed() }
    search.setSafeOnClickListener {
        startActivity(Intent(this, SearchRestaurantItemActivity::class.java).apply {
            putExtra("restaurantModel", restaurantModel)
            putExtra("categoryId", intent.getStringExtra("categoryId") ?: "")
        })
    }
}
