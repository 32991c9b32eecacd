package com.lanmedex.arclauncher.database.datatypes

/**
 * Only id has a default (0). Every other field must be passed in.
 */
data class DrawerBg (
    val id: Int = 0,
    val bg: String,
    val opacity: Int,
    val color: Int,
    val shade: Int,
    val isImage: Boolean
)
