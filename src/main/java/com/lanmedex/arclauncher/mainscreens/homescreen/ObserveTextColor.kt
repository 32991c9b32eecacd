/*
 * Feeds each text color from the settings flow to the drawer's redraw handler.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun Drawer.observeTextColor(viewModel: SettingsViewModel) {
    // Suspends the caller for as long as the flow is collected.
    viewModel.textColor.collectLatest {
        onTextColorChanged(it)
    }
}
