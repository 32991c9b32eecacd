/*
 * Stores a new dock app list through the view model's storage, then publishes the stored list and
 * queues icon loads for its package names.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.util.Log
import com.lanmedex.arclauncher.database.datatypes.DockApp

private class DockAppsObserver(private val viewModel: AppViewModel) {
    suspend fun onChanged(dockApps: List<DockApp>) {
        try {
            viewModel.safeAppStorage.setDockApps(dockApps)
            // The published list is read back from storage after the write, not taken from the
            // argument.
            val immutableDockApps = viewModel.safeAppStorage.getDockApps()
            viewModel._dockApps.value = immutableDockApps
            val packageNames = immutableDockApps.map { it.packageName }
            viewModel.queueIconsForLoading(packageNames)
            Log.d("AppViewModel", "Dock apps updated via observer: ${immutableDockApps.size}")
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so a failure before the publish step leaves
            // _dockApps unchanged.
            Log.e("AppViewModel", "Error in dock apps observer", e)
        }
    }
}
