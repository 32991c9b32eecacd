/*
 * Builds one ArcApp for a dock app while holding an iconLoadingSemaphore permit. The icon comes
 * from PersistentIconCache if it has one, and from iconLoader otherwise.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.util.Log

import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DockApp

import kotlinx.coroutines.sync.withPermit

suspend fun AppViewModel.loadDockAppWithIcon(app: DockApp): ArcApp {
    // The permit limits how many icon loads run at once for all callers. It is released when the
    // block exits, by return or by exception.
    iconLoadingSemaphore.withPermit {
        return try {
            // Only a null from the cache leads to iconLoader.loadIcon.
            val icon = PersistentIconCache.get(app.packageName)
                ?: iconLoader.loadIcon(app.packageName)

            ArcApp(
                packageName = app.packageName,
                label = app.label,
                icon = icon
            )
        } catch (e: Exception) {
            // A failure still produces an entry, with a null icon, so awaitAll in the batch loader
            // does not throw for that app.
            Log.e("AppViewModel", "Error processing app ${app.packageName}", e)
            ArcApp(
                packageName = app.packageName,
                label = app.label,
                icon = null
            )
        }
    }
}
