package com.lanmedex.arclauncher.database.datatypes

import android.graphics.Bitmap

/**
 * Every field has a default, so DrawerApp() is valid, and icon may be null.
 */
data class DrawerApp(
    val isSystemApp: Boolean = false,
    val packageName: String = "",
    val label: String = "",
    val icon: Bitmap? = null
)
