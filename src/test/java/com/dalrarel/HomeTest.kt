/*
 * Opens the dashboard for a user who skipped login and checks which home tab the server settings
 * choose: the nearby store list, a business category list, or the nearest store's menu categories.
 * DashboardTest holds the launching and tapping helpers. HomeTest changes one server setting per
 * test through withSetting, which restores it and clears the app's cached settings afterwards.
 * Empty cases are read from the no-data panel, which appears either for a location with no store
 * near it or when the active network is removed before the dashboard starts.
 */
package com.dalrarel

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel
import com.dalrarel.ui.restaurantItemsMore.RestaurantItemsMoreActivity
import com.dalrarel.ui.storeList.StoreListActivity
import com.dalrarel.ui.storeMainCategory.StoreMainCategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The dashboard as the splash opens it for a user who skipped login, at a saved location (MG Road by default). */
abstract class DashboardTest : AppTest() {
    fun dashboard(lat: String = "12.9756", lng: String = "77.6050", online: Boolean = true): DashboardActivity {
        // The skip flag and the location are saved before the splash runs, so the dashboard loads
        // stores for these coordinates.
        SharedPref.save("user_skip", true)
        saveLocation("MG Road", lat, lng)
        // When online is false, the active network is cleared through openDashboard's hook.
        return openDashboard { if (!online) shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null) }
    }

    /**
     * Returns the store the next screen was started with. The !! fails the test when the extra is
     * absent.
     */
    fun storeOf(intent: Intent): RestaurantModel = intent.getParcelableExtra("restaurantModel")!!

    /** Taps the home list's store at [row] and returns the screen's intent the app starts. */
    fun tapStore(row: Int): Intent {
        val list = dashboard().findViewById<RecyclerView>(R.id.recyclerViewDashboardList)
        // rows is called first and its result dropped; the tap then reads the child at row.
        rows(list, R.id.tvItemRestaurantName)
        list.getChildAt(row).findViewById<View>(R.id.constraintItemDashboardMain).performClick()
        return nextStarted("store screen")
    }

    /** The second category of [list] opens the items of store 11's category 2. */
    fun secondCategoryOpensItsItems(list: RecyclerView) {
        // The second category must open store 11's category id 2.
        list.getChildAt(1).performClick()
        val items = nextStarted("category items")
        assertEquals(RestaurantItemsMoreActivity::class.java.name, items.component!!.className)
        assertEquals("11", storeOf(items).restaurant_id)
        assertEquals("2", items.getStringExtra("categoryId"))
    }
}

/** J2–J4: the home tab the settings choose. */
class HomeTest : DashboardTest() {
    /**
     * This is the app_layout value the server starts with, put back after each test that changes
     * that setting.
     */
    private val seedLayout = """[{"vendor_listing_layout":"1","auto_scroll_banner":"1","home_page_category_title":"Stores near you","home_page_sub_title":"Order from the best places around","category_layout":""}]"""

    /** Runs [test] with one setting changed on the server, then restores it and drops the app's copy of the settings. */
    private fun withSetting(key: String, value: String, seed: String, test: () -> Unit) {
        server.setSetting(key, value)
        try {
            test()
        } finally {
            // Restoring in finally keeps a failed test from changing the layout for later ones.
            // Clearing settingModel makes the next dashboard fetch the settings again.
            server.setSetting(key, seed)
            DependenciesProvider.getInstance().settingModel = null
        }
    }

    private fun noData(dash: DashboardActivity): String {
        val title = dash.findViewById<TextView>(R.id.tvNoDataTitle)
        waitUntil("the no-data panel") { title.isShown }
        // Once the panel shows, the store list must have no rows.
        assertEquals(0, dash.findViewById<RecyclerView>(R.id.recyclerViewDashboardList).childCount)
        return title.text.toString()
    }

    @Test
    fun nearbyStoresAreListedNearestFirstAndTheFilteredOneOpensItsCategories() {
        val dash = dashboard()
        val list = dash.findViewById<RecyclerView>(R.id.recyclerViewDashboardList)
        // The four nearby stores are listed nearest first.
        assertEquals(listOf("Green Leaf Kitchen", "Daily Fresh Mart", "Spice Route", "Night Owl Cafe"), rows(list, R.id.tvItemRestaurantName))
        // Typing into the search field filters the list; "spice" matches "Spice Route" despite the
        // case.
        dash.findViewById<TextView>(R.id.edDashboardToolbarSearch).text = "spice"
        idle()
        assertEquals(listOf("Spice Route"), rows(list, R.id.tvItemRestaurantName))
        list.getChildAt(0).findViewById<View>(R.id.constraintItemDashboardMain).performClick()
        val store = nextStarted("store screen")
        assertEquals(StoreMainCategoryActivity::class.java.name, store.component!!.className)
        assertEquals("12", storeOf(store).restaurant_id)
        // The store screen receives store 12 with its time_slots of 30.
        assertEquals("30", storeOf(store).time_slots)
    }

    @Test
    fun settingsWithoutAnAppLayoutListTheStoresInTheDefaultLayout() {
        // An empty layout list still gives the store list, with all four stores.
        withSetting("app_layout", "[]", seedLayout) {
            val list = dashboard().findViewById<RecyclerView>(R.id.recyclerViewDashboardList)
            assertEquals(4, rows(list, R.id.tvItemRestaurantName).size)
        }
    }

    @Test
    fun noStoreNearTheLocationShowsTheNoStorePanel() {
        // No store lies near these coordinates.
        assertEquals("No Store found near you", noData(dashboard(lat = "13.0827", lng = "80.2707")))
    }

    @Test
    fun offlineShowsTheNoInternetPanel() {
        assertEquals(app.getString(R.string.no_internet), noData(dashboard(online = false)))
    }

    @Test
    fun aCategoryLayoutListsTheBusinessCategoriesAndACategoryItsStores() {
        // Category layout 2 switches the home tab to business categories. The second one, Grocery,
        // opens a store list with its one store.
        withSetting("app_layout", """[{"vendor_listing_layout":"1","category_layout":"2"}]""", seedLayout) {
            val list = dashboard().findViewById<RecyclerView>(R.id.recyclerViewBusinessCategoryList)
            assertEquals(listOf("Food", "Grocery"), rows(list, R.id.tvBusinessCategoryName))
            list.getChildAt(1).performClick()
            val category = nextStarted("store list")
            assertEquals(StoreListActivity::class.java.name, category.component!!.className)
            val stores = launch<StoreListActivity>(category).get().findViewById<RecyclerView>(R.id.recyclerViewStoreList)
            assertEquals(listOf("Daily Fresh Mart"), rows(stores, R.id.tvItemRestaurantName))
        }
    }

    @Test
    fun aMasterMenuCategoryListsTheNearestStoresMenu() {
        // With master_menu_category set to 1, the tab lists the menu categories of the nearest
        // store. An empty value is restored afterwards.
        withSetting("master_menu_category", "1", "") {
            val list = dashboard().findViewById<RecyclerView>(R.id.recyclerViewDashboardList)
            assertEquals(listOf("Starters", "Main Course"), rows(list, R.id.tvMasterCategoryName))
            secondCategoryOpensItsItems(list)
        }
    }
}
