package com.lanmedex.arclauncher.database.viewmodels

import android.util.Log

//This method ensures the value is never less than 1
class SpanCountUpdate (private val count: Int, private val viewModel: SettingsViewModel) {
    suspend fun invoke() {
        // Ensure minimum value of 1
        val validCount = maxOf(1, count)
        // Warns only when clamping changed the value, so -3 is logged and stored as 1.
        if (count < 1) {
            Log.w("SettingsViewModel", "Invalid span count: $count, using $validCount instead")
        }
        // Persists first, then publishes the same clamped value to observers.
        viewModel.settingsDao.updateSpanCountHorizontal(validCount)
        viewModel._spanCountHorizontal.value = validCount
    }
}
