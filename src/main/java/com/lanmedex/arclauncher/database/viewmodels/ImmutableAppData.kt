/*
 * Holds one app's package name, label and position as fixed values and builds an ArcApp from them.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.graphics.Bitmap
import com.lanmedex.arclauncher.database.datatypes.ArcApp

/**
 * Immutable app data for thread safety
 */
data class ImmutableAppData(
    val packageName: String,
    val label: String,
    val position: Int = 0,
    val isSystemApp: Boolean = false
) {
    fun toArcApp(icon: Bitmap? = null): ArcApp {
        // The icon comes from PersistentIconCache, so it is null until that package's icon has
        // been cached.
        return ArcApp(
            position = position,
            packageName = packageName,
            label = label,
            icon = PersistentIconCache.get(packageName) // Get from cache safely
        )
    }
}
