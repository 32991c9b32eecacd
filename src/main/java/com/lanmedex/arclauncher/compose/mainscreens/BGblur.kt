/*
 * Draws a drawer background image with black overlays in four variants: blurred or plain, each
 * with or without rounded corners. The blurred variants load the image from drawerBg.bg with
 * loadBitmapFromUrl inside a LaunchedEffect keyed on drawerBg, blur a mutable copy with HokoBlur,
 * and store the result in remembered state. The plain variants pass drawerBg.bg straight to Coil.
 * Each composable emits the image first and then one or two overlay boxes after it, so a stacking
 * parent draws the overlays on top. The shade and opacity fields are read as percentages and
 * divided by 100.
 */
package com.lanmedex.arclauncher.compose.mainscreens

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.lanmedex.arclauncher.compose.arcsettingscompose.loadBitmapFromUrl
import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.hoko.blur.HokoBlur

@Composable
fun BGblurRoundedCorners(drawerBg: DrawerBg) {
    val context = LocalContext.current
    // Holds null until the effect finishes, and stays null if the load returns null; reading it
    // during composition makes a new bitmap trigger recomposition.
    val blurredImage = remember { mutableStateOf<Bitmap?>(null) }

    LaunchedEffect(drawerBg) {
        // The load runs in the effect's own scope, so a newer drawerBg cancels an older load
        // before it can overwrite the newer image.
        val originalBitmap = loadBitmapFromUrl(context, drawerBg.bg)
        // The copy is an ARGB_8888 bitmap created as mutable, and it is what gets blurred instead
        // of the loaded bitmap; a null load skips both the copy and the blur.
        val mutableBitmap = originalBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        blurredImage.value = mutableBitmap?.let { HokoBlur.with(context).blur(it) }
    }

    // Rebuilt on each recomposition from the current state, so the request changes from null data
    // to the blurred bitmap once the effect stores it.
    val painter: Painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(blurredImage.value)
            .build()
    )

    // No opacity is applied in this variant, and only the top two corners are rounded.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)), // Clip the image to have rounded corners at the top
        contentScale = ContentScale.Crop
    )

    // Draw the shade overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)) // Clip the overlay to rounded top corners
            .background(
                Color.Black.copy(alpha = drawerBg.shade / 100f),
            )
    )

    // A fixed 0.2 alpha black layer over the user shade, so the panel is still darkened when shade
    // is 0.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)) // Clip the overlay to rounded top corners
            .background(
                Color.Black.copy(alpha = 0.2f)
            )
    )


}

@Composable
fun BGblur(drawerBg: DrawerBg) {
    val context = LocalContext.current
    val blurredImage = remember { mutableStateOf<Bitmap?>(null) }

    // Repeats the blur pipeline of BGblurRoundedCorners, restarting whenever drawerBg changes.
    LaunchedEffect(drawerBg) {
        val originalBitmap = loadBitmapFromUrl(context, drawerBg.bg)
        val mutableBitmap = originalBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        blurredImage.value = mutableBitmap?.let { HokoBlur.with(context).blur(it) }
    }

    val painter: Painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(blurredImage.value)
            .build()
    )

    // The opacity percentage becomes the image alpha, so opacity 75 gives alpha 0.75; likewise
    // shade 40 gives a black overlay at alpha 0.4.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .alpha(drawerBg.opacity / 100f),
        contentScale = ContentScale.Crop,
    )

    // Draw the shade overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Black.copy(alpha = drawerBg.shade / 100f),
            )
    )
}

@Composable
fun noBGblur(drawerBg: DrawerBg) {
    val context = LocalContext.current
    // No effect or state is needed here, because Coil loads drawerBg.bg itself.
    val painter: Painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context).data(drawerBg.bg).build()
    )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .alpha(drawerBg.opacity / 100f),
        contentScale = ContentScale.Crop,
    )

    // Draw the shade overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Black.copy(alpha = drawerBg.shade / 100f),
            )
    )
}

@Composable
fun noBGblurRoundedCorners(drawerBg: DrawerBg) {
    val context = LocalContext.current
    val painter: Painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context).data(drawerBg.bg).build()
    )
    // The image and shade overlay round all four corners at 24dp, while the fixed overlay rounds
    // only the top two at 22dp.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .alpha(drawerBg.opacity / 100f),
        contentScale = ContentScale.Crop
    )

    // Draw the shade overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(24.dp))
            .background(
                Color.Black.copy(alpha = drawerBg.shade / 100f),
            )
    )

    // Draw the fixed dark overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp))
            .background(
                Color.Black.copy(alpha = 0.2f)
            )
    )
}
