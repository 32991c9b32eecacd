package com.lanmedex.arclauncher.database.viewmodels

//This ensures the value is never less than 1
private class SpanCountCollector(private val viewModel: SettingsViewModel) {
    suspend fun invoke(value: Int) {
        // Clamps to at least 1, so 0 or -5 becomes 1; larger values pass through unchanged.
        viewModel._spanCountHorizontal.value = maxOf(1, value)
    }
}
