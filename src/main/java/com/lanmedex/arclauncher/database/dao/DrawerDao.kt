/*
 * Room DAO for drawer_apps plus the single-row background and text-colour tables. The app list
 * comes in three shapes over nearly the same query: a PagingSource for paged lists, a Flow that
 * re-emits on each table change, and a blocking list.
 */
package com.lanmedex.arclauncher.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lanmedex.arclauncher.database.datatypes.DrawerApp
import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.datatypes.TextColor

import kotlinx.coroutines.flow.Flow

@Dao
interface DrawerDao {
    @Query("SELECT * FROM drawer_apps ORDER BY appLabel COLLATE NOCASE ASC")
    fun getAllDrawerApps(): PagingSource<Int, DrawerApp>

    /**
     * Without COLLATE NOCASE this sorts by byte order, so "Zoom" comes before "apple", unlike the
     * other two list queries.
     */
    @Query("SELECT * FROM drawer_apps ORDER BY appLabel")
    fun getAllDrawerAppsFlow(): Flow<List<DrawerApp>>

    @Query("SELECT * FROM drawer_apps ORDER BY appLabel COLLATE NOCASE ASC")
    fun getAllDrawerAppsBlocking(): List<DrawerApp>

    /**
     * Room stores a Boolean as 0 or 1, so the bare column keeps only rows with isSystemApp true.
     */
    @Query("SELECT * FROM drawer_apps WHERE isSystemApp Order By appLabel COLLATE NOCASE ASC")
    fun getSystemApps(): Flow<List<DrawerApp>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllApps(apps: List<DrawerApp>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApp(app: DrawerApp)

    @Query("DELETE FROM drawer_apps")
    fun deleteAllApps()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDrawerBg(drawerBg: DrawerBg)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDrawerText(drawerText: TextColor)

    @Query("DELETE FROM drawer_apps WHERE packageName = :packageName")
    fun deleteAppInfoByPackageName(packageName: String)

    @Query("SELECT * FROM drawer_apps WHERE packageName LIKE '%' || :filter || '%' OR appLabel LIKE '%' || :filter || '%'")
    fun getFilteredData(filter: String): List<DrawerApp>

    /**
     * Both single-row tables are read at id 1 only, so a DrawerBg or TextColor must be saved with
     * id 1 to show up. Until then the Flow emits null.
     */
    @Query("SELECT * FROM drawer_bg_table WHERE id = 1")
    fun getDrawerBg(): Flow<DrawerBg?>

    @Query("SELECT * FROM text_color_table WHERE id = 1")
    fun getDrawerText(): Flow<TextColor?>

    @Query("SELECT * FROM drawer_apps WHERE packageName = :packageName")
    fun getAppByPackageName(packageName: String): DrawerApp

    /**
     * Same REPLACE insert as insertDrawerBg, under another name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(background: DrawerBg)

}
