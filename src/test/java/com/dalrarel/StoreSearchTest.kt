/*
 * Tests a store's category list, the dashboard search tab, in-store item search and the item image
 * gallery. Each screen is launched from the intent the previous screen started, as a user would
 * move through them. The helpers build the usual path: tap a store row, open its first category,
 * then tap the search icon. Typing sets the text and then idles the looper for 700 ms before
 * results are read. Cart checks go through OrderCalculation.calculateOrderData rather than the
 * screen alone.
 */
package com.dalrarel

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.ui.itemImages.ItemImagesActivity
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.dalrarel.ui.restaurantItemsDetail.RestaurantItemsDetailActivity
import com.dalrarel.ui.restaurantItemsMore.RestaurantItemsMoreActivity
import com.dalrarel.ui.searchItem.SearchRestaurantItemActivity
import com.dalrarel.ui.storeMainCategory.StoreMainCategoryActivity
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J5–J8: a store's categories, search, in-store item search, item images. */
class StoreSearchTest : DashboardTest() {

    /**
     * The row index picks which dashboard store is tapped. The test for closed stores uses row 3.
     */
    private fun categories(row: Int): RecyclerView =
        launch<StoreMainCategoryActivity>(tapStore(row)).get().findViewById(R.id.recyclerViewStoreCategory)

    /** The store's first category, its items screen, and its search icon, as a user goes. */
    private fun searchInStore(row: Int): SearchRestaurantItemActivity {
        val cats = categories(row)
        rows(cats, R.id.tvMasterCategoryName)
        // Child 0 is the first category. Its items screen is launched from the intent this click
        // starts, and that screen's search icon starts the item search.
        cats.getChildAt(0).performClick()
        launch<RestaurantItemsMoreActivity>(nextStarted()).get().findViewById<View>(R.id.imageRestaurantItemsMoreSearch).performClick()
        return launch<SearchRestaurantItemActivity>(nextStarted("item search")).get()
    }

    private fun type(text: TextView, what: String) {
        // Setting the text directly skips key events. The 700 ms idle that follows is what lets
        // the search run before the test reads the list.
        text.text = what
        idle(700)
    }

    @Test
    fun aStoresCategoriesAreListedAndOneOpensItsItems() {
        // Row 0's store has exactly these two categories, in this order.
        val cats = categories(0)
        assertEquals(listOf("Starters", "Main Course"), rows(cats, R.id.tvMasterCategoryName))
        secondCategoryOpensItsItems(cats)
    }

    @Test
    fun searchFindsAStoreAndItemsByAWordOfTheirNames() {
        // Tab 1 is the dashboard's search tab.
        val dash = dashboard().tab(1)
        val text = dash.findViewById<TextView>(R.id.edSearch)
        val found = dash.findViewById<RecyclerView>(R.id.recyclerViewSearch)
        type(text, "fresh")
        assertEquals(listOf("Daily Fresh Mart"), rows(found, R.id.tvItemRestaurantName))
        val spiceRoute = standIn("stores", "restaurant_id", "12")
        spiceRoute.addProperty("two_person_price", "250.50")   // a price for two with paise
        type(text, "spice")
        // A price of "250.50" must be shown as 250.5, so the trailing zero is dropped on display.
        assertTrue(rows(found).single().findViewById<TextView>(R.id.tvItemRestaurantMinOrder).text.contains("250.5"))
        // The second search type switches to item results, which come grouped under store names
        // (txtName).
        dash.findViewById<RecyclerView>(R.id.recyclerViewSearchType).getChildAt(1).performClick()
        type(text, "paneer")
        assertEquals(listOf("Green Leaf Kitchen", "Spice Route"), rows(found, R.id.txtName))
        // Child 1 is the Spice Route group. Its only paneer item is Paneer Dosa.
        val spice = found.getChildAt(1).findViewById<RecyclerView>(R.id.recyclerItems)
        assertEquals(listOf("Paneer Dosa"), rows(spice, R.id.tvSearchSubName))
        spice.getChildAt(0).performClick()
        // Tapping an item opens its store: id 12, the same store changed above.
        assertEquals("12", storeOf(nextStarted("store screen")).restaurant_id)
        type(text, "sushi")
        waitUntil("no result") { dash.findViewById<View>(R.id.tvSearchNoData).isShown }
        // A search with no match must also clear the previous results, leaving zero rows.
        assertEquals(0, found.childCount)
    }

