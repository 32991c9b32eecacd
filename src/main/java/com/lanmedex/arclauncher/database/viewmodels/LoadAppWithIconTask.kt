/*
 * Turns a DrawerApp into an ArcApp with its icon, trying PersistentIconCache before the view
 * model's iconLoader. The shared iconLoadingSemaphore bounds how many loads run at once, and
 * loadAppWithIcon is the entry point.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.graphics.Bitmap
import android.util.Log
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DrawerApp

private class LoadAppWithIconTask(
    private val viewModel: AppViewModel,
    private val app: DrawerApp
) {
    suspend fun run(): ArcApp {
        // Limits how many icons are loaded at the same time
        val semaphore = viewModel.iconLoadingSemaphore
        semaphore.acquire()
        // The outer finally releases the permit on every exit, so permits can't leak and stall
        // later loads.
        return try {
            try {
                var icon: Bitmap? = PersistentIconCache.get(app.packageName)
                if (icon == null) {
                    icon = viewModel.iconLoader.loadIcon(app.packageName)
                }
                ArcApp(
                    label = app.label,
                    packageName = app.packageName,
                    icon = icon
                )
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error processing app ${app.packageName}", e)
                ArcApp(
                    label = app.label,
                    packageName = app.packageName,
                    icon = null
                )
            }
        } finally {
            semaphore.release()
        }
    }
}

suspend fun AppViewModel.loadAppWithIcon(app: DrawerApp): ArcApp = LoadAppWithIconTask(this, app).run()
