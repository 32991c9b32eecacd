/*
 * Wraps a Material button whose colors and shape come from the app theme. The fill is the theme's
 * primary color, the label uses tertiary, and the corners use the medium shape. Callers supply
 * only the label, the click handler and an optional modifier.
 */
package com.lanmedex.arclauncher.compose.customcomposables

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.lanmedex.arclauncher.compose.theme.MyAppThemeComposable
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.compose.theme.myAppThemeShapes

@Composable
fun RoundedButton(
    modifier: Modifier = Modifier, label: String, onClick: () -> Unit
) {
    // Colors are looked up from the theme on each composition rather than fixed in this file.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = myAppThemeColors.current.primary,
        contentColor = myAppThemeColors.current.tertiary
    )
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier,
        shape = myAppThemeShapes.current.medium,
        colors = colors
    ) {
        // The text color is set to tertiary directly as well, the same value passed as the content
        // color above.
        androidx.compose.material.Text(text = label, color = myAppThemeColors.current.tertiary)
    }
}

@Preview(showBackground = true)
@Composable
fun RoundedButtonPreview() {
    MyAppThemeComposable() {

    }
}
