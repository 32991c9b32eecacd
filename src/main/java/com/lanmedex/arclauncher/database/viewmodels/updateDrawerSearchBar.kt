/*
 * Writes the search bar flag directly into the view model's _drawerSearchBar value.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateDrawerSearchBar(enabled: Boolean) {
    _drawerSearchBar.value = enabled
}
