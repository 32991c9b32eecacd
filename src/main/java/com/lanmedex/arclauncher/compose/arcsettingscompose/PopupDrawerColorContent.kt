/*
 * Renders the body of a popup for choosing the drawer background and decides whether that choice
 * is saved. The class is itself a composable function value, so an instance can be handed to
 * anything that takes popup content. The caller owns every state holder it receives and sees any
 * write to them. Picks flow through ColorOptions to a PopupDrawerColorPicked built from six of
 * those holders. The Save button hides the popup, then passes the current selections to
 * savePopupDrawerBg in the given coroutine scope.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PopupDrawerColorContent(
    private val defaultBgColor: State<Color>,
    private val isImage: MutableState<Boolean>,
    private val selectedBgColor: MutableState<Color>,
    private val selectedImage: MutableState<Bitmap?>,
    private val selectedOpacity: MutableFloatState,
    private val selectedShade: MutableFloatState,
    private val isPopupVisible: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val settingsViewModel: SettingsViewModel?,
    private val isSaving: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            // A new PopupDrawerColorPicked is built each time invoke runs, but it wraps the same
            // state holder references every time.
            ColorOptions(
                onColorSelected = PopupDrawerColorPicked(
                    defaultBgColor, isImage, selectedBgColor,
                    selectedImage, selectedOpacity, selectedShade
                )
            )

            // Bottom actions
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only hides the popup and does not reset the selection states, so whatever
                // was picked stays in them.
                Button(onClick = { isPopupVisible.value = false }) {
                    Text("Cancel")
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The class's own properties are passed into onSaveColor, whose parameters of the
                // same names shadow them with identical values.
                Button(
                    onClick = {
                        onSaveColor(
                            coroutineScope, isPopupVisible, context, settingsViewModel,
                            isSaving, isImage, selectedBgColor, selectedOpacity,
                            selectedShade, selectedImage
                        )
                    }
                ) {
                    Text("Save Selection")
                }
            }
        }
    }

    // Function to handle saving and updating popup visibility
    private fun onSaveColor(
        coroutineScope: CoroutineScope,
        isPopupVisible: MutableState<Boolean>,
        context: Context,
        settingsViewModel: SettingsViewModel?,
        isSaving: MutableState<Boolean>,
        isImage: MutableState<Boolean>,
        selectedBgColor: MutableState<Color>,
        selectedOpacity: MutableFloatState,
        selectedShade: MutableFloatState,
        selectedImage: MutableState<Bitmap?>
    ) {
        // Close the popup before saving
        isPopupVisible.value = false

        // Save the selection in a coroutine
        coroutineScope.launch {
            // When settingsViewModel is null, the coroutine returns before savePopupDrawerBg runs,
            // so nothing is saved even though the popup is already hidden.
            savePopupDrawerBg(
                context, settingsViewModel ?: return@launch, isSaving, isImage,
                selectedBgColor, selectedOpacity, selectedShade, selectedImage
            )
        }
    }
}
