/*
 * Filters the view model's full app list by a search string and publishes the matches to
 * _filterApps. Any exception is logged and leaves the previous result in place.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class FilterAppsTask(
    private val viewModel: AppViewModel,
    private val query: String
) {
    suspend fun run() {
        try {
            val trimmedQuery = query.trim()

            // A whitespace-only query such as "  " clears the results, since an empty string would
            // otherwise match every label.
            if (trimmedQuery.isEmpty()) {
                viewModel._filterApps.value = emptyList()
                return
            }

            val filtered = withContext(Dispatchers.Default) {
                viewModel._allApps.value.filter { app ->
                    app.label.contains(trimmedQuery, ignoreCase = true)
                }
            }

            viewModel._filterApps.value = filtered
        } catch (e: Exception) {
            Log.e("AppViewModel", "Error filtering apps", e)
        }
    }
}
