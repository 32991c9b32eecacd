/*
 * Collects nullable ArcGesture values from a flow into the view model's _gestureSwipeRight value.
 * When a null arrives, it stores a fixed "Open Dialer" action gesture instead.
 */
package com.lanmedex.arclauncher.database.viewmodels

import com.lanmedex.arclauncher.database.datatypes.ArcGesture

import kotlinx.coroutines.flow.FlowCollector

class SwipeRightGestureCollector(
	private val model: SettingsViewModel
) : FlowCollector<ArcGesture?> {
	override suspend fun emit(value: ArcGesture?) {
		println("SwipeRight: $value")
		model._gestureSwipeRight.value = value ?: ArcGesture(
			"Swipe Right",
			"Open Dialer",
			"Open Dialer",
			"action"
		)
	}
}
