/*
 * Stores the given progress integer into _settingArcProgress unchanged, with no range check.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateArcProgress(progress: Int) {
    _settingArcProgress.value = progress
}
