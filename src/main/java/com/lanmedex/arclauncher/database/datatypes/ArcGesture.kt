package com.lanmedex.arclauncher.database.datatypes

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No defaults: all four strings are required, and equality compares every one. One row per
 * gesture: packageName is the action run (or the app launched) and actionDescription its label.
 */
@Entity(tableName = "gestures_table")
data class ArcGesture(
    @PrimaryKey val gestureType: String,
    val packageName: String,
    val actionDescription: String,
    val type: String
) {
    val gestureName: String get() = gestureType
    val action: String get() = packageName
    val label: String get() = actionDescription
}
