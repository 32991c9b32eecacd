package com.lanmedex.arclauncher.database.datatypes

import android.graphics.Bitmap

/**
 * The default timestamp is read when each instance is built, and it counts in equality.
 */
data class RecentApp(
    val packageName: String = "",
    val label: String = "",
    val icon: Bitmap? = null,
    val timestamp: Long = System.currentTimeMillis()
)
