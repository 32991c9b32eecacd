/*
 * Shows the search bar when true; GONE otherwise, so it takes no layout space.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import android.view.View

internal fun Drawer.drawerSearchBarChanged(show: Boolean) {
    binding.searchBar.visibility = if (show) View.VISIBLE else View.GONE
}
