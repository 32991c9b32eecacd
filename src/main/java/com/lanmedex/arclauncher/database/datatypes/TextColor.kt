package com.lanmedex.arclauncher.database.datatypes

/**
 * id defaults to 1, not 0 as in the other types here.
 */
data class TextColor (
    val id: Int = 1,
    val color: Int,
    val shadow: Int,
    val opacity: Int
)
