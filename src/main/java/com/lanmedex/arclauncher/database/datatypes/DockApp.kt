package com.lanmedex.arclauncher.database.datatypes

import android.graphics.Bitmap

/**
 * Only id and position can change after construction. icon may be null.
 */
data class DockApp(
    var id: Long = 0,
    var position: Int = 0,
    val packageName: String = "",
    val label: String = "",
    val icon: Bitmap? = null
)
