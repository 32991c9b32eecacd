/*
 * Sets the view model's _dockLabel value to the given enabled flag.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateDockLabel(enabled: Boolean) {
    _dockLabel.value = enabled
}
