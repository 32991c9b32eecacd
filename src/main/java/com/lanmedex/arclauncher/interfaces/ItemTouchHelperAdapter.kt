/*
 * Callbacks to dismiss an item at a position or move it.
 */
package com.lanmedex.arclauncher.interfaces

interface ItemTouchHelperAdapter {
    fun onItemDismiss(position: Int)
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
