/*
 * Applies a color chosen in the drawer background picker by rewriting the shared editor states.
 * Color.Unspecified resets them to defaults, and any other color is kept together with a solid
 * bitmap of it.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.graphics.Bitmap

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Implementing (Color) -> Unit lets an instance be passed wherever a color callback is expected.
 */
class PopupDrawerColorPicked(
    private val defaultBgColor: State<Color>,
    private val isImageState: MutableState<Boolean>,
    private val selectedBgColorState: MutableState<Color>,
    private val selectedImageState: MutableState<Bitmap?>,
    private val selectedOpacityState: MutableFloatState,
    private val selectedShadeState: MutableFloatState
) : (Color) -> Unit {
    override fun invoke(color: Color) {
        // Opacity and shade are reset only on this path and are kept as they are when a real color
        // is picked.
        if (color == Color.Unspecified) {
            setIsImage(isImageState, false)
            setSelectedBgColor(selectedBgColorState, defaultBgColor.value)
            setSelectedImage(selectedImageState, null)
            setSelectedOpacity(selectedOpacityState, 1f)
            setSelectedShade(selectedShadeState, 0f)
        } else {
            setIsImage(isImageState, false)
            setSelectedBgColor(selectedBgColorState, color)
            // The image state holds a bitmap of the color even though isImage stays false.
            setSelectedImage(selectedImageState, colorToBitmap(color.toArgb()))
        }
    }
}
