/*
 * Hands the full app list to the app adapter through submitList.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.datatypes.ArcApp

internal fun Drawer.allAppsChanged(it: List<ArcApp>) {
    appAdapter.submitList(it)
}
