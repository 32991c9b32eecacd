/*
 * Sets the swipe-down gesture; a null argument is replaced by a "Show Notification" action
 * gesture.
 */
package com.lanmedex.arclauncher.database.viewmodels

import com.lanmedex.arclauncher.database.datatypes.ArcGesture

fun SettingsViewModel.updateSwipeDownGesture(gesture: ArcGesture?) {
    _gestureSwipeDown.value = gesture ?: ArcGesture("Swipe Down", "Show Notification", "Show Notification", "action")
}
