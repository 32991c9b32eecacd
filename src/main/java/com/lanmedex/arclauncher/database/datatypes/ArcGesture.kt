package com.lanmedex.arclauncher.database.datatypes

/**
 * No defaults: all four strings are required, and equality compares every one.
 */
data class ArcGesture(
    val gestureName: String,
    val action: String,
    val label: String,
    val type: String
)
