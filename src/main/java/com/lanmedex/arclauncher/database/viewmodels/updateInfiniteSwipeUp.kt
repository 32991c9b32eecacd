/*
 * Assigns the given flag, unchanged, to the view model's _infiniteSwipeUp value.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateInfiniteSwipeUp(enabled: Boolean) {
    _infiniteSwipeUp.value = enabled
}
