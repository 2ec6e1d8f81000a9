/*
 * Builds each ViewPager page on demand as a fit-centred ImageView loaded by Glide, and removes it
 * when the pager drops the page.
 */
package com.dalrarel.ui.itemImages

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.dalrarel.R

// One page per image address.
class MyViewPagerAdapter(val mContext: Context, val list: List<String>) : PagerAdapter() {

    override fun getCount() = list.size

    /**
     * The page key is the view itself, so an identity comparison matches a page to its object.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(mContext)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(mContext).load(list[position]).placeholder(R.drawable.ic_place_holder).into(image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object here is the view that instantiateItem returned.
        container.removeView(`object` as View)
    }
}
