/*
 * Keeps a launcher's app data in step with the device by reading installed launcher activities
 * from the PackageManager and writing them through the drawer, dock and usage DAOs.
 * loadAndSaveApps reconciles the drawer table with what is installed, the dock methods rewrite
 * each entry's position field after a change, and the usage methods stamp recent-app entries with
 * the current time. Suspend methods move work to Dispatchers.IO, while several non-suspend methods
 * wrap DAO calls in runBlocking and so block whichever thread calls them. The shared state is the
 * PackageManager handle and an IO scope that caches the paged drawer flow.
 */
package com.lanmedex.arclauncher.database.repo

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log

import androidx.core.graphics.drawable.toBitmap
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lanmedex.arclauncher.database.dao.DockDao
import com.lanmedex.arclauncher.database.dao.DrawerDao
import com.lanmedex.arclauncher.database.dao.UsageDao
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DockApp
import com.lanmedex.arclauncher.database.datatypes.DrawerApp
import com.lanmedex.arclauncher.database.datatypes.RecentApp
import com.lanmedex.arclauncher.database.datatypes.UserUsage

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class AppRepo @Inject constructor(
    private val context: Context,
    internal val dockDao: DockDao,
    internal val drawerDao: DrawerDao,
    private val usageDao: UsageDao,
) {
    private val pm = context.packageManager
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; here the scope only holds
     * the paging cache from getAllApps.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())



    suspend fun addAppToDock(appInfo: DockApp): Unit = withContext(Dispatchers.IO) {
        dockDao.insertAppToDock(appInfo)
    }

    suspend fun addAppByPackageName(packageName: String): Unit = withContext(Dispatchers.IO) {
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, and
        // the exception reaches the caller.
        val appInfo = pm.getApplicationInfo(packageName,PackageManager.GET_META_DATA)
        val icon = appInfo.loadIcon(pm)
        val label = appInfo.loadLabel(pm).toString()
        val isSystem = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0

        drawerDao.insertApp(DrawerApp(isSystem,packageName,label))
    }

    suspend fun removeAppByPackageName(packageName: String): Unit = withContext(Dispatchers.IO) {
        drawerDao.deleteAppInfoByPackageName(packageName)
    }

    suspend fun removeAppFromDockByPackageName(packageName: String): Unit = withContext(Dispatchers.IO) {
        dockDao.deleteAppInfoByPackageName(packageName)
    }

    /**
     * Despite its name, this deletes by package name, exactly like removeAppFromDockByPackageName.
     */
    suspend fun removeFromDockByPosition(packageName: String): Unit = withContext(Dispatchers.IO) {
        dockDao.deleteAppInfoByPackageName(packageName)
    }

    /**
     * Reads one snapshot of the dock, inserts the app and renumbers every entry; e.g. [A,B,C] with
     * position 1 becomes [A,X,B,C] with positions 0 to 3. A position equal to the size appends.
     * Unlike its neighbours, this runs on the caller's dispatcher.
     */
    suspend fun addToDockAtPosition(appInfo: DockApp, position: Int){
        dockDao.getAllDockApps().first().let{
            val updatedList = it.toMutableList()
            // Validate position
            if (position < 0 || position > updatedList.size) {
                Log.e("AppRepository", "Invalid position: $position")
               // An out-of-range position leaves the dock untouched.
               return@let
            }

            updatedList.add(position,appInfo)

            updatedList.forEachIndexed { index, appInfo ->
                dockDao.insertAppToDock(appInfo.copy(position = index))
            }
        }
    }

    /**
     * runBlocking only wraps building the Pager; pages of 100 are loaded when the flow is
     * collected, and cachedIn lets several collectors share the loaded data.
     */
    fun getAllApps(): Flow<PagingData<DrawerApp>> {
        return runBlocking {
             val pagingConfig = PagingConfig(pageSize = 100, enablePlaceholders = true)
            Pager(config = pagingConfig,  pagingSourceFactory = { drawerDao.getAllDrawerApps() }).flow.cachedIn(ioScope)
        }
    }

    /**
     * The caller blocks only until the DAO hands back the Flow; rows arrive later, when it is
     * collected.
     */
    fun getSystemApps(): Flow<List<DrawerApp>> {
        return runBlocking{
            withContext(Dispatchers.IO) {
                drawerDao.getSystemApps()
            }
        }
    }

    fun getAllDrawerAppsFlow(): Flow<List<DrawerApp>> {
        return runBlocking {
           drawerDao.getAllDrawerAppsFlow()
        }
    }

    /**
     * Diffs installed launcher activities against stored drawer rows: e.g. stored {A,B} and
     * installed {B,C} keeps B, inserts C and deletes A.
     */
    suspend fun loadAndSaveApps() = withContext(Dispatchers.IO) {
        // --------       Get all launcher apps present on device         ------
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        val resolveInfos = pm.queryIntentActivities(intent, 0)
        val launcherApps = resolveInfos.sortedWith(ResolveInfo.DisplayNameComparator(pm))

        // --------       Get all apps available on drawer         ------
        val preloadedApps = drawerDao.getAllDrawerAppsBlocking()
        // The map is mutable so that matched packages can be removed from it; whatever remains
        // after the loop is no longer installed.
        val preloadedAppsByPackage = preloadedApps.associateBy { it.packageName }.toMutableMap()

        for (app in launcherApps) {
            val packageName = app.activityInfo.packageName
            if (preloadedAppsByPackage.remove(packageName) == null) {
                val icon = app.loadIcon(pm)
                val bitmap = icon?.toBitmap()
                // Apps whose icon cannot be loaded are skipped and get no drawer row.
                if (icon == null || bitmap == null) {
                    continue
                } else {
                    // This launcher's own package is stored under a fixed label instead of its
                    // loaded one.
                    val label = if (packageName == "com.aios.arclauncher") {
                        "Arc Setting"
                    } else {
                        app.loadLabel(pm).toString()
                    }
                    val isSystem = (app.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0

                    val model = DrawerApp(
                        packageName = packageName,
                        label = label,
                        isSystem = isSystem,
                    )
                    drawerDao.insertApp(model)
                }
            }
        }

        // Remove apps from DB that are no longer installed
        for (packageName in preloadedAppsByPackage.keys) {
            // Deletion runs only after every insert, so stale rows stay in place until the scan is
            // finished.
            drawerDao.deleteAppInfoByPackageName(packageName)
        }
    }

    /**
     * Swaps two entries and renumbers them all; e.g. swapping 0 and 2 in [A,B,C] stores [C,B,A] as
     * 0,1,2. toMutableList copies only the list, so the caller's DockApp objects get their
     * position changed too. An index out of range throws.
     */
    fun swapPositions(from: Int, to: Int,dataInLocal: List<DockApp>) {
        runBlocking {
            withContext(Dispatchers.IO) {
                val updatedList = dataInLocal.toMutableList()
                swap(updatedList,from,to)
                // Each app takes its new index as its stored position.
                updatedList.forEachIndexed { index, appInfo -> appInfo.position = index }
                dockDao.insertAllApps(updatedList)
            }
        }
    }

    /**
     * toPosition is an index into the list after the removal; e.g. moving 0 to 2 in [A,B,C] gives
     * [B,C,A].
     */
    fun shiftApps(fromPosition: Int, toPosition: Int, dataLocal: List<DockApp>) {
        runBlocking {
            withContext(Dispatchers.IO) {
                val updatedList =dataLocal.toMutableList()
                val movedApp = updatedList.removeAt(fromPosition)
                updatedList.add(toPosition, movedApp)

                updatedList.forEachIndexed { index, appInfo ->
                    appInfo.position = index
                }
                dockDao.insertAllApps(updatedList)
            }
        }
    }


    suspend fun getUserLastUsage() : List<UserUsage> = withContext(Dispatchers.IO) {
        usageDao.getLastUsage()
    }

    suspend fun onAppClickUsage(userUsage: UserUsage): Unit = withContext(Dispatchers.IO) {
        usageDao.onAppClick(userUsage)
    }

   suspend fun addToRecentApps(drawerApp: ArcApp): Unit = withContext(Dispatchers.IO) {
        val recentApp = RecentApp(packageName = drawerApp.packageName, label =  drawerApp.label, timestamp =  System.currentTimeMillis())
        usageDao.insertRecentApp(recentApp)
    }

    /**
     * The timestamp is set on a copy, so the caller's object keeps its old value.
     */
    suspend fun addToRecentApps(recentApp: RecentApp): Unit = withContext(Dispatchers.IO) {
        val newRecentApp = recentApp.copy(timestamp = System.currentTimeMillis())
        usageDao.insertRecentApp(newRecentApp)
    }

    fun getRecentApps(): Flow<List<RecentApp>> {
        return usageDao.getRecentApps()
    }

    /**
     * refresh runs at once in the caller's context; nothing here suspends.
     */
    suspend fun callback(refresh: () -> Unit) {
        refresh()
    }


    /**
     * An empty query returns an empty list without asking the DAO; any other query blocks the
     * caller until the DAO answers.
     */
    fun getFilteredApps(query: String): List<DrawerApp> {
        return runBlocking {
            if (query.isEmpty()) {
                emptyList()
            } else {
                drawerDao.getFilteredData(query)
            }
        }
    }

    private fun swap(dataInLocal: MutableList<DockApp>, from: Int, to: Int) {
        java.util.Collections.swap(dataInLocal, from, to)
    }

    /**
     * Returns the DAO flow directly, with no dispatcher switch or caching.
     */
    fun getDockApps(): Flow<List<DockApp>> {
        return dockDao.getAllDockApps()
    }
}
