/*
 * Stores each Boolean it receives as the view model's _blurBg value.
 */
package com.lanmedex.arclauncher.database.viewmodels

class BlurBgUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: Boolean) {
		model._blurBg.value = value
	}
}
