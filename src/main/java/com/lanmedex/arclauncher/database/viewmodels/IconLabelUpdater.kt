/*
 * Stores each Boolean it receives as the view model's _iconLabel value.
 */
package com.lanmedex.arclauncher.database.viewmodels

class IconLabelUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: Boolean) {
		model._iconLabel.value = value
	}
}
