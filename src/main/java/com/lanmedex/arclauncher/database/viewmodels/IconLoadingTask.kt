package com.lanmedex.arclauncher.database.viewmodels

import android.graphics.Bitmap
import kotlinx.coroutines.sync.Semaphore

/**
 * Loads one icon while holding a permit of the view model's icon loading semaphore
 */
private class IconLoadingTask(
    private val viewModel: AppViewModel,
    private val packageName: String
) {

    suspend fun run(): Bitmap? {
        // The permit caps how many icon loads run at once across all tasks.
        val semaphore: Semaphore = viewModel.iconLoadingSemaphore
        semaphore.acquire()
        try {
            return viewModel.iconLoader.loadIcon(packageName)
        } finally {
            // Released in finally so a failed or cancelled load still returns its permit and later
            // loads are not left waiting.
            semaphore.release()
        }
    }
}
