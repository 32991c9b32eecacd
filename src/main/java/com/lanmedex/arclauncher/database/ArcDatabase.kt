/*
 * Declares the Room schema of eight entity tables and the abstract DAO getters whose
 * implementations Room generates at compile time. AppModule builds the single instance, and each
 * DAO provider calls one of these getters.
 */
package com.lanmedex.arclauncher.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.lanmedex.arclauncher.database.dao.DockDao
import com.lanmedex.arclauncher.database.dao.DrawerDao
import com.lanmedex.arclauncher.database.dao.GestureDao
import com.lanmedex.arclauncher.database.dao.SettingsDao
import com.lanmedex.arclauncher.database.dao.UsageDao
import com.lanmedex.arclauncher.database.datatypes.ArcGesture
import com.lanmedex.arclauncher.database.datatypes.ArcSettings
import com.lanmedex.arclauncher.database.datatypes.DockApp
import com.lanmedex.arclauncher.database.datatypes.DrawerApp
import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.datatypes.RecentApp
import com.lanmedex.arclauncher.database.datatypes.TextColor
import com.lanmedex.arclauncher.database.datatypes.UserUsage

/**
 * Room checks the schema against version 1 when it opens the file, so changing any entity means
 * raising the version and adding a migration or a destructive fallback. With exportSchema false,
 * no schema JSON is written at build time.
 */
@Database(
    entities = [DockApp::class, DrawerApp::class, ArcSettings::class, UserUsage::class, RecentApp::class, ArcGesture::class, DrawerBg::class, TextColor::class],
    version = 1,
    exportSchema = false
)

/**
 * RecentApp, DrawerBg and TextColor have no DAO getter of their own. They are reached through
 * UsageDao and DrawerDao.
 */
abstract class ArcDatabase :
    RoomDatabase() {
    abstract fun dockDao(): DockDao
    abstract fun drawerDao(): DrawerDao
    abstract fun settingsDao(): SettingsDao
    abstract fun usageDao(): UsageDao
    abstract fun gestureDao(): GestureDao
}
