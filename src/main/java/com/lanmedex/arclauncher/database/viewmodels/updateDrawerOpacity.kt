/*
 * Stores opacity into _drawerOpacity exactly as given; no clamping happens here.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateDrawerOpacity(opacity: Int) {
    _drawerOpacity.value = opacity
}
