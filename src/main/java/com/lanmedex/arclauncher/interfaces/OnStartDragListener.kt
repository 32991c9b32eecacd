/*
 * Single-method interface, usable as a lambda, that starts dragging a ViewHolder.
 */
package com.lanmedex.arclauncher.interfaces

import androidx.recyclerview.widget.RecyclerView

fun interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
