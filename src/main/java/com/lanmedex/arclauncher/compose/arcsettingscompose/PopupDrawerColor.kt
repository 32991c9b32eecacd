/*
 * Lets the user set a background behind other content: a composable draws the saved background as
 * an image under a black shade layer, and clicking the passed-in View opens a dialog with opacity
 * and shade sliders, an image picker and colour choices. Saved settings arrive from
 * SettingsViewModel flows, and the stored image file is loaded through Coil and blurred with
 * HokoBlur when the blur flag is on. On Save, either the picked image or a one-pixel bitmap of the
 * chosen colour is written as a PNG into the app's files directory, and its path goes to the view
 * model with the slider values. The helpers below decode picked content URIs, build the colour
 * bitmap and run file and load work on the IO dispatcher.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lanmedex.arclauncher.compose.customcomposables.LoadingScreen
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.hoko.blur.HokoBlur
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns a new blurred bitmap and leaves the argument untouched, since the blur is applied to a
 * copy; the restore effect uses it when the saved blur flag is set, so only the displayed bitmap
 * is blurred.
 */
fun applyBlurEffect(mutableBitmap: Bitmap, context: Context): Bitmap {
    // Blur works on a mutable ARGB_8888 copy
    val bitmap = mutableBitmap.copy(Bitmap.Config.ARGB_8888, true)
    return HokoBlur.with(context).blur(bitmap)
}

