/*
 * Gives composable code one access point to the current theme colors, shapes, typography and
 * sizes, each read through a getter.
 */
package com.lanmedex.arclauncher.compose.theme

import androidx.compose.runtime.Composable

object MyAppTheme {
    val colors : MyAppColors
        @Composable
        get() = myAppThemeColors.current

    val shapes : MyAppShapes
        @Composable
        get() = myAppThemeShapes.current

    val typography : MyAppTypo
        @Composable
        get() = myAppThemeTypo.current

    val sizes : MyAppSizes
        @Composable
        get() = myAppThemeSizes.current
}
