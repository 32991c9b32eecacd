/*
 * Room entity holding a text color, shadow and opacity, with id defaulting to 1.
 */
package com.lanmedex.arclauncher.database.datatypes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "text_color_table")
data class TextColor (
    @PrimaryKey val id: Int = 1,
    val color: Int,
    val shadow: Int,
    val opacity: Int
)
