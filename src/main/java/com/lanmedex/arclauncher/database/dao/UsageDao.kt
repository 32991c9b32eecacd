/*
 * Records app launches in user_app_usage and reads the recent_apps table.
 */
package com.lanmedex.arclauncher.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lanmedex.arclauncher.database.datatypes.RecentApp
import com.lanmedex.arclauncher.database.datatypes.UserUsage

import kotlinx.coroutines.flow.Flow

@Dao
interface UsageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun onAppClick(userUsage: UserUsage)

    @Query("SELECT * FROM recent_apps")
    fun getRecentApps(): Flow<List<RecentApp>>

    /**
     * Keeps only rows whose timestamp is the newest of some package. For example, rows at 100 and
     * 200 for one package leave only 200.
     */
    @Query("DELETE FROM user_app_usage WHERE timestamp NOT IN (SELECT MAX(timestamp) FROM user_app_usage GROUP BY packageName);")
    fun deleteOldEntries()

    /**
     * Selects exactly the rows that deleteOldEntries would remove.
     */
    @Query("SELECT * FROM user_app_usage WHERE timestamp NOT IN (SELECT MAX(timestamp) FROM user_app_usage GROUP BY packageName)")
    fun getLastUsage(): List<UserUsage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentApp(recentApp: RecentApp)
}
