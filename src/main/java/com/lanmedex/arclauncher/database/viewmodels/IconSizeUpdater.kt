/*
 * Stores each Int it receives as the view model's _iconSize value.
 */
package com.lanmedex.arclauncher.database.viewmodels

class IconSizeUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: Int) {
		model._iconSize.value = value
	}
}
