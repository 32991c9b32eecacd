/*
 * Provides a flat, see-through Material button whose label uses one caller-chosen color, black by
 * default. A preview shows it on a plain background.
 */
package com.lanmedex.arclauncher.compose.customcomposables

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun RoundedOutlineButton(
    modifier: Modifier = Modifier, label: String, onClick: () -> Unit, outlineColor: Color = Color.Black
) {
    // With a transparent background, whatever lies behind shows through. The outline color only
    // tints the content, because no border is set.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent, contentColor = outlineColor
    )
    // Elevation is set to zero so the transparent button casts no shadow, and the shape stays at
    // the Material default.
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = colors
    ) {
        androidx.compose.material.Text(text = label, color = outlineColor)
    }
}

@Preview(showBackground = true)
@Composable
fun RoundedButtonOutlinePreview() {
    RoundedOutlineButton(
        label = "Outline Button", onClick = { }, outlineColor = Color.Black
    )
}
