/*
 * Stores the vertical span count, raised to at least one, so 0 or -3 becomes 1.
 */
package com.lanmedex.arclauncher.database.viewmodels

fun SettingsViewModel.updateSpanCountVertical(count: Int) {
    _spanCountVertical.value = maxOf(1, count)
}
