package com.dalrarel.ui.home

import android.view.View
import com.dalrarel.commonClass.AppUtils

// Opens the store filter; applying it reloads the stores from the first page.
class FilterOptionClickHandler(private val fragment: HomeFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        StoreFilterBottomSheet {
            fragment.changeFilterStyle(AppUtils.stCuisinesData.isNotEmpty())
            fragment.skip = 0
            fragment.loading = false
            fragment.presenter.callNearByStore(0)
        }.show(fragment.childFragmentManager, "storeFilter")
    }
}