@Composable
fun PopupDrawerColor(
    buttonColors: View,
    model: SettingsViewModel = viewModel()
) {

    // Shows the dialog; it is set from the View's click listener, which lives outside Compose, and
    // cleared on dismiss or after Save.
    val isPopupVisible = remember { mutableStateOf(false) }
    // Opacity and shade hold fractions from 0 to 1, as the sliders produce them.
    val selectedOpacity = remember { mutableFloatStateOf(1f) }
    val selectedImage = remember { mutableStateOf<Bitmap?>(null) }
    // The chosen colour, which Save uses only while isImage is false.
    val selectedBgColor = remember { mutableStateOf(Color.Transparent) }
    val selectedShade = remember { mutableFloatStateOf(0f) }

    // Decides what Save stores: true means the picked or restored bitmap, false means a 1x1 bitmap
    // of selectedBgColor.
    val isImage = remember { mutableStateOf(false) }
    val tertiary = rememberUpdatedState(myAppThemeColors.current.tertiary)

    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    // GetContent gives null when the user cancels the picker, so nothing changes then; a decoded
    // image replaces the preview and switches Save to image mode, while an IOException is logged
    // and keeps the previous choice.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            try {
                val bitmap = loadBitmapFromUri(context, it)
                if (bitmap != null) {
                    selectedImage.value = bitmap
                    isImage.value = true
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // True from the Save click until the save coroutine finishes, and drives the loading overlay.
    val isPopupVisibleCheck = remember { mutableStateOf(false) }

    // Both flows are collected only while the lifecycle is at least STARTED.
    val drawerBg by model.drawerBg.collectAsStateWithLifecycle()
    val isBlur by model.blurBg.collectAsStateWithLifecycle()

    // Reruns whenever the saved background or the blur flag changes, overwriting any unsaved
    // slider values with the stored ones.
    // The load runs in the effect's own scope, so a newer value cancels an older load.
    LaunchedEffect(drawerBg, isBlur) {
        // Restore the saved drawer background; opacity and shade are stored as whole percents
        val drawerBg = drawerBg ?: return@LaunchedEffect
        // For example, a stored opacity of 75 gives 0.75 here, and the slider label shows 75%
        // again.
        selectedOpacity.floatValue = drawerBg.opacity / 100f
        selectedShade.floatValue = drawerBg.shade / 100f
        selectedBgColor.value = Color(drawerBg.color)
        val imageUrl = drawerBg.bg
        // A null or empty path skips loading and leaves selectedImage and isImage as they were.
        if (!imageUrl.isNullOrEmpty()) {
            // Suspends while the load runs on the IO dispatcher; a failed load gives null, which
            // clears the displayed image.
            val loadedBitmap = loadBitmapFromUrl(context, imageUrl)
            // With blur on, the displayed bitmap is blurred; the stored file is left as it was.
            selectedImage.value = if (isBlur) loadedBitmap?.let { applyBlurEffect(it, context) } else loadedBitmap
            // A stored image stays the image, so a Save that changes only opacity or shade
            // keeps it rather than storing the colour bitmap.
            isImage.value = drawerBg.isImage
        }
    }

    // Live preview: the bitmap is drawn with the opacity value as alpha, then a black layer with
    // the shade value as alpha, so a shade of 0.4 lays 40% black over it; with no bitmap only the
    // shade layer shows.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(2.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(Color.Transparent)

    ) {
        selectedImage.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(selectedOpacity.floatValue),
                contentScale = ContentScale.Crop
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = selectedShade.floatValue))
        )
    }

    // Each recomposition sets the listener again; a View keeps only its latest listener, and every
    // one of them sets the same remembered flag.
    buttonColors.setOnClickListener {
        isPopupVisible.value = true
    }

    if (isPopupVisible.value) {
        // The loading overlay is shown only while a Save is running.
        if (isPopupVisibleCheck.value){
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            ) {
                LoadingScreen() // Display your loading screen on top of the main content
            }
        }

        AlertDialog(
            onDismissRequest = { isPopupVisible.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        isPopupVisibleCheck.value = true
                        coroutineScope.launch {
                            // For example, after a photo is picked isImage is true and the photo
                            // is written; otherwise the chosen colour, say 0xFF005E76, becomes a
                            // one-pixel bitmap and that is written instead.
                            val bitmap = if (isImage.value) {
                                selectedImage.value
                            } else {
                                colorToBitmap(selectedBgColor.value.toArgb())
                            }
                            // With no bitmap, or when writing fails, path is null and the view
                            // model still receives the slider values as fractions from 0 to 1.
                            val path = bitmap?.let { saveImageToInternalStorage(context, it, "image") }
                            model.updateDrawerBg(path, selectedOpacity.floatValue, selectedShade.floatValue)
                            // Clearing isImage makes the next Save store the colour, unless an
                            // image is picked again or drawerBg changes and the effect above sets
                            // the flag from the stored record.
                            isImage.value = false
                            // The loading flag and the dialog are cleared only after the write and
                            // the update call return, so the overlay stays up for the whole save.
                            isPopupVisibleCheck.value = false
                            isPopupVisible.value = false
                        }
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = tertiary.value)
                ) {
                    Text("Save")
                }
            },
            dismissButton = {},
            title = {
                Column(
                    modifier = Modifier.padding(8.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // toInt truncates, so 0.999 shows as 99% and only exactly 1.0 shows 100%.
                    Text("Opacity: ${(selectedOpacity.floatValue * 100).toInt()}%")
                    Slider(
                        value = selectedOpacity.floatValue,
                        onValueChange = { selectedOpacity.floatValue = it },
                        modifier = Modifier.padding(horizontal = 16.dp),
                        valueRange = 0f..1f,
                        colors = SliderDefaults.colors(
                            thumbColor = Color.Blue,
                            activeTrackColor = Color.Blue
                        )
                    )

                    Text(text = "Shade: ${(selectedShade.floatValue * 100).toInt()}%")

                    Row(
                        modifier = Modifier.padding(16.dp)
                    ) {
                        // A fixed black dot before the shade slider; it has no click handling.
                        Box(
                            modifier = Modifier
                                .size(50.dp)
                                .padding(8.dp)
                                .background(Color.Black, CircleShape)
                                .padding(2.dp),
                        )
                        Slider(
                            value = selectedShade.floatValue,
                            onValueChange = { selectedShade.floatValue = it },
                            modifier = Modifier.padding(horizontal = 16.dp),
                            valueRange = 0f..1f,
                            colors = SliderDefaults.colors(
                                thumbColor = Color.Blue,
                                activeTrackColor = Color.Blue
                            )
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Row {
                        // Opens the system content picker for image MIME types, and the result
                        // goes to the launcher callback above.
                        Button(
                            onClick = {launcher.launch("image/*")}
                        ) {
                            Text("Image")
                        }

                        // Thumbnail of the current bitmap, which is the blurred one when it was
                        // restored with blur on.
                        selectedImage.value?.let { bitmap ->
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(100.dp)
                                    .clip(shape = RoundedCornerShape(24.dp))
                            )
                        }
                    }

                    // The colour choice: its Save Selection stores the chosen colour with this
                    // dialog's opacity and shade; "None" goes back to no colour (transparent).
                    PopupDrawerColorContent(
                        rememberUpdatedState(Color.Transparent), isImage, selectedBgColor, selectedImage,
                        selectedOpacity, selectedShade, isPopupVisible, coroutineScope, context, model,
                        isPopupVisibleCheck
                    )()
                }
            },
            text = null
        )

    }

}

