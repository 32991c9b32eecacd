/*
 * Empty or null text clears search results; other text starts filtering in the app view model.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

// Extension on Drawer
suspend fun Drawer.updateSearch(
    s: CharSequence?
) {
    if (s.isNullOrEmpty()) {
        searchAdapter.refreshAppList(emptyList())
    } else {
        appViewModel.filterApps(s.toString())
    }
}