    @Test
    fun anItemSearchedInAStoreLandsInTheCartWithItsTotal() {
        val search = searchInStore(0)
        type(search.findViewById(R.id.edSearchItem), "lollipop")
        val found = search.findViewById<RecyclerView>(R.id.recyclerViewSearchItem)
        assertEquals(listOf("Chicken Lollipop"), rows(found, R.id.tvSearchSubName))
        // Two taps on plus give quantity 2. The subtotal of 440.0 means 220.0 per Chicken
        // Lollipop: 2 × 220 = 440.
        repeat(2) { found.getChildAt(0).findViewById<View>(R.id.tvSearchSubPlus).performClick() }
        val cart = OrderCalculation.calculateOrderData()
        assertEquals(2, cart.qty)
        assertEquals(440.0, cart.itemSubTotal, 0.001)
        assertTrue(search.findViewById<TextView>(R.id.tvSearchItemCart).text.startsWith("2 items"))
        type(search.findViewById(R.id.edSearchItem), "dal")
        // "dal" finds nothing within this category, so the empty label shows.
        waitUntil("no item in this category") { search.findViewById<View>(R.id.tvSearchItemNoData).isShown }
    }

    @Test
    fun aClosedStoresItemsStayOutOfTheCart() {
        val search = searchInStore(3)
        // Store row 3 is closed, and its item search says so.
        waitUntil("closed label") { search.findViewById<View>(R.id.tvSearchItemClosed).isShown }
        type(search.findViewById(R.id.edSearchItem), "rolls")
        val found = search.findViewById<RecyclerView>(R.id.recyclerViewSearchItem)
        rows(found, R.id.tvSearchSubName)
        found.getChildAt(0).findViewById<View>(R.id.tvSearchSubPlus).performClick()
        // Tapping plus on a closed store's item must leave the cart empty.
        assertEquals(0, OrderCalculation.calculateOrderData().qty)
    }

    @Test
    fun anItemsImagesPageWithTheIndicator() {
        // Opens the detail screen for an item passed as the "item" extra, then taps its image.
        fun detail(item: MenuItemDetail) = launch<RestaurantItemsDetailActivity>(Intent(app, RestaurantItemsDetailActivity::class.java).putExtra("item", item))
            .get().findViewById<View>(R.id.imageItemDetail).performClick()
        detail(MenuItemDetail().apply { item_name = "Veg Hakka Noodles" })
        idle()
        // An item with no images starts no gallery when its image is tapped.
        assertNull(shadowOf(app).nextStartedActivity)
        detail(MenuItemDetail().apply { item_name = "Paneer Tikka"; item_images = arrayListOf("https://img.stub.example/item/101-1.jpg", "https://img.stub.example/item/101-2.jpg", "https://img.stub.example/item/101-3.jpg") })
        val images = launch<ItemImagesActivity>(nextStarted("images")).get()
        assertEquals("Paneer Tikka", text(images.findViewById(R.id.headerItemImage), R.id.textViewTitle))
        val pager = images.findViewById<ViewPager>(R.id.viewPagerImages)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        // The indicator keeps its selected page in a private field with no getter, so the test
        // reads it by reflection. Paging to 2 must select dot 2.
        val selection = PageIndicatorView::class.java.getDeclaredField("selection").apply { isAccessible = true }
        assertEquals(2, selection.getInt(images.findViewById(R.id.pageIndicatorView)))
    }
}
