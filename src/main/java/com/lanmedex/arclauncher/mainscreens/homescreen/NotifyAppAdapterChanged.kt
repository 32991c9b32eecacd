/*
 * Redraws every app row on any flag change; the flag's value is ignored.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

internal fun Drawer.oneSwipeAppOpenChanged(it: Boolean) {
    appAdapter.notifyDataSetChanged()
}
