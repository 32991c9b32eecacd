/*
 * Copies the passed flag straight into the view model's _autoUpdate value.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateAutoUpdate(enabled: Boolean) {
    _autoUpdate.value = enabled
}
