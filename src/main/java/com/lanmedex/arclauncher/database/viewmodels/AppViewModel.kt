/*
 * Holds the launcher's app lists as StateFlows for the UI: dock, recent, installed, system, all
 * and search results. Construction launches separate coroutines that take a one-time snapshot of
 * dock and recent rows, scan and save installed apps, run a polling icon loop and observe the
 * repository's dock and recent flows. Each row is mapped to an ArcApp whose bitmap comes from
 * getApplicationIcon. Packages missing from PersistentIconCache go into a queue guarded by
 * iconLoadingLock; the loop drains it in batches and then republishes dock and recent lists from
 * safeAppStorage. Public methods send dock, recent and usage actions to the repository and log
 * failures, and the observers publish the resulting dock and recent state.
 */
package com.lanmedex.arclauncher.database.viewmodels

import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DockApp
import com.lanmedex.arclauncher.database.datatypes.DrawerApp
import com.lanmedex.arclauncher.database.datatypes.RecentApp
import com.lanmedex.arclauncher.database.datatypes.UserUsage
import com.lanmedex.arclauncher.database.repo.AppRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Semaphore
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap

/**
 * Hilt supplies the repository and the PackageManager; the PackageManager is used both for
 * fallback icons in getApplicationIcon and by iconLoader.
 */
