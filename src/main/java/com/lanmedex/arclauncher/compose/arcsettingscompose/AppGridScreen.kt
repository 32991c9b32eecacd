/*
 * Draws a one-row preview of apps that follows the launcher's current icon size, text size, text
 * color and column count settings. Each setting arrives as a view model flow collected with
 * lifecycle awareness, so the row recomposes whenever a setting changes. The stored text color is
 * copied into local color and alpha state, which every label in the row then uses.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.TextColor
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel

/**
 * The default view models come from the nearest ViewModelStoreOwner, so this screen shares their
 * instances with other composables under that owner.
 */
@Composable
fun AppGridScreen(
    appViewModel: AppViewModel = viewModel(),
    settingsViewModel: SettingsViewModel = viewModel()
) {
    val apps by appViewModel.systemApps.collectAsStateWithLifecycle()
    val iconSize by settingsViewModel.iconSize.collectAsStateWithLifecycle()
    val textSize by settingsViewModel.textSize.collectAsStateWithLifecycle()
    val textColor by settingsViewModel.textColor.collectAsStateWithLifecycle()
    val spanCountHorizontal by settingsViewModel.spanCountHorizontal.collectAsStateWithLifecycle()

    // Labels start black and fully opaque until a non-null text color has been collected.
    var selectedTextColor by remember { mutableStateOf(Color.Black) }
    var selectedOpacity by remember { mutableFloatStateOf(1f) }

    // Opacity is stored as a percentage and converted to an alpha fraction
    LaunchedEffect(textColor) {
        // The effect reruns on each new textColor; a null value keeps the previous color and
        // opacity.
        textColor?.let {
            selectedTextColor = Color(it.color)
            // For example, a stored opacity of 40 gives an alpha of 0.4f.
            selectedOpacity = it.opacity / 100f
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color.LightGray),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // take returns fewer items when the list is shorter, and a count of 0 leaves the row
        // empty; a negative count makes take throw.
        apps.take(spanCountHorizontal).forEach { app ->
            Column(
                modifier = Modifier.padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is drawn as a square whose side is the icon size setting in dp.
                AsyncImage(
                    model = app.icon,
                    contentDescription = app.label,
                    modifier = Modifier.size(iconSize.dp)
                )
                Text(
                    text = app.label,
                    modifier = Modifier
                        .padding(4.dp)
                        .background(Color.Transparent),
                    color = selectedTextColor.copy(alpha = selectedOpacity),
                    fontSize = textSize.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
