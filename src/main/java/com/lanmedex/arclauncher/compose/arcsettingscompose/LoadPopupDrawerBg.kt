/*
 * Fills the drawer-background editor's Compose states from the saved DrawerBg and loads its image.
 * It blurs that image when image mode and blur are both on. The blur check reads back the image
 * flag set just before it.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import com.lanmedex.arclauncher.database.datatypes.DrawerBg

suspend fun loadPopupDrawerBg(
    drawerBgState: State<DrawerBg>,
    context: Context,
    selectedBgColorState: MutableState<Color>,
    selectedOpacityState: MutableFloatState,
    selectedImageState: MutableState<Bitmap?>,
    selectedShadeState: MutableFloatState,
    isImageState: MutableState<Boolean>,
    isBlurState: State<Boolean>
) {
    // With no saved background, the function returns before any state is touched.
    val drawerBg = readDrawerBg(drawerBgState) ?: return

    setSelectedBgColor(selectedBgColorState, Color(drawerBg.color))
    // Stored percentages become fractions: an opacity of 80 gives 0.8f, and shade is scaled the
    // same way.
    setSelectedOpacity(selectedOpacityState, drawerBg.opacity / 100f)
    val bitmap = loadBitmapFromUrl(context, drawerBg.bg)
    setSelectedImage(selectedImageState, bitmap)
    setSelectedShade(selectedShadeState, drawerBg.shade / 100f)
    setIsImage(isImageState, drawerBg.isImage)

    if (readIsImage(isImageState) && readIsBlur(isBlurState)) {
        setSelectedImage(selectedImageState, readSelectedImage(selectedImageState)?.let { applyBlurEffect(it,context) })
    }
}
