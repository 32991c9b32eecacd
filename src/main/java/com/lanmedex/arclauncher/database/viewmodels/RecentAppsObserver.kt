/*
 * Stores a new recent app list through the view model's storage, publishes the list read back from
 * storage to _recentApps, and queues icon loads for each package in it.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.util.Log
import com.lanmedex.arclauncher.database.datatypes.RecentApp

private class RecentAppsObserver(private val viewModel: AppViewModel) {
    suspend fun onChanged(recentApps: List<RecentApp>) {
        try {
            viewModel.safeAppStorage.setRecentApps(recentApps)
            // The published value is what storage returns after the write, not the argument.
            val immutableRecentApps = viewModel.safeAppStorage.getRecentApps()
            viewModel._recentApps.value = immutableRecentApps
            val packageNames = immutableRecentApps.map { it.packageName }
            viewModel.queueIconsForLoading(packageNames)
            Log.d("AppViewModel", "Recent apps updated via observer: ${immutableRecentApps.size}")
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so a failure before publishing keeps the old
            // value.
            Log.e("AppViewModel", "Error in recent apps observer", e)
        }
    }
}
