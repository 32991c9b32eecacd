package com.lanmedex.arclauncher.database.viewmodels

/**
 * Unlike the Boolean updaters, this one accepts null and substitutes a default.
 */
class GestureDoubleTapUpdater(private val model: SettingsViewModel) {
	// Falls back to the view model's default when no value is stored
	suspend operator fun invoke(value: String?) {
		model._gestureDoubleTap.value = value ?: model.defaultGestureDoubleTap
	}
}
