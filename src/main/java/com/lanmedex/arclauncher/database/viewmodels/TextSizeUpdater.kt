/*
 * Stores each Float it receives as the view model's _textSize value.
 */
package com.lanmedex.arclauncher.database.viewmodels

class TextSizeUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: Float) {
		model._textSize.value = value
	}
}
