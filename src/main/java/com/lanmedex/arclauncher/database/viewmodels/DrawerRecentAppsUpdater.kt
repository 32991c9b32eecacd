/*
 * Stores each Boolean it receives as the view model's _drawerRecentApps value.
 */
package com.lanmedex.arclauncher.database.viewmodels

class DrawerRecentAppsUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: Boolean) {
		model._drawerRecentApps.value = value
	}
}
