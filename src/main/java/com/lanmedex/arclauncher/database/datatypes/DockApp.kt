package com.lanmedex.arclauncher.database.datatypes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import android.graphics.Bitmap

/**
 * One row per package (the primary key); icon may be null and is not stored.
 */
@Entity(tableName = "apps")
data class DockApp(
    var id: Long = 0,
    @ColumnInfo(name = "sequence") var position: Int = 0,
    @PrimaryKey var packageName: String = "",
    @ColumnInfo(name = "appLabel") var label: String = "",
    @Ignore val icon: Bitmap? = null
)
