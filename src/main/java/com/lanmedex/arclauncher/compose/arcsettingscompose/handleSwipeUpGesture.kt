/*
 * Writes the chosen gesture's label into swipeUpLabel, or "Open Drawer" when that chain yields
 * null; the log shows the raw label.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import androidx.compose.runtime.MutableState
import com.lanmedex.arclauncher.database.datatypes.ArcGesture

suspend fun handleSwipeUpGesture(
    swipeUpLabel: MutableState<String>, selectedGesture: ArcGesture?
) {
    swipeUpLabel.value = selectedGesture?.label?:"Open Drawer"
    println("Swipe Up: ${selectedGesture?.label}")
}
