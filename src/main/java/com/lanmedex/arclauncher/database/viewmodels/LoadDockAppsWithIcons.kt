/*
 * Turns a list of dock apps into ArcApp entries, building each one with loadDockAppWithIcon.
 */
package com.lanmedex.arclauncher.database.viewmodels

import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DockApp

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Loads icons concurrently, one batch of 20 apps at a time.
suspend fun AppViewModel.loadAppsWithIconsOptimizedDock(apps: List<DockApp>): List<ArcApp> = coroutineScope {
    // The next batch of 20 starts only after every app in the current batch has finished. The
    // flattened result keeps the input order, and an empty list gives an empty result.
    apps.chunked(20).flatMap { chunk ->
        chunk.map { app ->
            async { loadDockAppWithIcon(app) }
        }.awaitAll()
    }
}
