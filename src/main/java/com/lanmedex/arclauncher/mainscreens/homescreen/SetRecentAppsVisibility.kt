/*
 * Shows the recent apps row when true; GONE otherwise, so it takes no layout space.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import android.view.View

internal fun Drawer.drawerRecentAppsChanged(show: Boolean) {
    binding.rwRecentApps.visibility = if (show) View.VISIBLE else View.GONE
}
