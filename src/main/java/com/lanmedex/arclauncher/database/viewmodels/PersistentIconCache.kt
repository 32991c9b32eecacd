package com.lanmedex.arclauncher.database.viewmodels

import android.graphics.Bitmap
import android.util.LruCache
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide icon cache backed by an LruCache and an unbounded backup map
 */
object PersistentIconCache {
    /**
     * Sizes are in kilobytes: a quarter of the max heap, at least 2048 KB. A 256 MB heap gives
     * 65536 KB.
     */
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    private val cacheSize = maxOf(maxMemory / 4, 2 * 1024)

    // Use LruCache for LRU behavior, sized in kilobytes
    private val cache = object : LruCache<String, Bitmap>(cacheSize) {
        override fun sizeOf(key: String, bitmap: Bitmap): Int {
            // Must stay in kilobytes to match cacheSize.
            return bitmap.byteCount / 1024
        }
    }

    // Backup storage that is never evicted
    private val backupCache = ConcurrentHashMap<String, Bitmap>()

    /**
     * An icon evicted from the LRU cache is still returned from the backup map.
     */
    fun get(packageName: String): Bitmap? {
        // Check memory cache first
        cache.get(packageName)?.let {
            return it
        }

        // Fall back to the backup storage
        return backupCache[packageName]
    }

    fun put(packageName: String, bitmap: Bitmap) {
        // Put in LRU cache for performance
        cache.put(packageName, bitmap)

        // Also keep a copy in the backup storage
        backupCache[packageName] = bitmap
    }

    fun hasIcon(packageName: String): Boolean =
        cache.get(packageName) != null || backupCache.containsKey(packageName)

    /**
     * Only the LRU cache is emptied; get and hasIcon still find icons in the backup map.
     */
    fun clearMainCache() {
        cache.evictAll()
    }
}
