package com.dalrarel.ui.home.adapter

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

// Snaps a fling to the next or previous item only, one banner at a time.
class SnapHelperOneByOne : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val current = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(current)
        val target = when {
            velocityX > 0 -> position + 1
            velocityX < 0 -> position - 1
            else -> position
        }
        return target.coerceIn(0, layoutManager.itemCount - 1)
    }
}
