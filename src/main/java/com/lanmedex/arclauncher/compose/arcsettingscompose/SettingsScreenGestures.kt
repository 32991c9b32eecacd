/*
 * Builds the gesture settings screen, where each of four swipe directions can be bound to a fixed
 * launcher action or to an installed app. SettingsScreenGestures reads the four stored gestures
 * from SettingsViewModel and draws one GestureOption row per direction. It turns each pick into a
 * new ArcGesture passed to settingsViewModel.updateGesture. Picking "Custom App" in a row's
 * GesturePopupContent radio dialog saves nothing at that point: it records which direction is
 * being edited and opens AppListPopup, which lists AppViewModel.installedApps and saves the chosen
 * package and label. getAppLabel resolves a package name to its display label through
 * PackageManager.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.compose.theme.myAppThemeSizes
import com.lanmedex.arclauncher.database.datatypes.ArcGesture
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel

import kotlinx.coroutines.flow.collectLatest

@Composable
fun SettingsScreenGestures(
    appViewModel: AppViewModel,
    settingsViewModel: SettingsViewModel,
) {

    // Shared between the four rows and the app dialog: a row sets currentGestureType before
    // raising this flag, and the dialog's callback reads it to know which direction to save, so
    // both must be set together.
    var showAppListDialog by remember { mutableStateOf(false) }
    // Holds the gestureType string, such as "Swipe Left", of the row whose "Custom App" pick
    // opened the app dialog; it is empty until the first such pick.
    var currentGestureType by remember { mutableStateOf("") }

    // Collect all gestures
    val swipeUpGesture by settingsViewModel.gestureSwipeUp.collectAsStateWithLifecycle()
    // These state values are read only for their type field, which tells GestureOption whether the
    // direction is bound to a custom app; the subtitles come from the selected*App variables
    // below.
    val swipeDownGesture by settingsViewModel.gestureSwipeDown.collectAsStateWithLifecycle()
    val swipeLeftGesture by settingsViewModel.gestureSwipeLeft.collectAsStateWithLifecycle()
    val swipeRightGesture by settingsViewModel.gestureSwipeRight.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Placeholder subtitles are shown until each gesture flow delivers its first value. After
    // that, each is overwritten with the stored actionDescription, which for a custom app is the
    // app's label.
    var selectedUpApp by remember { mutableStateOf("Open Drawer") }
    var selectedDownApp by remember { mutableStateOf("Show Notification") }
    var selectedLeftApp by remember { mutableStateOf("Open Messages") }
    var selectedRightApp by remember { mutableStateOf("Open Dialer") }

    // Keyed on Unit, so each collector starts once when the screen enters composition and runs
    // until it leaves; collectLatest keeps the subtitle in step with every later update to the
    // stored gesture, including ones written by this screen.
    LaunchedEffect(Unit) {
        settingsViewModel.gestureSwipeUp.collectLatest {
            selectedUpApp = it.actionDescription
        }
    }
    LaunchedEffect(Unit) {
        settingsViewModel.gestureSwipeDown.collectLatest {
            selectedDownApp = it.actionDescription
        }
    }
    LaunchedEffect(Unit) {
        settingsViewModel.gestureSwipeLeft.collectLatest {
            selectedLeftApp = it.actionDescription
        }
    }
    LaunchedEffect(Unit) {
        settingsViewModel.gestureSwipeRight.collectLatest {
            selectedRightApp = it.actionDescription
        }
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Heading
        Text(
            text = "Gestures",
            style = MaterialTheme.typography.h6,
            color = myAppThemeColors.current.primary.copy(alpha = 0.8f),
            modifier = Modifier.padding(myAppThemeSizes.current.large)
        )

        // List of gesture options
        GestureOption(
            icon = R.drawable.ic_swipe_right,
            title = "Right Swipe",
            subtitle = selectedRightApp,
            gestureType = swipeRightGesture.type,
            onOptionSelected = { option ->
                if (option == "Custom App") {
                    // Only the direction is recorded here; the gesture is saved later by the
                    // AppListPopup callback, and if that dialog is dismissed the stored gesture
                    // stays unchanged.
                    currentGestureType = "Swipe Right"
                    showAppListDialog = true
                } else {
                    // A fixed action is stored with type "action" and the option text as both
                    // actionDescription and packageName, e.g. picking "Open Dialer" saves
                    // gestureType "Swipe Right", actionDescription "Open Dialer", packageName
                    // "Open Dialer".
                    val updatedGesture = ArcGesture(
                        gestureType = "Swipe Right",
                        actionDescription = option,
                        packageName = option,
                        type = "action"
                    )
                    settingsViewModel.updateGesture(updatedGesture)
                }

            }
        )
        // The remaining rows repeat the same pattern; only the gestureType string written into
        // ArcGesture and the state each row reads differ.
        GestureOption(
            icon = R.drawable.ic_swipe_left,
            title = "Left Swipe",
            subtitle = selectedLeftApp,
            gestureType = swipeLeftGesture.type,
            onOptionSelected = { option ->
                if (option == "Custom App") {
                    currentGestureType = "Swipe Left"
                    showAppListDialog = true
                } else {
                    val updatedGesture = ArcGesture(
                        gestureType = "Swipe Left",
                        actionDescription = option,
                        packageName = option,
                        type = "action"
                    )
                    settingsViewModel.updateGesture(updatedGesture)
                }
            }
        )
        GestureOption(
            icon = R.drawable.ic_swipe_down,
            title = "Swipe Down",
            subtitle = selectedDownApp,
            gestureType = swipeDownGesture.type,
            onOptionSelected = { option ->
                if (option == "Custom App") {
                    currentGestureType = "Swipe Down"
                    showAppListDialog = true
                } else {
                    val updatedGesture = ArcGesture(
                        gestureType = "Swipe Down",
                        actionDescription = option,
                        packageName = option,
                        type = "action"
                    )
                    settingsViewModel.updateGesture(updatedGesture)
                }
            }
        )
        GestureOption(
            icon = R.drawable.ic_swipe_up,
            title = "Swipe Up",
            subtitle = selectedUpApp,
            gestureType = swipeUpGesture.type,
            onOptionSelected = { option ->
                if (option == "Custom App") {
                    currentGestureType = "Swipe Up"
                    showAppListDialog = true
                } else {
                    val updatedGesture = ArcGesture(
                        gestureType = "Swipe Up",
                        actionDescription = option,
                        packageName = option,
                        type = "action"
                    )
                    settingsViewModel.updateGesture(updatedGesture)
                }
            }
        )
    }


    // App List Popup
    if (showAppListDialog) {
        // Reads currentGestureType when the callback runs, so it saves to the direction whose row
        // opened the dialog. Unlike fixed actions, a custom app stores its real package name and
        // label with type "Custom App", which GestureOption then uses to check the "Custom App"
        // radio button.
        AppListPopup(
            viewModel = appViewModel,
            gestureType = currentGestureType,
            onAppSelected = { selectedPackageName, selectedLabel ->
                val updatedGesture = ArcGesture(
                    gestureType = currentGestureType,
                    actionDescription = selectedLabel,
                    packageName = selectedPackageName,
                    type = "Custom App"
                )
                settingsViewModel.updateGesture(updatedGesture)
                showAppListDialog = false
            },
            onDismiss = { showAppListDialog = false }
        )
    }
}

/**
 * One tappable settings row showing a direction's icon, title and current binding. A tap opens
 * GesturePopupContent, and the chosen option string is passed up through onOptionSelected, which
 * decides whether to save it or open the app dialog.
 */
