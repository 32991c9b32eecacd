/*
 * Shows a wallpaper bitmap full-screen through Compose, and separately fetches the system
 * wallpaper as a Drawable from WallpaperManager. The composable keeps its bitmap in remembered
 * state. getCurrentWallpaper returns null both when no drawable is available and when the lookup
 * throws, and logs either case under the WallpaperScreen tag.
 */
package com.lanmedex.arclauncher.compose

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun WallpaperScreen() {
    val context = LocalContext.current
    // Starts as null and survives recomposition, so the composable draws nothing until this holds
    // a bitmap.
    var wallpaper by remember { mutableStateOf<Bitmap?>(null) }

    wallpaper?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = "Current Wallpaper",
            modifier = Modifier.fillMaxSize()
        )
    }
}

fun getCurrentWallpaper(context: Context): Drawable? {
    // Any exception from the lookup is logged and turned into null, so callers only need a null
    // check.
    return try {
        val wallpaperManager = WallpaperManager.getInstance(context)
        val wallpaperDrawable = wallpaperManager.drawable
        if (wallpaperDrawable != null) {
            wallpaperDrawable
        } else {
            Log.e("WallpaperScreen", "Wallpaper drawable is null")
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("WallpaperScreen", "Error fetching wallpaper: ${e.message}")
        null
    }
}


@Composable
@Preview(showBackground = true)
fun PreviewWallpaperScreen() {
    // The preview shows no image, since the bitmap state starts as null.
    WallpaperScreen()
}
