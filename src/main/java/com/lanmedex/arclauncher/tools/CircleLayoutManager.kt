package com.lanmedex.arclauncher.tools

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Lays the dock's items out on the upper half of a circle, evenly spaced from the left end to the
 * right end, so item i sits under the arc seek bar's progress i. All items are always laid out;
 * scrollToPosition marks the item under the thumb, which is drawn raised.
 */
@Suppress("UNUSED_PARAMETER") // Home builds it with its context; the layout needs none
class CircleLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    private var selectedPosition = RecyclerView.NO_POSITION

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val count = itemCount
        if (count == 0) return
        for (i in 0 until count) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child)
            val h = getDecoratedMeasuredHeight(child)
            val radius = (min(width / 2f, height.toFloat()) - maxOf(w, h)).coerceAtLeast(0f)
            // Angle runs from 180° (left end) to 0° (right end); one item sits at the top.
            val angle = if (count == 1) Math.PI / 2 else Math.PI * (1 - i.toDouble() / (count - 1))
            val cx = width / 2f + (radius * cos(angle)).toFloat()
            val cy = height - h / 2f - (radius * sin(angle)).toFloat()
            val left = (cx - w / 2f).toInt()
            val top = (cy - h / 2f).toInt()
            layoutDecoratedWithMargins(child, left, top, left + w, top + h)
            child.translationY = if (i == selectedPosition) -h / 4f else 0f
        }
    }

    override fun scrollToPosition(position: Int) {
        selectedPosition = position
        requestLayout()
    }
}
