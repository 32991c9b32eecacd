/*
 * Maps a list index to a non-null key by applying key to the app at that index.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import com.lanmedex.arclauncher.database.datatypes.DrawerApp

class AppListPopupKey(private val key: (DrawerApp) -> Any, private val items: List<DrawerApp>) :
    (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
