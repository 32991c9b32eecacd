/*
 * Sets the swipe-up gesture; a null argument is replaced by an "Open Drawer" action gesture.
 */
package com.lanmedex.arclauncher.database.viewmodels

import com.lanmedex.arclauncher.database.datatypes.ArcGesture

fun SettingsViewModel.updateSwipeUpGesture(gesture: ArcGesture?) {
    _gestureSwipeUp.value = gesture ?: ArcGesture("Swipe Up", "Open Drawer", "Open Drawer", "action")
}
