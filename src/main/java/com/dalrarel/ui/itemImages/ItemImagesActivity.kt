/*
 * Shows a menu item's images in a swipeable pager, with the item name as the header title and a
 * page indicator that follows the selected page. onCreate inflates the layout through data binding
 * and reads the item from the launching intent. It then builds the presenter and wires up the
 * header and pager. The item has to be read before initHeader runs, because that method reads
 * itemModel.
 */
package com.dalrarel.ui.itemImages

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityItemImagesBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

/*
 *  View pager for showing item images
 * */


class ItemImagesActivity : BaseActivity(), ItemImagesContract.ItemImagesView {
    private lateinit var mBinding : ActivityItemImagesBinding
    /**
     * This is set only from the "itemModel" intent extra. Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemModel: RestaurantItemModel.ItemModel.MenuItemDetail
    private lateinit var presenter: ItemImagesContract.ItemImagesPresenter
    private lateinit var dependenciesProvider: DependenciesProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_item_images)

        changeStatusBarColor()

        if(intent != null && intent.hasExtra("itemModel")){
            itemModel = intent.getParcelableExtra<Parcelable>("itemModel") as RestaurantItemModel.ItemModel.MenuItemDetail
        }

        // This must run after setContentView so that mBinding exists. initHeader also needs
        // itemModel to be assigned.
        instantiateDependencies()
        initHeader()

    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.instance
        presenter = ItemImagesPresenter(this, dependenciesProvider)
    }

    private fun initHeader() {
        mBinding.apply {
            headerItemImage.textViewTitle.text = itemModel.item_name.checkStringValue("")
            headerItemImage.imageViewBack.setSafeOnClickListener { onBackPressed() }

            val adapter = MyViewPagerAdapter(this@ItemImagesActivity, itemModel.item_images)
            viewPagerImages.adapter = adapter
            // Only onPageSelected does any work. It moves the indicator to the pager's new index,
            // so swiping to index 2 selects the indicator's third position.
            viewPagerImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position : Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position:Int) {
                    pageIndicatorView.setSelection(position)
                }
            })
        }
    }

}
