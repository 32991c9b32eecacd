/*
 * Bundles the four theme colors into one value that MyAppTheme.colors returns.
 */
package com.lanmedex.arclauncher.compose.theme

import androidx.compose.ui.graphics.Color

data class MyAppColors (
    val primary : Color,
    val secondary : Color,
    val tertiary : Color,
    val myText : Color
)
