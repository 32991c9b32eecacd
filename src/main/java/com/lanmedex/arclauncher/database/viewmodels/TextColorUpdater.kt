/*
 * Stores each TextColor it receives as the view model's _textColor value, replacing the previous
 * one.
 */
package com.lanmedex.arclauncher.database.viewmodels

import com.lanmedex.arclauncher.database.datatypes.TextColor

class TextColorUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: TextColor) {
		model._textColor.value = value
	}
}
