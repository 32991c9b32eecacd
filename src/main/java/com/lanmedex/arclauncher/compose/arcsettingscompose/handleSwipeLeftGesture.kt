/*
 * Writes the chosen gesture's label into swipeLeftLabel, or "Open Messages" when that chain yields
 * null; the log shows the raw label.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import androidx.compose.runtime.MutableState
import com.lanmedex.arclauncher.database.datatypes.ArcGesture

suspend fun handleSwipeLeftGesture(
    swipeLeftLabel: MutableState<String>, selectedGesture: ArcGesture?
) {
    swipeLeftLabel.value = selectedGesture?.label?:"Open Messages"
    println("Swipe left: ${selectedGesture?.label}")
}
