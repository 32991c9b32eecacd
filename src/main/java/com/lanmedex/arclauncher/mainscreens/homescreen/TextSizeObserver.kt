/*
 * Redraws the app and recent lists whenever the text size setting emits, without reading the
 * emitted value itself.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import kotlinx.coroutines.flow.collectLatest

// Extension on Drawer
suspend fun Drawer.observeTextSize(
    viewModel: SettingsViewModel
) {
    viewModel.textSize.collectLatest {
        appAdapter.notifyDataSetChanged()
        recentAdapter.notifyDataSetChanged()
    }
}
