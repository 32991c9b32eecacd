/*
 * Writes the edited drawer background to the settings view model as a file saved to internal
 * storage. The file is either a solid bitmap of the chosen color or the chosen image.
 * isSavingState stays true for the whole run and is cleared in finally, even after a failure.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel

import kotlinx.coroutines.CancellationException

suspend fun savePopupDrawerBg(
    context: Context,
    settingsViewModel: SettingsViewModel,
    isSavingState: MutableState<Boolean>,
    isImageState: MutableState<Boolean>,
    selectedBgColorState: MutableState<Color>,
    selectedOpacityState: MutableFloatState,
    selectedShadeState: MutableFloatState,
    selectedImageState: MutableState<Bitmap?>,
) {
    setIsSaving(isSavingState, true)
    try {
        if (!readIsImage(isImageState)) {
            // Color mode also writes a file, so bg holds a path in both modes.
            val colorBitmap = colorToBitmap(readSelectedBgColor(selectedBgColorState).toArgb())
            // A null path throws here and is logged below, so nothing is written.
            val path = saveImageToInternalStorage(context, colorBitmap, "drawer_bg")!!
            // Fractions are truncated to whole percents, so an opacity of 0.857f is stored as 85.
            val item = DrawerBg(
                bg = path,
                opacity = (readSelectedOpacity(selectedOpacityState) * 100).toInt(),
                color = readSelectedBgColor(selectedBgColorState).toArgb(),
                shade = (readSelectedShade(selectedShadeState) * 100).toInt(),
                isImage = false
            )
            settingsViewModel.updateDrawerBg(item)
        } else {
            // Image mode expects a selected bitmap, and a null one throws here and is logged by
            // the catch below.
            val imageBitmap = readSelectedImage(selectedImageState)!!
            val imagePath = saveImageToInternalStorage(context, imageBitmap, "drawer_bg")
            // Unlike color mode, a null path here is skipped without an error, and nothing is
            // written.
            if (imagePath != null) {
                // Image mode stores color as 0.
                val item = DrawerBg(
                    bg = imagePath,
                    opacity = (readSelectedOpacity(selectedOpacityState) * 100).toInt(),
                    color = 0,
                    shade = (readSelectedShade(selectedShadeState) * 100).toInt(),
                    isImage = true
                )
                settingsViewModel.updateDrawerBg(item)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops instead of being logged as a
        // failed save.
        throw e
    } catch (e: Exception) {
        // A failed save stores nothing, and the log says why.
        Log.e("SavePopupDrawerBg", "Drawer background not saved", e)
    } finally {
        setIsSaving(isSavingState, false)
    }
}
