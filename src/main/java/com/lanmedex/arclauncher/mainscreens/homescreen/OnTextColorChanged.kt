/*
 * Redraws both the app and recent lists after a color change; the color, even null, goes unused.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.datatypes.TextColor

internal fun Drawer.onTextColorChanged(it: TextColor?) {
    appAdapter.notifyDataSetChanged()
    recentAdapter.notifyDataSetChanged()
}
