/*
 * One app entry: mutable id and position, fixed package, label, optional icon.
 */
package com.lanmedex.arclauncher.database.datatypes

import android.graphics.Bitmap

data class ArcApp(
    var id: Long = 0,
    var position: Int = 0,
    val packageName: String = "",
    val label: String = "",
    val icon: Bitmap? = null
)
