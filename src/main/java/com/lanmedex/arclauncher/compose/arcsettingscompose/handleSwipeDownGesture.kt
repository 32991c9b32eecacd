/*
 * Writes the chosen gesture's label into swipeDownLabel, or "Show Notification" when that chain
 * yields null; the log shows the raw label.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import androidx.compose.runtime.MutableState
import com.lanmedex.arclauncher.database.datatypes.ArcGesture

suspend fun handleSwipeDownGesture(
    swipeDownLabel: MutableState<String>, selectedGesture: ArcGesture?
) {
    swipeDownLabel.value = selectedGesture?.label?:"Show Notification"
    println("Swipe down: ${selectedGesture?.label}")
}
