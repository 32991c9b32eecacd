/*
 * Hides the search view when the flag is false; true changes nothing.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

internal fun Drawer.drawerSearchViewChanged(it: Boolean) {
    if (!it) binding.searchView.hide()
}
