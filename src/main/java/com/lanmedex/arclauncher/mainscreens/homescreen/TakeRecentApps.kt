/*
 * Keeps the first noOfColumns recent apps, so 7 apps with 4 columns gives 4; a negative count
 * throws.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.datatypes.ArcApp

internal fun combineRecentApps(recentApps: List<ArcApp>, noOfColumns: Int): List<ArcApp> {
    return recentApps.take(noOfColumns)
}
