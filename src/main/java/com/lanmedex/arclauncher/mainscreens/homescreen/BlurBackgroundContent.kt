/*
 * Renders the drawer background through BGblur, handing it the whole DrawerBg without reading or
 * choosing anything here.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import androidx.compose.runtime.Composable
import com.lanmedex.arclauncher.compose.mainscreens.BGblur
import com.lanmedex.arclauncher.database.datatypes.DrawerBg

/**
 * Drawer's background content; passes drawerBg through unchanged.
 */
@Composable
internal fun blurApplyBackgroundSettingsContent(drawerBg: DrawerBg) {
    BGblur(drawerBg)
}
