/*
 * Reapplies the drawer background whenever either the stored background or the blur flag emits,
 * combining both settings flows into one pair.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

// Extension on Drawer
suspend fun Drawer.observeDrawerBackground(
    viewModel: SettingsViewModel
) {
    viewModel.drawerBg.combine(viewModel.blurBg) { bg, enabledBlur ->
        bg to enabledBlur
    }.collectLatest { (bg, enabledBlur) ->
        bg?.let {
            if (enabledBlur) {
                // Blur is applied only to image backgrounds; other backgrounds are left unchanged
                // while blur is enabled.
                if (bg.isImage) {
                    blurApplyBackgroundSettings(bg)
                    blur(bg)
                }
            } else {
                noBlur(bg)
                noBlurApplyBackgroundSettings(bg)
            }
        }
    }
}
