package com.lanmedex.arclauncher.database.viewmodels

import com.lanmedex.arclauncher.database.datatypes.ArcGesture

class SwipeLeftGestureUpdater(
	private val model: SettingsViewModel
) {
	// Function that takes an ArcGesture (nullable) as the value for swipe left
	suspend operator fun invoke(value: ArcGesture?) {
		println("SwipeLeft: $value")
		// Null falls back to a fixed "Swipe Left"/"Open Messages" gesture, so this never writes
		// null.
		model._gestureSwipeLeft.value = value ?: ArcGesture(
			"Swipe Left",
			"Open Messages",
			"Open Messages",
			"action"
		)
	}

}
