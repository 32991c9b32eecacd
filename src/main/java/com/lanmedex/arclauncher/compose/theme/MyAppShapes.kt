/*
 * Groups five Compose Shape values, small through button, that MyAppTheme.shapes returns.
 */
package com.lanmedex.arclauncher.compose.theme

import androidx.compose.ui.graphics.Shape

data class MyAppShapes (
    val small : Shape,
    val medium : Shape,
    val large : Shape,
    val container : Shape,
    val button : Shape
)
