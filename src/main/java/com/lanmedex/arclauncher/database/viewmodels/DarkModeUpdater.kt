/*
 * Stores each Boolean it receives as the view model's _darkMode value.
 */
package com.lanmedex.arclauncher.database.viewmodels

class DarkModeUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: Boolean) {
		model._darkMode.value = value
	}
}
