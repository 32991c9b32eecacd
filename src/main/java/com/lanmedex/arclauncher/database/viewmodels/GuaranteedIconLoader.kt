/*
 * Turns an installed package's icon into a 96 by 96 bitmap and stores it in PersistentIconCache,
 * retrying when PackageManager throws. loadIcon lets only one caller at a time load a given
 * package; other callers read the cache instead. The loading entry for the package is removed
 * after the load, whether it succeeded or not.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.delay
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads app icons with retries and stores them in PersistentIconCache
 */
class GuaranteedIconLoader(private val packageManager: PackageManager) {

    // Packages whose icons are currently being loaded
    private val loadingLock = ConcurrentHashMap<String, Boolean>()

    suspend fun loadIcon(packageName: String): Bitmap? {
        // Prevent duplicate loading with thread-safe approach
        if (loadingLock.putIfAbsent(packageName, true) != null) {
            // Already loading, wait a bit and check cache
            delay(50)
            // May still be null if the other load has not reached the cache within 50 ms.
            return PersistentIconCache.get(packageName)
        }

        try {
            return loadIconWithRetry(packageName)
        } finally {
            // Frees the package for later loads even when loading throws.
            loadingLock.remove(packageName)
        }
    }

    private suspend fun loadIconWithRetry(packageName: String): Bitmap? {
        repeat(MAX_RETRIES) { attempt ->
            try {
                val drawable = packageManager.getApplicationIcon(packageName)
                val bitmap = drawable.toBitmapSafe(ICON_SIZE, ICON_SIZE)

                // A null bitmap goes straight to the next attempt with no delay.
                if (bitmap != null) {
                    PersistentIconCache.put(packageName, bitmap)
                    return bitmap
                }
            } catch (e: Exception) {
                Log.w("GuaranteedIconLoader", "Attempt ${attempt + 1} failed for $packageName", e)
                // Delays grow linearly: 100 ms after the first failure, 200 ms after the second,
                // and none after the third.
                if (attempt < MAX_RETRIES - 1) delay(RETRY_DELAY * (attempt + 1))
            }
        }
        // Reached after three attempts that all threw or all gave no bitmap.
        return null
    }

    // Converts to a bitmap of the given size, returning null on failure
    private fun Drawable.toBitmapSafe(width: Int, height: Int): Bitmap? {
        return try {
            if (this is BitmapDrawable && bitmap != null) {
                // A bitmap that is already the right size is returned as is, without scaling.
                if (bitmap!!.width == width && bitmap.height == height) {
                    bitmap
                } else {
                    Bitmap.createScaledBitmap(bitmap!!, width, height, true)
                }
            } else {
                toBitmap(width, height)
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val MAX_RETRIES = 3
        private const val ICON_SIZE = 96
        private const val RETRY_DELAY = 100L
    }
}
