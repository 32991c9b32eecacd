/*
 * Writes the given clock flag into the view model's _arcClock value.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateArcClock(enabled: Boolean) {
    _arcClock.value = enabled
}
