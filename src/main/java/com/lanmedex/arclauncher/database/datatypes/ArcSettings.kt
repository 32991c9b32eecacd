/*
 * Room entity holding the launcher's settings, with a default for every field, so ArcSettings()
 * yields a full starting configuration. Its key defaults to 1, so instances built without an id
 * share that row key.
 */
package com.lanmedex.arclauncher.database.datatypes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ArcSettings")
data class ArcSettings(
    @PrimaryKey val id: Int = 1,
    val isFirstLaunch: Boolean = true,
    val iconSize: Int = 120,
    val iconLabel: Boolean = true,
    val textSize: Float = 10f,
    val spanCountHorizontal: Int = 5,
    val spanCountVertical: Int = 6,
    @ColumnInfo(name = "arcProgress") val settingArcProgress: Int = 0,
    val drawerOpacity: Int = 100,
    val drawerSearchBar: Boolean = true,
    val oneSwipeAppOpen: Boolean = true,
    val infiniteSwipeUp: Boolean = false,
    val dockLabel: Boolean = true,
    @ColumnInfo(name = "drawerArcClock") val arcClock: Boolean = false,
    @ColumnInfo(name = "drawerArcDate") val arcDate: Boolean = false,
    @ColumnInfo(name = "enableRecentApps") val drawerRecentApps: Boolean = true,
    val autoUpdate: Boolean = true,
    val blurBg: Boolean = false,
    val darkMode: Boolean = true,
    val viewPagerHandler: Int = 0,
    val gestureDoubleTap: String = "Sleep",
    val gestureSwipeRight: String = "Open Dialer",
    val gestureSwipeLeft: String = "Open Messages",
    val gestureSwipeDown: String = "Show Notification",
    val gestureSwipeUp: String = "Open Drawer",
    val drawerSearchView: Boolean = false
)
