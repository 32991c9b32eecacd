/*
 * Room rows pairing a package and label with a timestamp.
 */
package com.lanmedex.arclauncher.database.datatypes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_app_usage")
data class UserUsage(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val packageName: String,
    val label: String,
    val timestamp: Long = System.currentTimeMillis()
)
