/*
 * Builds a settings screen in Compose that reads three on/off flags from SettingsViewModel and
 * shows each one as a titled switch. Each switch sends its change back through the matching update
 * method on the model. The flags are collected with the lifecycle, so the screen redraws whenever
 * the model's flows emit. A rounded button at the bottom opens the system screen for choosing the
 * default home app.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.compose.theme.myAppThemeSizes
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel

@Composable
fun SettingsScreenHome(
    context: Context,
    model: SettingsViewModel = viewModel()
){
    // Collection pauses while the lifecycle is below STARTED, and reading value below makes the
    // screen recompose whenever the flow emits a new value.
    val arcClock = model.arcClock.collectAsStateWithLifecycle()
    val arcDate = model.arcDate.collectAsStateWithLifecycle()
    val dockLabels = model.dockLabel.collectAsStateWithLifecycle()

    val dialogOpened = remember {
        mutableStateOf(false)
    }

    Column (
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){

        // Section headers use the theme's primary color at 80% opacity so they stand apart from
        // the switch titles.
        Text(
            "Date and Time",
            color = myAppThemeColors.current.primary.copy(0.8f),
            modifier = Modifier.padding(
                horizontal = myAppThemeSizes.current.large,
                vertical = myAppThemeSizes.current.medium
            ),
            style = MaterialTheme.typography.h6
        )

        // The checked state comes only from the flow, not from local state, so a toggle shows up
        // once the model's flow emits the new value.
        CustomSwitchWithTitle(
            "Arc Clock",
            arcClock.value,
            {
                model.updateArcClock(it)
            }
        )
        CustomSwitchWithTitle(
            "Arc Date",
            arcDate.value,
            {
                model.updateArcDate(it)
            }
        )

        Text(
            "Home Icons",
            color = myAppThemeColors.current.primary.copy(0.8f),
            modifier = Modifier.padding(
                horizontal = myAppThemeSizes.current.large,
                vertical = myAppThemeSizes.current.small
            ),
            style = MaterialTheme.typography.h6
        )
        // The dock label switch follows the same read-from-flow, write-through-model pattern as
        // the two switches above.
        CustomSwitchWithTitle(
            "Icon Label",
            dockLabels.value,
            {
                model.updateDockLabel(it)
            }
        )

        // Modifier order matters here: the first padding is an outer margin outside the tappable
        // area, clip comes before background and clickable so both the fill and the ripple follow
        // the rounded shape, and the last padding adds inner spacing inside the button.
        Row(
            modifier = Modifier
                .padding(myAppThemeSizes.current.large)
                .fillMaxWidth()
                .clip(RoundedCornerShape(50.dp))
                .background(myAppThemeColors.current.myText.copy(0.6f))
                .clickable {
                    // This opens the system settings screen where the user picks which app acts as
                    // the home screen.
                    context.startActivity(Intent(android.provider.Settings.ACTION_HOME_SETTINGS))
                }
                .padding(
                    horizontal = myAppThemeSizes.current.large,
                    vertical = myAppThemeSizes.current.medium
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ){
            Text(
                "Set Arc as default",
                color = myAppThemeColors.current.myText.copy(0.8f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
        }



    }

}
