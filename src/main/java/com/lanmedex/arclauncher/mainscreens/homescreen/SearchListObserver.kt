/*
 * Shows filtered apps in the search list, capped at the horizontal span count.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.datatypes.ArcApp

// Extension on Drawer
suspend fun Drawer.filterAppsChanged(list: List<ArcApp>) {
    searchAdapter.refreshAppList(list.take(settingsViewModel.spanCountHorizontal.value))
}
