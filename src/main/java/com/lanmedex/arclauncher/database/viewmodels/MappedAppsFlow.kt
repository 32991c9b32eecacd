/*
 * Adapts a paging stream of DrawerApp into a stream of ArcApp by mapping each item as pages are
 * collected. Icons come only from PersistentIconCache, so an app whose icon isn't cached yet gets
 * a null icon, and no icon is loaded here.
 */
package com.lanmedex.arclauncher.database.viewmodels

import androidx.paging.PagingData
import androidx.paging.map
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DrawerApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedAppsFlow(
    private val upstream: Flow<PagingData<DrawerApp>>
) : Flow<PagingData<ArcApp>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ArcApp>>) {
        upstream.collect { pagingData ->
            collector.emit(
                pagingData.map { drawerApp ->
                    ArcApp(
                        label = drawerApp.label,
                        packageName = drawerApp.packageName,
                        icon = PersistentIconCache.get(drawerApp.packageName)
                    )
                }
            )
        }
    }
}
