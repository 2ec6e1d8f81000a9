/*
 * Searches the items of one store and lets the user change their cart quantities inline. Each edit
 * waits 500 ms before the presenter is asked for matches. The grouped reply is flattened into rows
 * that keep each item's two positions for the presenter's manageItem. The store status is fetched
 * once at start, and until the store is reported open, plus and minus only show a closed message.
 * Cart totals come from OrderCalculation, so the rows and the cart bar are redrawn on resume and
 * after each change.
 */
package com.dalrarel.ui.searchItem

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.ActivitySearchRestaurantItemBinding
import com.dalrarel.databinding.ItemSearchItemsSubDataBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/**
 * Searches one store's items (extras "restaurantModel" and optional "categoryId") and adds or
 * removes them in the cart.
 */
class SearchRestaurantItemActivity : BaseActivity(), SearchRestaurantItemContract.SearchRestaurantItemView {

    private lateinit var mBinding: ActivitySearchRestaurantItemBinding
    private lateinit var presenter: SearchRestaurantItemContract.SearchRestaurantItemPresenter
    private lateinit var restaurantModel: RestaurantMainModel.RestaurantModel
    /**
     * Empty when no category extra is given; it is passed on to every search call.
     */
    private var categoryId = ""
    /**
     * False until the presenter reports the store open, so early taps are refused.
     */
    private var isStoreOpen = false
    // Each row: (position of its group in the result, position in the group, item).
    private val rows = ArrayList<Triple<Int, Int, MenuItemDetail>>()
    private val handler = Handler()
    private val searchRunnable = Runnable { search() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_restaurant_item)
        changeStatusBarColor()
        // A missing store extra falls back to an empty model rather than closing the screen.
        restaurantModel = intent.getParcelableExtra("restaurantModel") ?: RestaurantMainModel.RestaurantModel()
        categoryId = intent.getStringExtra("categoryId") ?: ""
        presenter = SearchRestaurantItemPresenter(this, DependenciesProvider.getInstance())
        mBinding.imageSearchItemBack.setSafeOnClickListener { onBackPressed() }
        mBinding.tvSearchItemCart.setSafeOnClickListener { AppUtils.openCartPage(this) }
        mBinding.recyclerViewSearchItem.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerViewSearchItem.adapter = ItemAdapter()
        mBinding.edSearchItem.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                handler.removeCallbacks(searchRunnable)
                handler.postDelayed(searchRunnable, 500)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Status is asked for once here; the answer arrives through storeOpen or storeClosed.
        presenter.getStoreStatus(checkStringValue(restaurantModel.restaurant_id, ""))
    }

    override fun onResume() {
        super.onResume()
        // The cart may have changed on the cart page, so the bar and the counts are redrawn on
        // return.
        updateCartBar()
        mBinding.recyclerViewSearchItem.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending search from running against a destroyed screen.
        handler.removeCallbacks(searchRunnable)
    }

    private fun search() {
        val text = mBinding.edSearchItem.text.toString().trim()
        // Empty text clears the rows locally, without a server call.
        if (text.isEmpty()) {
            rows.clear()
            mBinding.recyclerViewSearchItem.adapter?.notifyDataSetChanged()
            return
        }
        presenter.getSearchItem(checkStringValue(restaurantModel.restaurant_id, ""), categoryId, text)
    }

    override fun storeOpen() {
        isStoreOpen = true
        mBinding.tvSearchItemClosed.gone()
    }

    override fun storeClosed() {
        isStoreOpen = false
        mBinding.tvSearchItemClosed.visible()
    }

    override fun onSearchItemResponse(model: RestaurantItemModel) {
        rows.clear()
        // A reply with groups of two items and one item gives the rows (0,0), (0,1) and (1,0).
        model.result.forEachIndexed { main, group ->
            group.menu_items.forEachIndexed { sub, item -> rows.add(Triple(main, sub, item)) }
        }
        if (rows.isEmpty()) return onNoItemFound()
        mBinding.tvSearchItemNoData.gone()
        mBinding.recyclerViewSearchItem.visible()
        mBinding.recyclerViewSearchItem.adapter?.notifyDataSetChanged()
    }

    override fun onNoItemFound() {
        rows.clear()
        mBinding.recyclerViewSearchItem.adapter?.notifyDataSetChanged()
        mBinding.tvSearchItemNoData.visible()
    }

    /**
     * Both positions are ignored and every row is redrawn, since counts are read from the cart.
     */
    override fun updatePriceAndItem(subPosition: Int, mainPosition: Int) {
        mBinding.recyclerViewSearchItem.adapter?.notifyDataSetChanged()
        updateCartBar()
    }

    // Several customisations of the item are in the cart: which one to remove is chosen there.
    override fun showPopupForRemoveItem() {
        AppUtils.openCartPage(this)
    }

    // Adding an item customised before repeats its last customisation.
    override fun showPopupForSameItemAdded(isAdd: String, selectedCustomIds: String, item: MenuItemDetail, mainPosition: Int, subPosition: Int) {
        OrderCalculation.addAndRemoveItem(isAdd, item, true)
        updatePriceAndItem(subPosition, mainPosition)
    }

    override fun onItemDetailResponse(item: MenuItemDetail, parentPos: Int, childPos: Int) {
        // Adds the fetched detail to the cart with "1" and then redraws.
        OrderCalculation.addAndRemoveItem("1", item)
        updatePriceAndItem(childPos, parentPos)
    }

    private fun changeItem(row: Triple<Int, Int, MenuItemDetail>, isAdd: String) {
        // A closed store, or one not yet confirmed open, blocks both adding and removing.
        if (!isStoreOpen) return showMessage(R.string.closed)
        if (isAdd == "1") {
            // The cart holds one store's items: another store's are dropped first.
            val cartStore = OrderCalculation.restaurantModel
            if (cartStore != null && cartStore.restaurant_id != restaurantModel.restaurant_id) OrderCalculation.clearCartData()
            // Set only when the cart has no store, which after the clear above also covers a
            // change of store.
            if (OrderCalculation.restaurantModel == null) OrderCalculation.setRestaurantModelCommon(restaurantModel)
        }
        // Positions go sub first and main second, matching the parameter order of manageItem.
        presenter.manageItem(row.second, row.first, row.third, isAdd)
    }

    private fun updateCartBar() {
        // Recomputed from the cart each time; a quantity of zero hides the bar.
        val result = OrderCalculation.calculateOrderData()
        if (result.qty > 0) {
            mBinding.tvSearchItemCart.text = getString(R.string.sa_view_cart, result.qty, AppUtils.getAmountWithCurrency(result.itemSubTotal))
            mBinding.tvSearchItemCart.visible()
        } else {
            mBinding.tvSearchItemCart.gone()
        }
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(ItemSearchItemsSubDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = rows.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val row = rows[position]
            // The item's quantity in the cart, looked up on each bind so counts follow cart
            // changes.
            val count = OrderCalculation.getTotalQtyFromId(row.third, false)
            holder.binding.apply {
                tvSearchSubName.text = row.third.item_name
                tvSearchSubPrice.text = AppUtils.getAmountWithCurrency(checkStringValue(row.third.price, "0"))
                tvSearchSubCount.text = count.toString()
                // Minus appears only when the count is positive; plus is never hidden here.
                if (count > 0) tvSearchSubMinus.visible() else tvSearchSubMinus.gone()
                tvSearchSubPlus.setOnClickListener { changeItem(row, "1") }
                // The count is checked again at tap time, since the cart may have changed after
                // the row was bound.
                tvSearchSubMinus.setOnClickListener { if (OrderCalculation.getTotalQtyFromId(row.third, false) > 0) changeItem(row, "-1") }
            }
        }
    }

    class ItemHolder(val binding: ItemSearchItemsSubDataBinding) : RecyclerView.ViewHolder(binding.root)
}
