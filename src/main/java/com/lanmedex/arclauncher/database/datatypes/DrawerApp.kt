package com.lanmedex.arclauncher.database.datatypes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import android.graphics.Bitmap

/**
 * Every field has a default, so DrawerApp() is valid, and icon may be null.
 */
@Entity(tableName = "drawer_apps")
data class DrawerApp(
    @ColumnInfo(name = "isSystemApp") var isSystem: Boolean = false,
    @PrimaryKey var packageName: String = "",
    @ColumnInfo(name = "appLabel") var label: String = "",
    @Ignore val icon: Bitmap? = null
) {
    val appName: String get() = label
    // No usage time is recorded for drawer apps, so every one starts at position 0.
    val duration: Int get() = 0
}
