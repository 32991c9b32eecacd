package com.lanmedex.arclauncher.database.datatypes

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import android.graphics.Bitmap

/**
 * The default timestamp is read when each instance is built, and it counts in equality.
 */
@Entity(tableName = "recent_apps")
data class RecentApp(
    @PrimaryKey var packageName: String = "",
    var label: String = "",
    var timestamp: Long = System.currentTimeMillis(),
    @Ignore val icon: Bitmap? = null
) {
    // Recent apps are keyed by package; id and position only fill the ArcApp built from them.
    val id: Long get() = 0
    val position: Int get() = 0
}