@HiltViewModel
class AppViewModel @Inject constructor(
    private val repo: AppRepo,
    private val packageManager: PackageManager
) : ViewModel() {

    /**
     * Only the non-system drawer apps, written by the collector in loadAllAppsBackground and read
     * by loadUserUsage to pick last-used apps.
     */
    private val _installedApps = MutableStateFlow<List<DrawerApp>>(emptyList())
    val installedApps: StateFlow<List<DrawerApp>> = _installedApps.asStateFlow()

    /**
     * Written by the immediate recent load, the recent observer and updateAppsWithBetterIcons.
     */
    internal val _recentApps = MutableStateFlow<List<ArcApp>>(emptyList())
    val recentApps: StateFlow<List<ArcApp>> = _recentApps.asStateFlow()

    private val _lastUsedApps = MutableStateFlow<List<DrawerApp>>(emptyList())
    val lastUsedApps: StateFlow<List<DrawerApp>> = _lastUsedApps.asStateFlow()

    /**
     * Search results from filterApps; an empty list when the trimmed query is blank.
     */
    internal val _filterApps = MutableStateFlow<List<ArcApp>>(emptyList())
    val filterApps: StateFlow<List<ArcApp>> = _filterApps.asStateFlow()

    /**
     * Written by the immediate dock load, the dock observer and updateAppsWithBetterIcons;
     * swapApps and shiftApps read it to build the list passed to the repository.
     */
    internal val _dockApps = MutableStateFlow<List<ArcApp>>(emptyList())
    val dockApps: StateFlow<List<ArcApp>> = _dockApps.asStateFlow()

    /**
     * Drawer apps whose isSystem is true, mapped like allApps.
     */
    internal val _systemApps = MutableStateFlow<List<ArcApp>>(emptyList())
    val systemApps: StateFlow<List<ArcApp>> = _systemApps.asStateFlow()

    /**
     * Changes only through setBackPressed; nothing in this class resets it.
     */
    private val _backPressed = MutableStateFlow(false)
    val backPressed: StateFlow<Boolean> = _backPressed.asStateFlow()

    // All apps converted to ArcApp
    internal val _allApps = MutableStateFlow<List<ArcApp>>(emptyList())
    /**
     * Holds system and non-system apps together; filterApps searches this list.
     */
    val allApps: StateFlow<List<ArcApp>> = _allApps.asStateFlow()

    /**
     * Called only from the icon loop, and only for packages that PersistentIconCache does not
     * already hold.
     */
    internal val iconLoader = GuaranteedIconLoader(packageManager)

    // Use limited thread pool for icon loading
    private val iconLoadingDispatcher = Dispatchers.IO.limitedParallelism(4)
    /**
     * Each load holds one permit for its whole run; the finally block returns it, so a load that
     * throws does not keep a permit.
     */
    internal val iconLoadingSemaphore = Semaphore(6) // Limit concurrent icon loads

    // Background scope for non-critical operations
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // In-memory storage for dock and recent apps
    internal val safeAppStorage = SafeAppStorage()
    /**
     * Set after the first dock load ends, whether it succeeded or failed, so
     * updateAppsWithBetterIcons never republishes storage before that load has published.
     */
    private val isDockInitialized = AtomicBoolean(false)
    private val isRecentInitialized = AtomicBoolean(false)

    // Cache for package name to app mapping
    internal val appMappingCache = ConcurrentHashMap<String, ArcApp>()

    // Icon loading queue
    private val iconLoadingQueue = mutableSetOf<String>()
    /**
     * Guards iconLoadingQueue, a plain set reached from main-thread callers and from the icon loop
     * on IO threads. The set keeps insertion order and holds one entry per package, so queueing a
     * name twice adds it once.
     */
    private val iconLoadingLock = Any()

    init {
        // Everything starts at construction, so the flows begin filling before the UI asks for
        // anything.
        initializeBulletproof()
    }

    /**
     * Each step starts its own coroutine on viewModelScope, so dock, recent and all-apps loading
     * run side by side; the dock and recent observers wait only for their own immediate load.
     */
    private fun initializeBulletproof() {
        Log.d("AppViewModel", "Starting bulletproof initialization")

        // Load dock apps immediately (fast)
        val dockLoad = loadDockAppsImmediate()

        // Load recent apps immediately (fast)
        val recentLoad = loadRecentAppsImmediate()

        // Load all apps in background (doesn't block UI)
        loadAllAppsBackground()

        // Start icon loading service
        startIconLoadingService()

        // Start observers
        startObservers(dockLoad, recentLoad)
    }

    /**
     * Returns the launched Job so the dock observer can join it. The raw rows go into
     * safeAppStorage before icons are resolved, and the list with icons is published afterwards.
     */
    private fun loadDockAppsImmediate(): Job {
        return viewModelScope.launch {
            try {
                Log.d("AppViewModel", "Loading dock apps immediately")
                // first() takes one snapshot. The observer in startObservers starts once this
                // load is done, so a later write is never overwritten by this snapshot.
                val dockApps = repo.getDockApps().first()

                // Update safe storage
                safeAppStorage.setDockApps(dockApps)

                // Load with icons (optimized)
                val appsWithIcons = loadAppsWithIconsOptimizedDock(dockApps)

                // Update UI immediately
                _dockApps.value = appsWithIcons
                // Set only after _dockApps is written, so a republish from storage cannot come
                // before this first list.
                isDockInitialized.set(true)

                Log.d("AppViewModel", "Dock apps loaded: ${appsWithIcons.size}")

                // Queue icons for background loading
                queueIconsForLoading(appsWithIcons.map { it.packageName })

            } catch (e: Exception) {
                Log.e("AppViewModel", "Failed to load dock apps", e)
                // Set on failure too, so republishing is not blocked for good. The Job still
                // completes, so the observer starts and can fill the list later.
                isDockInitialized.set(true)
            }
        }
    }

    private fun loadRecentAppsImmediate(): Job {
        return viewModelScope.launch {
            try {
                Log.d("AppViewModel", "Loading recent apps immediately")
                // Same one-time snapshot as the dock load; the recent observer joins this Job
                // before it starts collecting.
                val recentApps = repo.getRecentApps().first()

                // Update safe storage
                safeAppStorage.setRecentApps(recentApps)

                // Load with icons (optimized)
                val appsWithIcons = loadAppsWithIconsOptimizedRecent(recentApps)

                // Update UI immediately
                _recentApps.value = appsWithIcons
                // Set after publishing, for the same reason as the dock flag.
                isRecentInitialized.set(true)

                Log.d("AppViewModel", "Recent apps loaded: ${appsWithIcons.size}")

                // Queue icons for background loading
                queueIconsForLoading(appsWithIcons.map { it.packageName })

            } catch (e: Exception) {
                Log.e("AppViewModel", "Failed to load recent apps", e)
                // Set on failure for the same reason as the dock flag.
                isRecentInitialized.set(true)
            }
        }
    }

    /**
     * loadAndSaveApps must finish before the flow is collected. If it throws, collection never
     * starts and the installed, system and all-apps lists stay empty. collectLatest cancels the
     * mapping of a list when a newer list arrives, so only the newest one is published.
     */
    private fun loadAllAppsBackground() {
        viewModelScope.launch {
            try {
                repo.loadAndSaveApps()

                repo.getAllDrawerAppsFlow()
                    .distinctUntilChanged()
                    .collectLatest { allApps ->
                        val filtered = allApps.filter { !it.isSystem }
                        // For example, 120 apps with 40 of them system give installedApps 80
                        // entries, systemApps 40 and allApps 120.
                        val system = allApps.filter { it.isSystem }

                        _installedApps.value = filtered

                        // Convert ALL apps to the required format immediately
                        val allAppsList = allApps.map {
                            // getApplicationIcon queues every uncached package it sees, so every
                            // uncached app is queued here, not only the 30 below. System apps go
                            // through it twice, once for each list.
                            ArcApp(
                                id = 0, // These aren't database entities
                                position = it.duration, // Using usage duration as position
                                packageName = it.packageName,
                                label = it.appName,
                                icon = getApplicationIcon(it.packageName)
                            )
                        }

                        // Update system apps
                        _systemApps.value = system.map {
                            ArcApp(
                                id = 0,
                                position = it.duration,
                                packageName = it.packageName,
                                label = it.appName,
                                icon = getApplicationIcon(it.packageName)
                            )
                        }

                        // Update all apps with complete list
                        _allApps.value = allAppsList

                        // Queue apps for icon loading in background
                        val appsToLoad = allApps
                            .filter { !PersistentIconCache.hasIcon(it.packageName) }
                            .take(30)

                        // take(30) limits this call to the first 30 uncached apps in repository
                        // order. Names already queued by the mapping above collapse into the same
                        // set entry.
                        queueIconsForLoading(appsToLoad.map { it.packageName })
                    }
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error loading all apps", e)
            }
        }
    }

    /**
     * Checks the cache only when a name is queued, so a package can be cached again by the time
     * the loop reaches it. Every queue access takes iconLoadingLock.
     */
    internal fun queueIconsForLoading(packageNames: List<String>) {
        synchronized(iconLoadingLock) {
            packageNames.forEach { packageName ->
                if (!PersistentIconCache.hasIcon(packageName)) {
                    iconLoadingQueue.add(packageName)
                }
            }
        }
    }

    private fun startIconLoadingService() {
        // Repeats until viewModelScope is cancelled, on the four-thread limited IO dispatcher.
        viewModelScope.launch(iconLoadingDispatcher) {
            while (true) {
                try {
                    val packagesToLoad = synchronized(iconLoadingLock) {
                        // Takes the batch and removes it under one lock, so no caller sees a batch
                        // half removed. For example, a queue of 12 names is drained in batches of
                        // 5, 5 and 2.
                        iconLoadingQueue.take(5).also { queue ->
                            iconLoadingQueue.removeAll(queue)
                        }
                    }

                    // While the queue is empty, the loop polls every 100 ms.
                    if (packagesToLoad.isEmpty()) {
                        delay(100)
                        continue
                    }

                    // Load icons with limited concurrency
                    packagesToLoad.map { packageName ->
                        async {
                            // The permit is taken inside each async block, so the loads in a batch
                            // wait on the semaphore one by one rather than all at once.
                            iconLoadingSemaphore.acquire()
                            try {
                                // Checked again because a name can be queued again while an
                                // earlier batch is still loading it; once that load has cached it,
                                // the second load is skipped.
                                if (!PersistentIconCache.hasIcon(packageName)) {
                                    iconLoader.loadIcon(packageName)
                                    // Drops any cached ArcApp for this package after a new icon is
                                    // loaded.
                                    appMappingCache.remove(packageName)
                                }
                            } finally {
                                iconLoadingSemaphore.release()
                            }
                        }
                    }.awaitAll()

                    // After loading, update apps with better icons
                    updateAppsWithBetterIcons()

                    // Adds a pause between batches even when more names are waiting.
                    delay(100) // Small break between batches

                } catch (e: Exception) {
                    // On an error the batch is lost, and the loop waits one second before polling
                    // again.
                    Log.e("AppViewModel", "Error in icon loading service", e)
                    delay(1000)
                }
            }
        }
    }

    /**
     * Republishes whatever safeAppStorage holds and resolves no icons itself. An empty storage
     * list is skipped, so this never clears a list the UI already shows.
     */
    internal fun updateAppsWithBetterIcons() {
        // Republish stored dock apps
        if (isDockInitialized.get() && safeAppStorage.hasDockApps()) {
            val currentDock = safeAppStorage.getDockApps()

            if (currentDock.isNotEmpty()) {
                _dockApps.value = currentDock
            }
        }

        // Republish stored recent apps
        if (isRecentInitialized.get() && safeAppStorage.hasRecentApps()) {
            val currentRecent = safeAppStorage.getRecentApps()

            if (currentRecent.isNotEmpty()) {
                _recentApps.value = currentRecent
            }
        }
    }

    /**
     * Each observer starts after its immediate load has published, and takes every state from
     * then on, the first one included: a write between the load's snapshot and the observer's
     * start is not lost.
     */
    private fun startObservers(dockLoad: Job, recentLoad: Job) {
        // Observe dock apps changes
        viewModelScope.launch {
            dockLoad.join()
            // The same flow as the snapshot; distinctUntilChanged drops emissions equal to the
            // previous one.
            repo.getDockApps()
                .distinctUntilChanged()
                .collectLatest { dbDockApps ->
                    // Update safe storage
                    safeAppStorage.setDockApps(dbDockApps)

                    // An entry already shown keeps its bitmap, and only its position is taken from
                    // the row. For example, shown A at 0 and row A at 2 give A at 2 with the same
                    // icon. A new package B gets a fresh icon, and packages missing from the rows
                    // drop out, because the result is built from the row list in its order.
                    val existingDockApps = _dockApps.value.associateBy { it.packageName }
                    val updatedDockApps = dbDockApps.map { dbApp ->
                        existingDockApps[dbApp.packageName]?.let { existing ->
                            if (existing.position != dbApp.position) {
                                existing.copy(position = dbApp.position)
                            } else {
                                existing
                            }
                        } ?: run {
                            val icon = getApplicationIcon(dbApp.packageName)
                            ArcApp(
                                id = dbApp.id,
                                position = dbApp.position,
                                packageName = dbApp.packageName,
                                label = dbApp.label,
                                icon = icon
                            )
                        }
                    }

                    // Publishes the list in the order the repository returned it.
                    _dockApps.value = updatedDockApps
                }
        }

        // Observe recent apps changes
        viewModelScope.launch {
            recentLoad.join()
            repo.getRecentApps()
                .distinctUntilChanged()
                .collectLatest { dbRecentApps ->
                    // Update safe storage
                    safeAppStorage.setRecentApps(dbRecentApps)

                    // Same merge as the dock observer: existing entries keep their icon and take
                    // the row's position, and new packages get a fresh icon.
                    val existingRecentApps = _recentApps.value.associateBy { it.packageName }
                    val updatedRecentApps = dbRecentApps.map { dbApp ->
                        existingRecentApps[dbApp.packageName]?.let { existing ->
                            if (existing.position != dbApp.position) {
                                existing.copy(position = dbApp.position)
                            } else {
                                existing
                            }
                        } ?: run {
                            val icon = getApplicationIcon(dbApp.packageName)
                            ArcApp(
                                id = dbApp.id,
                                position = dbApp.position,
                                packageName = dbApp.packageName,
                                label = dbApp.label,
                                icon = icon
                            )
                        }
                    }

                    _recentApps.value = updatedRecentApps
                }
        }
    }

    // Optimized app loading functions
    private suspend fun loadAppsWithIconsOptimized(apps: List<DrawerApp>): List<ArcApp> {
        // Only the first 50 apps are mapped; for example, 80 drawer apps give 50 ArcApps.
        return withContext(iconLoadingDispatcher) {
            apps.take(50).map { drawerApp ->
                ArcApp(
                    id = 0,
                    position = drawerApp.duration, // Map to position field
                    packageName = drawerApp.packageName,
                    label = drawerApp.appName,
                    icon = getApplicationIcon(drawerApp.packageName)
                )
            }
        }
    }

    private suspend fun loadAppsWithIconsOptimizedDock(apps: List<DockApp>): List<ArcApp> {
        // Runs on the limited IO dispatcher because each getApplicationIcon call can go to
        // PackageManager.
        return withContext(iconLoadingDispatcher) {
            apps.map { dockApp ->
                ArcApp(
                    id = dockApp.id,
                    position = dockApp.position,
                    packageName = dockApp.packageName,
                    label = dockApp.label,
                    icon = getApplicationIcon(dockApp.packageName)
                )
            }
        }
    }

    /**
     * Keeps each row's id and position, unlike the drawer mapping, which uses 0 and duration.
     */
    private suspend fun loadAppsWithIconsOptimizedRecent(apps: List<RecentApp>): List<ArcApp> {
        return withContext(iconLoadingDispatcher) {
            apps.map { recentApp ->
                ArcApp(
                    id = recentApp.id,
                    position = recentApp.position,
                    packageName = recentApp.packageName,
                    label = recentApp.label,
                    icon = getApplicationIcon(recentApp.packageName)
                )
            }
        }
    }

    /**
     * A cache hit returns at once, because the return inside let leaves the whole function. A miss
     * queues the package and returns PackageManager's drawable converted to a bitmap. Any
     * exception, such as a package that is not installed, is logged and gives null.
     */
    fun getApplicationIcon(packageName: String): Bitmap? {
        return try {
            // Check persistent cache first (super fast)
            PersistentIconCache.get(packageName)?.let { bitmap ->
                return bitmap
            }

            // Queue for background loading
            queueIconsForLoading(listOf(packageName))

            // Return fallback immediately
            packageManager.getApplicationIcon(packageName).toBitmap()
        } catch (e: Exception) {
            Log.e("AppViewModel", "Error getting icon for $packageName", e)
            null
        }
    }

    fun filterApps(query: String) {
        viewModelScope.launch {
            // The query is trimmed, so "  cam " matches like "cam". It then matches label or
            // package name without regard to case, so "Camera" and a package containing "camera"
            // both match.
            val q = query.trim()
            val filtered = if (q.isEmpty()) {
                emptyList()
            } else {
                // Reads _allApps at call time; before the background load publishes, every query
                // returns an empty list.
                _allApps.value
                    .filter { app ->
                        app.label.contains(q, ignoreCase = true) ||
                                app.packageName.contains(q, ignoreCase = true)
                    }
            }
            _filterApps.value = filtered
        }
    }

    fun loadUserUsage() {
        viewModelScope.launch {
            try {
                // Keeps the apps whose package appears in the usage rows, in installedApps order
                // rather than usage order. System apps never appear, because installedApps
                // excludes them.
                val usages = repo.getUserLastUsage()
                val usedPackages = usages.map { it.packageName }.toSet()
                val usedApps = _installedApps.value.filter { app ->
                    usedPackages.contains(app.packageName)
                }

                _lastUsedApps.value = usedApps
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error loading user usage", e)
            }
        }
    }

    // Helper function to preload icons for visible items
    fun preloadVisibleIcons(packageNames: List<String>) {
        // Only queues names; the refreshed icons reach the UI through the loop's republish.
        queueIconsForLoading(packageNames)
    }

    // Paged drawer apps converted to ArcApp
    fun getAllApps(): Flow<PagingData<ArcApp>> {
        // Items carry no icon, so the UI must fetch icons itself. cachedIn shares the paging data
        // within viewModelScope, and each call builds a new cached flow.
        return repo.getAllApps()
            .map { pagingData ->
                pagingData.map { drawerApp ->
                    // Convert DrawerApp from pager to ArcApp
                    ArcApp(
                        id = 0, // Not from database, so use 0
                        position = drawerApp.duration, // Using duration as position
                        packageName = drawerApp.packageName,
                        label = drawerApp.appName,
                        icon = null
                    )
                }
            }
            .cachedIn(viewModelScope) // Cache to avoid recomputing
    }

    // Returns the raw drawer app list
    fun getAllInstalledApps(): Flow<List<DrawerApp>> {
        // Returns the repository flow as is, without the system split or distinctUntilChanged.
        return repo.getAllDrawerAppsFlow()
    }

    /**
     * The reload starts only after onAppClickUsage returns; if that call throws, the reload is
     * skipped.
     */
    fun updateUserUsage(userUsage: UserUsage) {
        viewModelScope.launch {
            try {
                // Call the repository method to track app click usage
                repo.onAppClickUsage(userUsage)

                // Reload user usage data after updating
                loadUserUsage()
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error updating user usage", e)
            }
        }
    }

    /**
     * Only writes to the repository; _recentApps changes when the recent observer sees the new
     * rows.
     */
    fun updateRecentApps(drawerApp: ArcApp) {
        viewModelScope.launch {
            try {
                repo.addToRecentApps(drawerApp)
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error updating recent apps", e)
            }
        }
    }

    /**
     * Same as the ArcApp overload, for callers that already hold a RecentApp row.
     */
    fun updateRecentApps(recentApp: RecentApp) {
        viewModelScope.launch {
            try {
                repo.addToRecentApps(recentApp)
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error updating recent apps", e)
            }
        }
    }

    /**
     * Direct write; StateFlow ignores a value equal to the current one.
     */
    fun setBackPressed(value: Boolean) {
        _backPressed.value = value
    }

    /**
     * The repository takes the app first and the position second, the reverse of this method's
     * order.
     */
    fun addToDockAtPosition(position: Int, appInfo: DockApp) {
        viewModelScope.launch {
            try {
                repo.addToDockAtPosition(appInfo, position)
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error adding to dock", e)
            }
        }
    }

    /**
     * Returns the Job so a caller can join it and know when the write has ended. Errors are
     * logged, so the Job completes normally even when the write fails.
     */
    fun addToDock(appInfo: DockApp): Job {
        return viewModelScope.launch {
            try {
                repo.addAppToDock(appInfo)
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error adding to dock", e)
            }
        }
    }

    /**
     * Builds the list from the dock currently published, not from the database. The meaning of
     * from and to is left to repo.swapPositions.
     */
    fun swapApps(from: Int, to: Int) {
        viewModelScope.launch {
            try {
                // Convert current dock apps to DockApp for repository
                val currentDockApps = _dockApps.value.toDockAppList()
                repo.swapPositions(from, to, currentDockApps)
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error swapping apps", e)
            }
        }
    }

    /**
     * Same snapshot as swapApps, handed to repo.shiftApps.
     */
    fun shiftApps(fromPosition: Int, toPosition: Int) {
        viewModelScope.launch {
            try {
                val currentDockApps = _dockApps.value.toDockAppList()
                repo.shiftApps(fromPosition, toPosition, currentDockApps)
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error shifting apps", e)
            }
        }
    }

    /**
     * The string goes both to removeFromDockByPosition and to safeAppStorage.removeDockApp.
     * Storage changes only after the repository call returns without an exception.
     */
    fun removeFromDock(appInfo: String) {
        viewModelScope.launch {
            try {
                repo.removeFromDockByPosition(appInfo)
                safeAppStorage.removeDockApp(appInfo)
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error removing from dock", e)
            }
        }
    }

    /**
     * The callback only logs, so no state in this class changes here.
     */
    fun refresh() {
        viewModelScope.launch {
            try {
                repo.callback {
                    Log.d("AppViewModel", "Refresh callback executed")
                }
            } catch (e: Exception) {
                Log.e("AppViewModel", "Error during refresh", e)
            }
        }
    }

    // Helper function to convert ArcApp list to DockApp list for repository
    private fun List<ArcApp>.toDockAppList(): List<DockApp> {
        // Carries packageName, label and position only; for dock entries position is the dock
        // slot.
        return this.map { arcApp ->
            DockApp(
                packageName = arcApp.packageName,
                label = arcApp.label,
                position = arcApp.position
            )
        }
    }

    /**
     * viewModelScope is cancelled by ViewModel itself, which ends the loops and observers. ioScope
     * is separate, so it is cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            ioScope.cancel()
            // The cache is emptied along with the scope during cleanup; a failure is only logged.
            appMappingCache.clear()
        } catch (e: Exception) {
            Log.e("AppViewModel", "Error during cleanup", e)
        }
    }
}
