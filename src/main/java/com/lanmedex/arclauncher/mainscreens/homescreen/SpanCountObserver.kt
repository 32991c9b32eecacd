/*
 * Applies each new horizontal span count to the app, search and recent grids.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import kotlinx.coroutines.flow.collectLatest

// Extension on Drawer
suspend fun Drawer.observeSpanCount(viewModel: SettingsViewModel) {
    viewModel.spanCountHorizontal.collectLatest { spanCount ->
        appLayoutManager.setSpanCount(spanCount)
        searchLayoutManager.setSpanCount(spanCount)
        recentLayoutManager.setSpanCount(spanCount)
        // Only the app and recent adapters are redrawn here; the search adapter is not notified.
        appAdapter.notifyDataSetChanged()
        recentAdapter.notifyDataSetChanged()
    }
}
