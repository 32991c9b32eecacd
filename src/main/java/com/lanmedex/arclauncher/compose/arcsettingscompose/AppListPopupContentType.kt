/*
 * Adapts a per-app content-type function into an index lookup that passes items[index] through; an
 * index outside the list throws.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import com.lanmedex.arclauncher.database.datatypes.DrawerApp

class AppListPopupContentType(private val contentType: (DrawerApp) -> Any?, private val items: List<DrawerApp>) : (Int)->Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
