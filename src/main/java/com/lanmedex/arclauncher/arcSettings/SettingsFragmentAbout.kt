/*
 * Shows the About settings screen as a Compose view inside a fragment. onCreateView inflates the
 * layout, takes SettingsViewModel from the activity's ViewModelProvider, and sets themed Compose
 * content that reads it.
 */
package com.lanmedex.arclauncher.arcSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.compose.theme.MyAppThemeComposable
import com.lanmedex.arclauncher.compose.arcsettingscompose.SettingsScreenAbout
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel

/**
 * Settings tab 3: version, auto update and contact of SettingsScreenAbout.
 */
class SettingsFragmentAbout : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if the root of settings_about isn't a ComposeView.
        val composeView = inflater.inflate(R.layout.settings_about, container, false) as ComposeView
        // Activity-scoped, so these view models are shared with the other settings fragments.
        val settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        // MyAppThemeComposable provides the theme locals before SettingsScreenAbout composes.
        // Without it those locals fall back to their light defaults, even in night mode.
        composeView.setContent { MyAppThemeComposable { SettingsScreenAbout(settingsViewModel) } }
        return composeView
    }
}
