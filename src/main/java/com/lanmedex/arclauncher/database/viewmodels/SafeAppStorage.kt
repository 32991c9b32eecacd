/*
 * Keeps two snapshots of launcher apps, dock and recent, each as a concurrent map keyed by package
 * name plus a list of package names that fixes the output order. Each set method replaces its
 * whole snapshot under that section's lock, and the matching getter builds ArcApp objects in list
 * order under the same lock, so readers never see a half-written snapshot. Dock and recent use
 * separate locks, so updating one never blocks the other.
 */
package com.lanmedex.arclauncher.database.viewmodels

import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DockApp
import com.lanmedex.arclauncher.database.datatypes.RecentApp
import java.util.concurrent.ConcurrentHashMap

class SafeAppStorage {
    // Using concurrent HashMap for thread safety
    private val dockAppsStorage = ConcurrentHashMap<String, ImmutableAppData>()
    private val recentAppsStorage = ConcurrentHashMap<String, ImmutableAppData>()

    // Insertion order of the stored package names, guarded by the matching lock
    private val dockOrder = mutableListOf<String>()
    private val recentOrder = mutableListOf<String>()

    /**
     * Each lock guards both the map and the order list of its section, since the map alone keeps
     * no order.
     */
    private val dockLock = Any()
    private val recentLock = Any()

    fun setDockApps(apps: List<DockApp>) {
        synchronized(dockLock) {
            dockAppsStorage.clear()
            dockOrder.clear()

            // Sorting here makes dockOrder follow position; for example, positions 2, 0, 1 are
            // stored in the order 0, 1, 2.
            apps.sortedBy { it.position }.forEach { app ->
                val immutableData = ImmutableAppData(
                    packageName = app.packageName,
                    label = app.label,
                    position = app.position
                )
                dockAppsStorage[app.packageName] = immutableData
                dockOrder.add(app.packageName)
            }
        }
    }

    fun setRecentApps(apps: List<RecentApp>) {
        synchronized(recentLock) {
            recentAppsStorage.clear()
            recentOrder.clear()

            // Recent apps keep the caller's order and carry no position.
            apps.forEach { app ->
                val immutableData = ImmutableAppData(
                    packageName = app.packageName,
                    label = app.label ?: app.packageName
                )
                recentAppsStorage[app.packageName] = immutableData
                recentOrder.add(app.packageName)
            }
        }
    }

    fun getDockApps(): List<ArcApp> {
        synchronized(dockLock) {
            // The launcher itself is always sorted to the end of the dock
            return dockOrder.mapNotNull { packageName ->
                dockAppsStorage[packageName]?.toArcApp()
            }.sortedBy { if (it.packageName == "com.lanmedex.arclauncher") Int.MAX_VALUE else it.position }
        }
    }

    fun getRecentApps(): List<ArcApp> {
        synchronized(recentLock) {
            return recentOrder.mapNotNull { packageName ->
                recentAppsStorage[packageName]?.toArcApp()
            }
        }
    }

    fun removeDockApp(packageName: String) {
        synchronized(dockLock) {
            dockAppsStorage.remove(packageName)
            dockOrder.remove(packageName)
        }
    }

    /**
     * These checks read the maps without taking the lock.
     */
    fun hasDockApps(): Boolean = dockAppsStorage.isNotEmpty()
    fun hasRecentApps(): Boolean = recentAppsStorage.isNotEmpty()
}
