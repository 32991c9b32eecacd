/*
 * Stores the passed flag directly into the view model's _arcDate value.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateArcDate(enabled: Boolean) {
    _arcDate.value = enabled
}
