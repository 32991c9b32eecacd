package com.lanmedex.arclauncher.mainscreens.homescreen

import android.view.View

/**
 * GONE rather than INVISIBLE, so a hidden recent-apps row frees its layout space.
 */
private fun Drawer.setRecentAppsVisibility(show: Boolean) {
    binding.rwRecentApps.visibility = if (show) View.VISIBLE else View.GONE
}
