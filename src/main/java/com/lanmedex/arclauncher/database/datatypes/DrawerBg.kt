package com.lanmedex.arclauncher.database.datatypes

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id has a default (1, the row the DAO reads). Every other field must be passed in.
 */
@Entity(tableName = "drawer_bg_table")
data class DrawerBg (
    @PrimaryKey val id: Int = 1,
    val bg: String,
    val opacity: Int,
    val color: Int,
    val shade: Int,
    val isImage: Boolean
)
