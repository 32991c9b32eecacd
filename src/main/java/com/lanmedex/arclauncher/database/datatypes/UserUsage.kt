package com.lanmedex.arclauncher.database.datatypes

/**
 * id defaults to 0. packageName and label must be given.
 */
data class UserUsage(
    val id: Int = 0,
    val packageName: String,
    val label: String
)
