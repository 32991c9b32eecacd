/*
 * Shows a dialog for picking the launcher's text color and opacity. It opens from a click on a
 * classic Android View, sends a live preview through a callback, and saves the choice through
 * SettingsViewModel. PopupTextColor keeps the picks in local Compose state and reloads them from
 * the view model's stored text color and drawer background. It also draws that drawer image and
 * shade behind the controls, so the preview looks as it would over the drawer. ColorOptionsText
 * draws the swatch row and reports each tap back, and PopupTextColor turns the tap into a
 * TextColor. Stored percentages are Ints from 0 to 100 and are held here as Floats from 0 to 1.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.graphics.Bitmap
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.compose.customcomposables.RoundedButton
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.compose.theme.MyAppTheme
import com.lanmedex.arclauncher.database.datatypes.TextColor
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel

/**
 * Draws nothing itself until the button is clicked. While the dialog is open, each slider move and
 * swatch tap sends a TextColor to onTextColorChange as a preview, and only Save writes to
 * settingsViewModel. Every TextColor here is built the same way: color as an ARGB Int, and shadow
 * and opacity as the Float times 100, truncated, so a slider at 0.5 becomes 50.
 */
@Composable
fun PopupTextColor(
    buttonColor: View,
    settingsViewModel: SettingsViewModel,
    onTextColorChange: (TextColor) -> Unit
) {
    // Local picks start as black, no shadow and full opacity, and keep those values while the view
    // model's stored text color is null.
    var selectedTextColor by remember { mutableStateOf(Color.Black) }
    var shadowOpacity by remember { mutableFloatStateOf(0f) }
    var selectedOpacity by remember { mutableFloatStateOf(1f) }
    // The "none" handler reads this through .value at tap time, so it gets the theme's current
    // text color even if the theme changed after the state was first remembered.
    val defaultTextColor = rememberUpdatedState(myAppThemeColors.current.myText)
    // Constant 1f, the opacity that the "none" option resets to.
    val defaultValueOpacity = rememberUpdatedState(1f)
    // The drawer background settings are used only to draw the dialog's backdrop, and bgImage
    // stays null until the effect below has loaded it.
    var bgImage by remember { mutableStateOf<Bitmap?>(null) }
    var bgShade by remember { mutableFloatStateOf(0f) }
    var bgOpacity by remember { mutableFloatStateOf(1f) }
    val context = LocalContext.current
    var isPopupVisible by remember { mutableStateOf(false) }

    // Both values are collected only while the lifecycle is at least STARTED, and a null value
    // makes the effect below skip its matching block.
    val drawer by settingsViewModel.drawerBg.collectAsStateWithLifecycle()
    val textColor by settingsViewModel.textColor.collectAsStateWithLifecycle()

    // Reruns whenever either stored setting emits, and when the dialog opens or closes, and
    // overwrites the local picks with the stored values: Cancel or a dismiss drops unsaved picks.
    // The load runs in the effect's own scope, so a newer value cancels an older load.
    LaunchedEffect(drawer, textColor, isPopupVisible) {
        // Stored shadow and opacity are percentages, so a stored 80 becomes 0.8f here.
        textColor?.let {
            selectedTextColor = Color(it.color)
            shadowOpacity = it.shadow / 100f
            selectedOpacity = it.opacity / 100f
        }
        drawer?.let {
            bgOpacity = it.opacity / 100f
            bgShade = it.shade / 100f
            // The image load comes last, after the text values have already been assigned from the
            // stored setting.
            bgImage = loadBitmapFromUrl(context, it.bg)
        }
    }

    // Runs on every recomposition and replaces the previous listener; the listener only sets
    // isPopupVisible, and that is what brings the dialog into composition.
    buttonColor.setOnClickListener {
        isPopupVisible = true
    }

    // The dialog is composed only while this flag is true; a dismiss or either button sets it
    // false, which also reruns the effect above.
    if (isPopupVisible) {
        AlertDialog(
            onDismissRequest = { isPopupVisible = false },
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Closes without sending any TextColor, neither to the view model nor to
                    // onTextColorChange.
                    RoundedButton(
                        label = "Cancel",
                        onClick = { isPopupVisible = false }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Writes the current picks through the view model; nothing in this dialog
                    // changes shadowOpacity, so the shadow saved is the one derived from the
                    // loaded setting.
                    RoundedButton(
                        label = "Save",
                        onClick = {
                            settingsViewModel.updateTextColor(
                                TextColor(
                                    color = selectedTextColor.toArgb(),
                                    shadow = (shadowOpacity * 100).toInt(),
                                    opacity = (selectedOpacity * 100).toInt()
                                )
                            )
                            isPopupVisible = false
                        }
                    )
                }
            },
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(Color.Transparent)
                .border(
                    width = 2.dp,
                    color = Color.Gray,
                    shape = RoundedCornerShape(24.dp)
                ),
            text = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(2.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color.Transparent),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The background image is placed behind the content; the layout takes the content's height
                    SubcomposeLayout { constraints ->
                        val imagePlaceable = subcompose("image") {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Transparent)
                            ) {
                                // Coil takes the already loaded Bitmap as its request data. The
                                // image is faded by bgOpacity and then darkened by the overlay
                                // below, so a stored shade of 40 draws black at 40% alpha over it.
                                Image(
                                    painter = rememberAsyncImagePainter(
                                        ImageRequest.Builder(LocalContext.current)
                                            .data(bgImage)
                                            .build()
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(24.dp))
                                        .alpha(bgOpacity),
                                    contentScale = ContentScale.Crop
                                )
                                // Darkness overlay based on shade
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(24.dp))
                                        .background(Color.Black.copy(alpha = bgShade))
                                )
                            }
                        }.first().measure(constraints)
                        // Measured with the same constraints as the image, and its height alone
                        // sets the height of the dialog body.
                        val contentPlaceable = subcompose("content") {
                            Column(
                                modifier = Modifier.padding(8.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The label truncates the percentage, so an opacity of 0.999 shows
                                // as 99%.
                                Text(
                                    text = "Opacity: ${(selectedOpacity * 100).toInt()}%",
                                    modifier = Modifier.padding(8.dp)
                                )
                                // selectedOpacity is written before the TextColor is built, so the
                                // preview already carries the new value; dragging to 0.25 sends
                                // opacity 25.
                                Slider(
                                    value = selectedOpacity,
                                    onValueChange = {
                                        selectedOpacity = it
                                        onTextColorChange(
                                            TextColor(
                                                color = selectedTextColor.toArgb(),
                                                shadow = (shadowOpacity * 100).toInt(),
                                                opacity = (selectedOpacity * 100).toInt()
                                            )
                                        )
                                    },
                                    valueRange = 0f..1f,
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    colors = SliderDefaults.colors(
                                        thumbColor = myAppThemeColors.current.primary,
                                        activeTrackColor = myAppThemeColors.current.primary
                                    )
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                ColorOptionsText(
                                    onColorSelected = { color ->
                                        // Unspecified is the "none" option: fall back to the theme defaults
                                        if (color == Color.Unspecified) {
                                            // Resets both color and opacity. The preview reads
                                            // selectedOpacity after that write, so it sends
                                            // opacity 100 together with the theme color.
                                            selectedTextColor = defaultTextColor.value
                                            selectedOpacity = defaultValueOpacity.value
                                            onTextColorChange(
                                                TextColor(
                                                    color = defaultTextColor.value.toArgb(),
                                                    shadow = (shadowOpacity * 100).toInt(),
                                                    opacity = (selectedOpacity * 100).toInt()
                                                )
                                            )
                                        } else {
                                            // A swatch changes only the color, and opacity and
                                            // shadow keep their current values.
                                            selectedTextColor = color
                                            onTextColorChange(
                                                TextColor(
                                                    color = selectedTextColor.toArgb(),
                                                    shadow = (shadowOpacity * 100).toInt(),
                                                    opacity = (selectedOpacity * 100).toInt()
                                                )
                                            )
                                        }
                                    }
                                )
                                // Shows the pick as it will look: the chosen color with
                                // selectedOpacity as alpha, drawn over the drawer backdrop.
                                Text(
                                    text = "Choose Text Color",
                                    modifier = Modifier
                                        .padding(8.dp)
                                        .background(Color.Transparent),
                                    color = selectedTextColor.copy(alpha = selectedOpacity),
                                    style = MyAppTheme.typography.titleSmall
                                )
                            }
                        }.first().measure(constraints)
                        // Both placeables start at the same origin. If the image is measured
                        // taller than the content, the part below is cut off by the parent Box's
                        // rounded clip.
                        layout(constraints.maxWidth, contentPlaceable.height) {
                            imagePlaceable.place(0, 0)
                            contentPlaceable.place(0, 0)
                        }
                    }
                }
            },
            backgroundColor = Color.Transparent
        )
    }
}

/**
 * Draws a "none" button followed by five fixed circular swatches in one row; it holds no state and
 * only reports taps. The "none" button reports Color.Unspecified, which PopupTextColor treats as a
 * reset, so none of the listed colors may be Unspecified.
 */
@Composable
fun ColorOptionsText(
    onColorSelected: (Color) -> Unit
) {
    val colors = listOf(
        Color.Black,
        Color.White,
        Color.Gray,
        Color(0xFF8B8EB3),
        Color(0xFF8E9192)
    )
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The "none" option is an icon inset by 8dp padding on a transparent 50dp circle.
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(Color.Transparent, CircleShape)
                .padding(8.dp)
                .clickable { onColorSelected(Color.Unspecified) },
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_none),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Each swatch is a filled 50dp circle followed by an 8dp gap, and the gap also follows the
        // last swatch.
        colors.forEach { color ->
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .background(color, CircleShape)
                    .clickable { onColorSelected(color) }
                    .padding(8.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }

}
