/*
 * Up to three tab fragments are kept in an array. Each is created the first time its tab is
 * selected, then hidden or shown rather than replaced, so it keeps its state. shownTab records the
 * visible tab, and is -1 before the first one. The cart tab never stays selected, because showTab
 * selects the previous tab again. Each onResume refreshes the cart count label.
 */
package com.dalrarel.ui.dashboard

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.ActivityDashboardBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.businessCategory.BusinessCategoryFragment
import com.dalrarel.ui.home.HomeFragment
import com.dalrarel.ui.profile.ProfileFragment
import com.dalrarel.ui.search.SearchFragment
import com.dalrarel.ui.singleVendor.MenuFragment
import com.dalrarel.utility.checkStringValue
import com.google.android.material.tabs.TabLayout

/**
 * The tabs: home (0), search (1), profile (2) and the cart, which opens the cart screen and shows
 * its item count. The home tab follows the settings: a master menu category layout means a
 * single vendor (MenuFragment), a business category layout the categories (BusinessCategoryFragment),
 * otherwise the nearby stores (HomeFragment).
 */
class DashboardActivity : BaseActivity() {

    private lateinit var mBinding: ActivityDashboardBinding
    /**
     * Indexed by tab position 0 to 2; an entry is null until its tab is first shown.
     */
    private val fragments = arrayOfNulls<Fragment>(3)
    private var shownTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        changeStatusBarColor()
        val tabs = mBinding.tabDashboard
        for (title in listOf(R.string.home, R.string.sa_tab_search, R.string.sa_tab_profile, R.string.cart)) {
            // Tabs are added unselected, so the first selection happens below, after the listener
            // is attached, and goes through showTab.
            tabs.addTab(tabs.newTab().setText(title), false)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // openTab is clamped to 0..2, so the cart tab (3) cannot be opened this way; for example 5
        // becomes 2 and a missing extra gives 0.
        tabs.getTabAt(intent.getIntExtra("openTab", 0).coerceIn(0, 2))?.select()
    }

    override fun onResume() {
        super.onResume()
        changeTabCount()
    }

    private fun showTab(position: Int) {
        if (position == 3) {
            if (OrderCalculation.listCartItems.isEmpty()) showMessage(R.string.no_cart_title) else AppUtils.openCartPage(this)
            // Selecting the previous tab again calls showTab with shownTab, which returns at once.
            // If no tab was shown yet (-1), tab 0 is selected and shown.
            mBinding.tabDashboard.getTabAt(shownTab.coerceAtLeast(0))?.select()
            return
        }
        if (position == shownTab) return
        val transaction = supportFragmentManager.beginTransaction()
        // getOrNull gives null for -1, so the first call hides nothing.
        fragments.getOrNull(shownTab)?.let { transaction.hide(it) }
        val fragment = fragments[position]
        if (fragment == null) {
            // The new fragment is added once; later selections of this tab only show it.
            fragments[position] = newTabFragment(position).also { transaction.add(R.id.frameDashboard, it) }
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
        shownTab = position
    }

    /**
     * The home fragment's kind is chosen once, from the settings loaded at the time tab 0 is first
     * shown. Later changes to the settings do not replace it.
     */
    private fun newTabFragment(position: Int): Fragment = when (position) {
        1 -> SearchFragment()
        2 -> ProfileFragment()
        else -> {
            val settings = DependenciesProvider.getInstance().settingModel
            when {
                checkStringValue(settings?.master_menu_category) -> MenuFragment()
                checkStringValue(settings?.app_layout?.firstOrNull()?.category_layout) -> BusinessCategoryFragment()
                else -> HomeFragment()
            }
        }
    }

    fun changeTabCount() {
        // The label counts item quantities, not cart lines: two lines with counts 2 and 3 show 5,
        // and an empty cart shows the plain title.
        val count = OrderCalculation.listCartItems.sumOf { it.menuItemCount }
        mBinding.tabDashboard.getTabAt(3)?.text =
            if (count > 0) getString(R.string.sa_cart_count, count) else getString(R.string.cart)
    }

    // The tab fragments start their screens from this activity (the address picker, 101): the
    // results go to the fragment shown. Fragment-started requests are above 0xffff and go by themselves.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode in 0..0xffff) fragments.getOrNull(shownTab)?.onActivityResult(requestCode, resultCode, data)
    }
}
