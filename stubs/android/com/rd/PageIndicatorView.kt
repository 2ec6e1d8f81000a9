// Stands in for com.rd:pageindicatorview: a row of dots, one per page of the screen's ViewPager, the selected one filled.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density
    private var selection = 0

    fun setSelection(position: Int) {
        selection = position
        // Redraws at once with no transition between dots, unlike the library's animated
        // indicator.
        invalidate()
    }

    /** The page count of the first ViewPager in this view's window. */
    private fun count(): Int = findPager(rootView)?.adapter?.count ?: 0

    private fun findPager(v: View): ViewPager? = when (v) {
        is ViewPager -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findPager(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val n = count().coerceAtLeast(1)
        setMeasuredDimension(resolveSize((radius * (3 * n - 1)).toInt(), widthMeasureSpec), resolveSize((radius * 2).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val n = count()
        val start = (width - radius * (3 * n - 1)) / 2 + radius
        for (i in 0 until n) {
            paint.color = if (i == selection) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + i * 3 * radius, height / 2f, radius, paint)
        }
    }
}