/**
 * Reports a tap through onColorSelected: Color.Unspecified for the None swatch, otherwise one of
 * the five fixed colours.
 */
@Composable
fun ColorOptions(onColorSelected: (Color) -> Unit) {
    val colors = listOf(
        Color(0xFF005E76),
        Color(0xFF7D949D),
        Color(0xFF8B8EB3),
        Color(0xFF8E9192),
        Color(0xFF899296)
    )

    // Six 50dp swatches are wider than the dialog, so the row scrolls and each keeps its size.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(16.dp)
    ) {
        // None option
        Box(
            modifier = Modifier
                .size(50.dp)
                .background(Color.Transparent, CircleShape)
                .padding(8.dp)
                .clickable {
                    // Padding comes before clickable here, so only the inner 34dp of the 50dp None
                    // swatch reacts to taps.
                    onColorSelected(Color.Unspecified)
                }
        ) {
            Image(
                painter = painterResource(com.lanmedex.arclauncher.R.drawable.ic_none),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Color options
        colors.forEach { color ->
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .background(color, CircleShape)
                    .clickable {
                        // Clickable comes before padding here, so the whole 50dp circle reacts to
                        // taps; the padding only affects the empty content.
                        onColorSelected(color)
                    }
                    .padding(8.dp)
            )
            // A gap follows each colour swatch but not the None swatch.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * Below API 28 the deprecated MediaStore call is used because ImageDecoder exists only from API
 * 28; both read through the content resolver and throw IOException when the content cannot be
 * opened or decoded.
 */
private fun loadBitmapFromUri(context: Context, uri: Uri): Bitmap? {
    return if (Build.VERSION.SDK_INT < 28) {
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    } else {
        val source = ImageDecoder.createSource(context.contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    }
}

/**
 * Makes a 1x1 ARGB_8888 bitmap holding one pixel of the given ARGB int, so a plain colour can be
 * saved and shown like an image; ContentScale.Crop in the preview stretches that pixel to fill the
 * area.
 */
fun colorToBitmap(color: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    bitmap.setPixel(0, 0, color)
    return bitmap
}

/**
 * Writes the bitmap as a PNG into the app's private files directory on the IO dispatcher and
 * returns its absolute path, or null after an IOException.
 */
suspend fun saveImageToInternalStorage(
    context: Context,
    bitmap: Bitmap,
    filename: String
): String? = withContext(Dispatchers.IO) {
    // The name is the given prefix, an underscore, a yyyyMMdd_HHmmss timestamp and .png; two saves
    // in the same second get the same name, and the second one overwrites the first file.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val fileName = "${filename}_$timeStamp.png"
    val file = File(context.filesDir, fileName)
    var out: FileOutputStream? = null
    try {
        out = FileOutputStream(file)
        // PNG is lossless, so compress ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } finally {
        // Closing in finally releases the stream whether the write succeeded or failed.
        out?.close()
    }
}

/**
 * Loads through Coil's shared image loader, where the url is the stored path saved earlier; only a
 * BitmapDrawable result yields a bitmap, and any error result or other drawable type gives null.
 */
suspend fun loadBitmapFromUrl(
    context: Context,
    url: String
): Bitmap? = withContext(Dispatchers.IO) {
    // Create an ImageRequest using the provided URL
    val request = ImageRequest.Builder(context)
        .data(url) // Set the URL of the image
        .build()

    // Execute the request and wait for the result; a missing or unreadable file gives null
    val result = (Coil.imageLoader(context).execute(request) as? SuccessResult)?.drawable
    (result as? BitmapDrawable)?.bitmap // Get the bitmap from the result
}
