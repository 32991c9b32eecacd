/*
 * Wraps the drawer's top-of-list check as a Boolean function that is evaluated afresh on each
 * call.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

class RecyclerViewAtTopCheck(private val drawer: Drawer) : () -> Boolean {
    override fun invoke(): Boolean {
        return drawer.isRecyclerViewAtTop()
    }
}
