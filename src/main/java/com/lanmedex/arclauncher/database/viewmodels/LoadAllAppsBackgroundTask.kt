/*
 * Loads icons for a full app list and publishes the result as _allApps, with its first ten entries
 * as _systemApps. It then rebuilds the package-name lookup cache and calls
 * updateAppsWithBetterIcons.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.util.Log
import com.lanmedex.arclauncher.database.datatypes.DrawerApp

private class LoadAllAppsBackgroundTask(
    private val viewModel: AppViewModel,
    private val list: List<DrawerApp>
) {
    suspend fun run() {
        Log.d("AppViewModel", "Loading all apps in background: ${list.size}")
        val apps = viewModel.loadAppsWithIconsOptimized(list)
        viewModel._allApps.value = apps
        viewModel._systemApps.value = apps.take(10)
        
        // The cache is cleared first so that packages missing from the new list don't stay in it.
        viewModel.appMappingCache.clear()
        for (app in apps) {
            viewModel.appMappingCache[app.packageName] = app
        }
        
        viewModel.updateAppsWithBetterIcons()
    }
}
