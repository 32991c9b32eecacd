/*
 * Stores each Boolean it receives as the view model's _drawerSearchView value.
 */
package com.lanmedex.arclauncher.database.viewmodels

class DrawerSearchViewUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: Boolean) {
		model._drawerSearchView.value = value
	}
}
