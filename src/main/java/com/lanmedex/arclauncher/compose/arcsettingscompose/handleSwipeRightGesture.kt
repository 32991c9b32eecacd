/*
 * Writes the chosen gesture's label into swipeRightLabel, or "Open Dialer" when that chain yields
 * null; the log shows the raw label.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import androidx.compose.runtime.MutableState
import com.lanmedex.arclauncher.database.datatypes.ArcGesture

suspend fun handleSwipeRightGesture(
    swipeRightLabel: MutableState<String>, selectedGesture: ArcGesture?
) {
    swipeRightLabel.value = selectedGesture?.label?:"Open Dialer"
    println("Swipe right: ${selectedGesture?.label}")
}
