/*
 * Assigns the passed flag to the view model's _oneSwipeAppOpen value.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateOneSwipeAppOpen(enabled: Boolean) {
    _oneSwipeAppOpen.value = enabled
}
