/*
 * Room DAO over ArcSettings, which is treated as one row with id 1. Almost every setter is an
 * UPDATE filtered to id 1, which changes nothing while that row is missing, so getOrCreateSettings
 * or an insert has to run first. Each getter is a Flow of one column. It re-emits after any write
 * to the table, even when its own column is unchanged, and emits null while the row is missing.
 * Non-suspend methods block the caller, while the gesture and viewPagerHandler setters suspend.
 */
package com.lanmedex.arclauncher.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.lanmedex.arclauncher.database.datatypes.ArcSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

@Dao
interface SettingsDao {

    /**
     * Unlike the rest, this reads across all rows with MAX and no id filter. On an empty table MAX
     * yields one NULL, so the Flow emits null.
     */
    @Query("SELECT MAX(arcProgress) FROM ArcSettings")
    fun getSettingArcProgress(): Flow<Int?>

    /**
     * There is no WHERE clause, so every row gets the new progress.
     */
    @Query("UPDATE ArcSettings SET arcProgress = :progress")
    fun updateSettingArcProgress(progress: Int)

    /**
     * A call to getSettings() with no argument resolves to the parameterless overload below,
     * because Kotlin prefers the function that needs no defaults. This one runs only when an id is
     * passed.
     */
    @Query("SELECT * FROM ArcSettings WHERE id = :id")
    fun getSettings(id: Int = 1): Flow<ArcSettings?>

    @Insert
    suspend fun insertSettings(settings: ArcSettings)

    /**
     * firstOrNull takes the Flow's first emission, which is the current row or null. On null, a
     * default ArcSettings is inserted and that in-memory object is returned.
     */
    suspend fun getOrCreateSettings(): ArcSettings {
        return getSettings(1).firstOrNull() ?: ArcSettings().also { insertSettings(it) }
    }

    @Query("SELECT * FROM ArcSettings WHERE id = 1")
    fun getSettings(): Flow<ArcSettings?>


    /**
     * REPLACE deletes and re-inserts the row, so every column takes the value in the passed
     * object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settings: ArcSettings)

    @Update
    suspend fun updateSettings(settings: ArcSettings)

    @Query("UPDATE ArcSettings SET isFirstLaunch = :enabled WHERE id = 1")
    fun updateFirstLaunch(enabled: Boolean)

    /**
     * This column is separate from the SharedPreferences flag in PreferenceManager; nothing in
     * this DAO links the two.
     */
    @Query("SELECT isFirstLaunch FROM ArcSettings WHERE id = 1")
    fun isFirstLaunch(): Flow<Boolean?>

    @Query("UPDATE ArcSettings SET infiniteSwipeUp = :enabled WHERE id = 1")
    fun updateInfiniteSwipeUp(enabled: Boolean)

    @Query("UPDATE ArcSettings Set textSize = :textSize WHERE id =1")
    fun updateTextSize(textSize: Float)

    /**
     * drawerOpacity is an Int, and this DAO sets no range on it.
     */
    @Query("UPDATE ArcSettings Set drawerOpacity = :opacity WHERE id = 1")
     fun updateDrawerOpacity(opacity: Int)

    @Query("SELECT drawerOpacity FROM ArcSettings WHERE id = 1")
    fun getDrawerOpacity(): Flow<Int?>

    @Query("SELECT infiniteSwipeUp FROM ArcSettings WHERE id = 1")
    fun getInfiniteSwipeUp(): Flow<Boolean?>

    @Query("UPDATE ArcSettings SET oneSwipeAppOpen = :enabled WHERE id = 1")
    fun updateOneSwipeAppOpen(enabled: Boolean)

    @Query("UPDATE ArcSettings SET drawerSearchBar = :enabled WHERE id = 1")
    fun updateDrawerSearchBar(enabled: Boolean)

    @Query("UPDATE ArcSettings SET drawerSearchView = :enabled WHERE id = 1")
    fun updateDrawerSearchView(enabled: Boolean)

    @Query("UPDATE ArcSettings SET drawerArcDate = :enabled WHERE id = 1")
    fun updateArcDate(enabled: Boolean)

    @Query("UPDATE ArcSettings SET iconLabel = :iconLabel WHERE id = 1")
    fun updateIconLabel(iconLabel: Boolean)


    @Query("UPDATE ArcSettings SET iconSize = :iconSize WHERE id = 1")
    fun updateIconSize(iconSize: Int)


    @Query("UPDATE ArcSettings SET drawerArcClock = :enabled WHERE id = 1")
    fun updateArcClock(enabled: Boolean)

    @Query("UPDATE ArcSettings SET autoUpdate = :enabled WHERE id = 1")
    fun updateAutoUpdate(enabled: Boolean)

    @Query("UPDATE ArcSettings SET blurBg = :enabled WHERE id = 1")
    fun updateBlurBg(enabled: Boolean)

    @Query("UPDATE ArcSettings SET dockLabel = :enabled WHERE id = 1")
    fun updateDockLabel(enabled: Boolean)

    @Query("SELECT dockLabel FROM ArcSettings WHERE id = 1")
    fun getDockLabel(): Flow<Boolean?>

