/*
 * Builds the About page of the settings screen in Compose. The page has a version row that shows
 * BuildConfig.VERSION_NAME, an auto-update toggle and a contact section. The toggle reads
 * autoUpdate from SettingsViewModel as Compose state and sends changes back through
 * updateAutoUpdate, so the switch follows whatever value the view model emits. ArcSwitchCompose
 * wraps the view-based ArcSwitch in an AndroidView so it can sit in a Compose row. ContactUs keeps
 * its own popup flag: a tap opens a mail app, while a double tap or long press shows the address
 * in a popup that hides itself half a second later.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import com.lanmedex.arclauncher.BuildConfig
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.compose.theme.myAppThemeSizes
import com.lanmedex.arclauncher.customization.ArcSwitch
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws a thin horizontal rule, and the modifier order decides its shape. The vertical padding
 * sits outside the 1dp height, so the Spacer takes 1dp plus twice the large size. Because
 * background comes last, it paints only the inner 1dp strip, which is also inset by the large size
 * on each side.
 */
@Composable
fun DividerLine() {
    Spacer(
        modifier =
            Modifier
                .padding(vertical = myAppThemeSizes.current.large)
                .height(1.dp) // Adjust the thickness as needed
                .padding(horizontal = myAppThemeSizes.current.large) // Optional padding for the start and end
                .fillMaxWidth()
                .background(myAppThemeColors.current.tertiary), // Set the line color
    )
}

/**
 * Lays out the About page from top to bottom: the version heading and row, the update heading with
 * the auto-update switch, then the contact section.
 */
@Composable
fun SettingsScreenAbout(settingsViewModel: SettingsViewModel) {
    // collectAsState turns the view model's autoUpdate value into Compose state, so each new value
    // recomposes the page and moves the switch.
    val autoUpdate = settingsViewModel.autoUpdate.collectAsState()

    Column(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        Text(
            text = "Arc Version",
            modifier =
                Modifier.padding(
                    horizontal = myAppThemeSizes.current.large,
                    vertical = myAppThemeSizes.current.medium,
                ),
            color = myAppThemeColors.current.primary.copy(alpha = 0.8f),
            style = MaterialTheme.typography.h6,
        )

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable {
                    }
                    .padding(
                        horizontal = myAppThemeSizes.current.large,
                        vertical = myAppThemeSizes.current.small,
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_app_info),
                contentDescription = "Version",
                modifier = Modifier.size(32.dp),
                tint = Color.Black,
            )
            Column(
                modifier =
                    Modifier.fillMaxWidth().padding(start = 16.dp),
            ) {
                Text(
                    text = "Version",
                    color = myAppThemeColors.current.secondary.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.subtitle1,
                )
                // Comes from BuildConfig, which is generated at build time, so it shows the
                // version of the installed build.
                Text(
                    text = BuildConfig.VERSION_NAME,
                    color = Color.Gray,
                    style = MaterialTheme.typography.body2,
                )
            }
        }

        Text(
            text = "Update",
            modifier =
                Modifier.padding(
                    horizontal = myAppThemeSizes.current.large,
                    vertical = myAppThemeSizes.current.medium,
                ),
            color = myAppThemeColors.current.primary.copy(alpha = 0.8f),
            style = MaterialTheme.typography.h6,
        )

        // Toggle Button for Auto Update
        CustomSwitchWithTitle(
            title = "Turn on Auto Update",
            checked = autoUpdate.value,
            onCheckedChange = { isChecked -> settingsViewModel.updateAutoUpdate(isChecked) },
        )
        // Fixed gap between the switch and the contact section; ContactUs adds its own 26dp spacer
        // before its heading, so the two gaps add up.
        Spacer(modifier = Modifier.height(26.dp))
        ContactUs()
    }
}

/**
 * Puts a title and an ArcSwitchCompose side by side. The title's weight of 1f takes all the width
 * the switch leaves, which pushes the switch to the end of the row.
 */
@Composable
fun CustomSwitchWithTitle(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = myAppThemeSizes.current.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = myAppThemeColors.current.myText.copy(alpha = 0.8f),
        )
        ArcSwitchCompose(checked, onCheckedChange)
    }
}

/**
 * Hosts an ArcSwitch view inside Compose. The factory builds the view once, so the click listener
 * set there keeps the onCheckedChange from the first composition. The update block runs again on
 * later recompositions and whenever state it reads changes. Each run re-applies the checked value
 * and re-installs the checked-change listener with the current callback.
 */