@Composable
fun GestureOption(
    icon: Int,
    title: String,
    subtitle: String,
    gestureType: String,
    onOptionSelected: (String) -> Unit,
) {
    var showPopup by remember { mutableStateOf(false) }
    var selectedOption by remember { mutableStateOf(subtitle) }

    // These strings double as stored actionDescription values and as the subtitles compared in
    // gestureTypeParam, so renaming one here changes both what is saved and what gets marked as
    // checked.
    val options = listOf(
        "None",
        "Show Notification",
        "Open Drawer",
        "Open Dialer",
        "Open Messages",
        "Custom App"
    )

    // Picks which radio button starts checked: for a custom app the subtitle is the app label,
    // which matches no option, so "Custom App" is used instead. E.g. gestureType "Custom App" with
    // subtitle "Camera" gives "Custom App", while type "action" with subtitle "Open Drawer" gives
    // "Open Drawer". A subtitle that matches no option leaves every button unchecked.
    val gestureTypeParam = if (gestureType == "Custom App") "Custom App" else subtitle

    // The whole row is the tap target; clickable comes before padding so the padded area also
    // responds to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showPopup = true }
            .padding(myAppThemeSizes.current.medium)
    ) {
        // Icon
        Icon(
            painter = painterResource(id = icon),
            contentDescription = title,
            tint = Color.Black,
            modifier = Modifier
                .size(32.dp)
        )

        // Text Table
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1,
                color = myAppThemeColors.current.myText.copy(alpha = 0.7f)
            )

            Text(
                text = subtitle,
                style = MaterialTheme.typography.body2,
                color = Color.Gray
            )
        }
    }

    // Show popup if triggered
    if (showPopup) {
        // onOptionSelected closes this popup itself, and GesturePopupContent then also calls
        // onDismiss, which sets the same flag to false again.
        GesturePopupContent(
            options = options,
            selectedOption = gestureTypeParam,
            onOptionSelected = { selectedOption = it; onOptionSelected(it); showPopup = false },
            onDismiss = { showPopup = false }
        )
    }
}

