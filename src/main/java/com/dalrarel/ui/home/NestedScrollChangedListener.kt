package com.dalrarel.ui.home

import android.view.ViewTreeObserver

/**
 * Pages the store list: at the bottom of the scroll view the next page (from skip) is asked for,
 * unless a page is loading, the last page was empty, or a name filter is showing a subset.
 */
class NestedScrollChangedListener(private val fragment: HomeFragment) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val scrollView = fragment.mBinding.nestedScrollViewDashboard
        val last = scrollView.getChildAt(scrollView.childCount - 1) ?: return
        val atBottom = last.bottom - (scrollView.height + scrollView.scrollY) <= 0
        if (atBottom && !fragment.loading && fragment.listRestaurant.isNotEmpty() &&
            fragment.mBinding.edDashboardToolbarSearch.text.isNullOrEmpty()
        ) {
            fragment.loading = true
            fragment.presenter.callNearByStore(fragment.skip)
        }
    }
}
