/*
 * Hilt module installed in the singleton component, so each provider runs at most once per
 * application and every injection site shares its result. The Room database is built once from the
 * application context, and each DAO provider pulls its DAO from that instance. AppRepo receives
 * the dock, drawer and usage DAOs, and PackageChangedReceiver receives that AppRepo. Hilt orders
 * these calls from the parameter types, so the declaration order here does not matter.
 */
package com.lanmedex.arclauncher.dagger

import android.content.Context
import android.content.pm.PackageManager

import androidx.room.Room

import com.lanmedex.arclauncher.database.ArcDatabase
import com.lanmedex.arclauncher.database.PreferenceManager
import com.lanmedex.arclauncher.database.dao.DockDao
import com.lanmedex.arclauncher.database.dao.DrawerDao
import com.lanmedex.arclauncher.database.dao.GestureDao
import com.lanmedex.arclauncher.database.dao.SettingsDao
import com.lanmedex.arclauncher.database.dao.UsageDao
import com.lanmedex.arclauncher.database.repo.AppRepo
import com.lanmedex.arclauncher.tools.PackageChangedReceiver
import com.lanmedex.arclauncher.touchtracker.TouchTracker

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providesPackageChangeReceiver(appRepo: AppRepo): PackageChangedReceiver {
        return PackageChangedReceiver(appRepo)
    }

    @Provides
    @Singleton
    fun providesArcGestureDao(arcDatabase: ArcDatabase): GestureDao {
        return arcDatabase.gestureDao()
    }
    @Provides
    @Singleton
    fun providesPackageManager(@ApplicationContext context: Context): PackageManager =
        context.packageManager


    @Provides
    @Singleton
    fun providesPreferenceManager(@ApplicationContext context: Context): PreferenceManager {
        return PreferenceManager(context)
    }


    @Provides
    @Singleton
    fun providesArcDatabase(@ApplicationContext context: Context): ArcDatabase {
        // "ArcDatabase" is the on-disk file name, so changing it opens a new, empty database.
        // allowMainThreadQueries lets the blocking, non-suspend DAO methods run on the main thread
        // without Room throwing.
        return Room.databaseBuilder(
            context,
            ArcDatabase::class.java,
            "ArcDatabase"
        ).allowMainThreadQueries().build()
    }

    @Provides
    @Singleton
    fun providesDockDao(arcDatabase: ArcDatabase): DockDao {
        return arcDatabase.dockDao()
    }

    @Provides
    @Singleton
    fun providesDrawerDao(arcDatabase: ArcDatabase): DrawerDao {
        return arcDatabase.drawerDao()
    }

    @Provides
    @Singleton
    fun providesSharedPrefRepo(
        @ApplicationContext context: Context,
        dockDao: DockDao,
        drawerDao: DrawerDao,
        usageDao: UsageDao
    ): AppRepo {
        return AppRepo(context, dockDao, drawerDao, usageDao)
    }

    @Provides
    @Singleton
    fun providesSettingsDao(arcDatabase: ArcDatabase): SettingsDao {
        return arcDatabase.settingsDao()
    }

    @Provides
    @Singleton
    fun providesUserUsage(arcDatabase: ArcDatabase): UsageDao {
        return arcDatabase.usageDao()
    }

    @Provides
    @Singleton
    fun provideTouchTracker(): TouchTracker {
        // TouchTracker is a Kotlin object, so this hands out that same single instance rather than
        // creating one.
        return TouchTracker
    }


}
