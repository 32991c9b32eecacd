/*
 * Room DAO for the dock's apps table. The Flow queries re-emit whenever the table changes, while
 * getLastItem, getFilteredData and the writes run on the caller's thread.
 */
package com.lanmedex.arclauncher.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lanmedex.arclauncher.database.datatypes.DockApp

import kotlinx.coroutines.flow.Flow

@Dao
interface DockDao {
    @Query("SELECT * FROM apps")
    fun getAllDockApps(): Flow<List<DockApp>>

    @Query("SELECT * FROM apps ORDER BY sequence ASC")
    fun getAllDockAppsBySequence(): Flow<List<DockApp>>

    /**
     * This is the row with the highest sequence, which is the end of the dock order; null when
     * the dock is empty.
     */
    @Query("SELECT * FROM apps ORDER BY sequence DESC LIMIT 1")
    fun getLastItem(): DockApp?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllApps(apps: List<DockApp>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppToDock(app: DockApp)

    /**
     * Each row goes through its own REPLACE insert, so a row whose primary key already exists is
     * overwritten. A failure midway leaves the earlier rows saved, unlike a single insertAllApps
     * call.
     */
    fun updateApps(mutableDockApps: List<DockApp>) {
        mutableDockApps.forEach {
            insertAppToDock(it)
        }
    }

    @Query("DELETE FROM apps")
    fun deleteAllApps()

    @Query("DELETE FROM apps WHERE packageName = :packageName")
    fun deleteAppInfoByPackageName(packageName: String)

    /**
     * Substring match on package or label. An empty filter matches every row, and a % or _ inside
     * the filter acts as a wildcard.
     */
    @Query("SELECT * FROM apps WHERE packageName LIKE '%' || :filter || '%' OR appLabel LIKE '%' || :filter || '%'")
    fun getFilteredData(filter: String): List<DockApp>

}
