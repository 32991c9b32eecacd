package com.lanmedex.arclauncher.mainscreens.homescreen

/**
 * Only a false value acts; true leaves the search view as it is and never shows it.
 */
private fun Drawer.hideSearchViewOnFalse(it: Boolean) {
    if (!it) binding.searchView.hide()
}
