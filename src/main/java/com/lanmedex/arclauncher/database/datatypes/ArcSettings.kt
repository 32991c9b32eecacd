package com.lanmedex.arclauncher.database.datatypes

/**
 * Every property has a default, so ArcSettings() gives a complete default configuration, and
 * copy() changes single values while keeping the rest. Gesture actions are held as plain text
 * labels such as "Sleep".
 */
data class ArcSettings(
    val id: Int = 1,
    val isFirstLaunch: Boolean = true,
    val iconSize: Int = 120,
    val iconLabel: Boolean = true,
    val textSize: Float = 10f,
    val spanCountHorizontal: Int = 5,
    val spanCountVertical: Int = 6,
    val settingArcProgress: Int = 0,
    val drawerOpacity: Int = 100,
    val drawerSearchBar: Boolean = true,
    val oneSwipeAppOpen: Boolean = true,
    val infiniteSwipeUp: Boolean = false,
    val dockLabel: Boolean = true,
    val arcClock: Boolean = false,
    val arcDate: Boolean = false,
    val drawerRecentApps: Boolean = true,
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