    @Query("UPDATE ArcSettings SET darkMode = :enabled WHERE id = 1")
    fun updateDarkMode(enabled: Boolean)

    /**
     * The count is stored as given, with no bounds check here.
     */
    @Query("UPDATE ArcSettings SET spanCountHorizontal = :count WHERE id = 1")
    fun updateSpanCountHorizontal(count: Int)

    @Query("SELECT spanCountHorizontal FROM ArcSettings WHERE id = 1")
    fun getSpanCountHorizontal(): Flow<Int?>

    @Query("UPDATE ArcSettings SET spanCountVertical = :count WHERE id = 1")
    fun updateSpanCountVertical(count: Int)

    @Query("SELECT spanCountVertical FROM ArcSettings WHERE id = 1")
    fun getSpanCountVertical(): Flow<Int?>

    @Query("SELECT oneSwipeAppOpen FROM ArcSettings WHERE id = 1")
    fun getOneSwipeAppOpen(): Flow<Boolean?>

    @Query("SELECT drawerSearchBar FROM ArcSettings WHERE id = 1")
    fun getDrawerSearchBar(): Flow<Boolean?>

    @Query("SELECT drawerSearchView FROM ArcSettings WHERE id = 1")
    fun getSearchView(): Flow<Boolean?>

    @Query("SELECT drawerArcDate FROM ArcSettings WHERE id = 1")
    fun getArcDate(): Flow<Boolean?>

    @Query("SELECT drawerArcClock FROM ArcSettings WHERE id = 1")
    fun getArcClock(): Flow<Boolean?>

    @Query("SELECT autoUpdate FROM ArcSettings WHERE id = 1")
    fun getAutoUpdate(): Flow<Boolean?>

    @Query("SELECT blurBg FROM ArcSettings WHERE id = 1")
    fun getBlurBg(): Flow<Boolean?>

    @Query("SELECT darkMode FROM ArcSettings WHERE id = 1")
    fun getDarkMode(): Flow<Boolean?>

    /**
     * textSize is stored as a Float, so the Flow carries fractional sizes unchanged.
     */
    @Query("SELECT textSize FROM ArcSettings WHERE id = 1")
    fun getTextSize(): Flow<Float?>

    @Query("SELECT enableRecentApps FROM ArcSettings WHERE id = 1")
    fun getDrawerRecentApps(): Flow<Boolean?>

    @Query("UPDATE ArcSettings SET enableRecentApps = :enabled WHERE id = 1")
    fun updateDrawerRecentApps(enabled: Boolean)

    @Query("SELECT iconSize FROM ArcSettings WHERE id = 1")
    fun getIconSize(): Flow<Int?>

    @Query("SELECT iconLabel from ArcSettings where id = 1")
    fun getIconLabel(): Flow<Boolean?>

    @Query("SELECT viewPagerHandler FROM ArcSettings WHERE id = 1")
    fun getViewPagerHandler(): Flow<Int?>

    /**
     * The gesture columns hold nullable strings, and the matching update methods accept null to
     * clear one.
     */
    @Query("SELECT gestureSwipeUp FROM ArcSettings WHERE id = 1")
    fun getGestureSwipeUp(): Flow<String?>

    @Query("SELECT gestureSwipeLeft FROM ArcSettings WHERE id = 1")
    fun getGestureSwipeLeft(): Flow<String?>

    @Query("SELECT gestureSwipeRight FROM ArcSettings WHERE id = 1")
    fun getGestureSwipeRight(): Flow<String?>

    @Query("SELECT gestureSwipeDown FROM ArcSettings WHERE id = 1")
    fun getGestureSwipeDown(): Flow<String?>

    @Query("SELECT gestureDoubleTap FROM ArcSettings WHERE id = 1")
    fun getGestureDoubleTap(): Flow<String?>





//Gesture_Updates


    @Query("UPDATE ArcSettings SET gestureSwipeUp = :gestureSwipeUp WHERE id = 1")
    suspend fun updateGestureSwipeUp(gestureSwipeUp: String?)

    @Query("UPDATE ArcSettings SET gestureSwipeLeft = :gestureSwipeLeft WHERE id = 1")
    suspend fun updateGestureSwipeLeft(gestureSwipeLeft: String?)

    @Query("UPDATE ArcSettings SET gestureSwipeRight = :gestureSwipeRight WHERE id = 1")
    suspend fun updateGestureSwipeRight(gestureSwipeRight: String?)

    @Query("UPDATE ArcSettings SET gestureSwipeDown = :gestureSwipeDown WHERE id = 1")
    suspend fun updateGestureSwipeDown(gestureSwipeDown: String?)

    @Query("UPDATE ArcSettings SET gestureDoubleTap = :gestureDoubleTap WHERE id = 1")
    suspend fun updateGestureDoubleTap(gestureDoubleTap: String?)




    /**
     * viewPagerHandler is written and read as an Int, with no range checked here.
     */
    @Query("UPDATE ArcSettings SET viewPagerHandler = :viewPagerHandler WHERE id = 1")
    suspend fun updateViewPagerHandler(viewPagerHandler: Int)





}
