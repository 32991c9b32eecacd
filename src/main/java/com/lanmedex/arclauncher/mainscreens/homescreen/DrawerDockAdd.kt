/*
 * Wraps an app's package name and label in a DockApp and passes it to the drawer's view model's
 * addToDock.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DockApp

internal fun addAppToDock(drawer: Drawer, app: ArcApp) {
    val dockApp = DockApp(
        0L,
        0,
        app.packageName,
        app.label,
    )
    drawer.appViewModel.addToDock(dockApp)
}