/**
 * Resolves a package name to the label the system shows for that app. A package that is not
 * installed yields "Unknown" instead of an exception; other exceptions from PackageManager are not
 * caught here.
 */
fun getAppLabel(context: Context, packageName: String): String {
    return try {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        "Unknown"
    }
}


/**
 * Radio-button dialog for the fixed options, placed in AlertDialog's confirmButton slot with an
 * empty dismissButton, so the list and its Cancel button fill the dialog's button area. Tapping a
 * row or its radio button reports the option and then calls onDismiss. Cancel and tapping outside
 * call only onDismiss, so nothing is reported.
 */
@Composable
fun GesturePopupContent(
    options: List<String>,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column(modifier = Modifier.padding(16.dp)) {
                options.forEach { option ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .clickable {
                                onOptionSelected(option)
                                onDismiss()
                            }
                    ) {
                        // The button is checked only on exact string equality with selectedOption.
                        // Its own onClick repeats the row's action so that a tap landing on the
                        // button itself also selects.
                        RadioButton(
                            selected = option == selectedOption,
                            onClick = {
                                onOptionSelected(option)
                                onDismiss()
                            },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = MaterialTheme.colors.primary
                            )
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = option,
                            style = MaterialTheme.typography.body1,
                            color = Color.Black
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Closes without a selection, leaving the stored gesture unchanged.
                    TextButton(
                        onClick = onDismiss
                    ) {
                        Text("Cancel")
                    }
                }
            }
        },
        dismissButton = {}
    )
}

/**
 * Dialog listing installed apps for a custom binding; a tapped row passes the app's package name
 * and label to onAppSelected, then calls onDismiss.
 */
@Composable
fun AppListPopup(
    viewModel: AppViewModel,
    gestureType: String,
    onAppSelected: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts as an empty list until installedApps emits, because this collectAsStateWithLifecycle
    // overload needs an initial value.
    val appList by viewModel.installedApps.collectAsStateWithLifecycle(emptyList())

    // While the list is empty no dialog is drawn even though the caller's flag is set. Once apps
    // arrive, recomposition shows the dialog without another tap.
    if (appList.isEmpty()) {
        return
    }

    // The dismissButton slot holds a caption instead of a button, e.g. "Select an App for Swipe
    // Left" when opened from the left swipe row.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column(modifier = Modifier.padding(16.dp)) {
                // Height is capped at 360dp so a long app list scrolls inside the dialog and
                // leaves room for the Cancel row below it.
                LazyColumn(modifier = Modifier.heightIn(max = 360.dp)) {
                    items(appList) { app ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .clickable {
                                    onAppSelected(app.packageName, app.label)
                                    onDismiss()
                                }
                        ) {
                            Text(
                                text = app.label,
                                style = MaterialTheme.typography.body1,
                                color = Color.Black
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                )
                {
                    TextButton(onClick = onDismiss) {
                        Text("Cancel")
                    }
                }
            }
        },
        dismissButton = { Text(text = "Select an App for $gestureType") }
    )
}
