/*
 * Stores each Boolean it receives as the view model's _isFirstLaunch value.
 */
package com.lanmedex.arclauncher.database.viewmodels

class FirstLaunchUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: Boolean) {
		model._isFirstLaunch.value = value
	}
}