@Composable
fun ArcSwitchCompose(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wrapping checked in state makes the update block read a snapshot value. AndroidView
    // therefore re-runs update whenever the value changes, for example when the view model emits
    // true after a tap, and sets the view to match.
    val checkedState = rememberUpdatedState(checked)

    AndroidView(
        factory = { context ->
            ArcSwitch(context).apply {
                setOnClickListener {
                    // The view has already flipped itself on release, so the switch reacts at
                    // once, before the new value comes back through checked.
                    onCheckedChange(isChecked)
                }
            }
        },
        modifier = modifier,
        update = {
            it.isChecked = checkedState.value
            it.setOnCheckedChangeListener { isChecked -> onCheckedChange(isChecked) }
        },
    )
}

/**
 * Shows the contact section. A single tap on the email button starts a mail app. A double tap or
 * long press sets showPopup, which shows EmailPopup, and the LaunchedEffect at the end clears the
 * flag again.
 */
@Composable
fun ContactUs() {
    // remember keeps the flag across recompositions of ContactUs; it starts false, so no popup is
    // shown at first.
    var showPopup by remember { mutableStateOf(false) }
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Popup opens in its own window, so it adds no height to this Column. Its
        // onDismissRequest clears the flag when the popup asks to be dismissed.
        if (showPopup) {
            Popup(onDismissRequest = { showPopup = false }) {
                EmailPopup()
            }
        }
        Spacer(modifier = Modifier.height(26.dp))
        Text(
            text = "Contact Us",
            modifier =
                Modifier.padding(
                    horizontal = myAppThemeSizes.current.large,
                    vertical = myAppThemeSizes.current.medium,
                ),
            color = myAppThemeColors.current.primary.copy(alpha = 0.8f),
            style = MaterialTheme.typography.h6,
        )
        Spacer(modifier = Modifier.height(26.dp))
        Row(
            modifier =
                Modifier
                    .background(
                        myAppThemeColors.current.secondary,
                        shape = RoundedCornerShape(24.dp),
                    )
                    .pointerInput(Unit) {
                        // Double tap or long press shows the e-mail popup
                        coroutineScope {
                            // coroutineScope suspends until the launched gesture loop ends, so the
                            // pointerInput block keeps listening for as long as the modifier is
                            // attached.
                            launch {
                                // onTap is not passed here, so single taps set nothing in this
                                // block; the clickable further down the chain is what starts the
                                // mail app.
                                detectTapGestures(
                                    onDoubleTap = { showPopup = true },
                                    onLongPress = { showPopup = true },
                                )
                            }
                        }
                    }
                    .clickable {
                        // Create an implicit intent to send an email
                        val emailIntent =
                            Intent(Intent.ACTION_SENDTO).apply {
                                // ACTION_SENDTO with a mailto URI limits the matching apps to ones
                                // that handle mail, and the address from the URI is already filled
                                // in.
                                data = Uri.parse("mailto:support@mail.example")
                            }
                        // Start the activity with the intent
                        if (emailIntent.resolveActivity(context.packageManager) != null) {
                            // Reached only when resolveActivity found a handler. With no mail app
                            // installed, the tap does nothing instead of throwing
                            // ActivityNotFoundException.
                            context.startActivity(emailIntent)
                        }
                    }
                    .padding(
                        horizontal = myAppThemeSizes.current.large,
                        vertical = myAppThemeSizes.current.small,
                    ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Default.Email,
                contentDescription = "Email",
                modifier = Modifier.size(32.dp),
                tint = Color.Black,
            )
            Column(
                modifier =
                    Modifier.padding(start = 16.dp),
            ) {
                Text(
                    text = "Email",
                    color = myAppThemeColors.current.myText.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.h6,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Shows the address as plain text under the button, so it can still be read when no mail
        // app opens.
        Text(
            text = "support@mail.example",
            color = myAppThemeColors.current.myText.copy(alpha = 0.7f),
            style = MaterialTheme.typography.h6,
        )
    }

    // Hide the popup again shortly after it was shown
    LaunchedEffect(showPopup) {
        // The effect is keyed on showPopup, so it restarts each time the flag flips. When the flag
        // turns true, it waits 500 ms and then clears it. If the popup is dismissed sooner, the
        // flag turns false and the pending wait is cancelled.
        if (showPopup) {
            delay(500)
            showPopup = false
        }
    }
}

/**
 * Renders ContactUs on its own, with no view model needed.
 */
@Composable
fun PreviewContactUs() {
    ContactUs()
}

/**
 * Popup body with white text on a 70% black rounded box. The Row and the Text each add 16dp of
 * padding, so the text sits 32dp in from the box's edges.
 */
@Composable
fun EmailPopup() {
    Row(
        modifier =
            Modifier
                .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "support@mail.example",
            modifier = Modifier.padding(16.dp),
            style = androidx.compose.material.MaterialTheme.typography.body1.copy(color = Color.White),
        )
    }
}
