/*
 * Holds six Dp size steps, xsmall through xxlarge, that MyAppTheme.sizes returns.
 */
package com.lanmedex.arclauncher.compose.theme

import androidx.compose.ui.unit.Dp

data class MyAppSizes (
    val xsmall : Dp,
    val small : Dp,
    val medium : Dp,
    val large : Dp,
    val xlarge : Dp,
    val xxlarge : Dp
)
