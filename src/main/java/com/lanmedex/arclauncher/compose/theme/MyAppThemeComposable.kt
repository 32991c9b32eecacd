package com.lanmedex.arclauncher.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The two text styles the screens ask for.
 */
data class MyAppTypo(
    val titleSmall: TextStyle,
    val titleMedium: TextStyle
)

/**
 * Headline colour of the onboarding pages.
 */
val mytertiary = Color(0xFFB2DFDB)

// Tertiary labels sit on primary (RoundedButton) and black labels on primary and tertiary, so in
// each mode these pairs keep at least 3:1 contrast, as does primary header text on the background.
private val lightColors = MyAppColors(
    primary = Color(0xFF1565C0),
    secondary = Color(0xFF26A69A),
    tertiary = mytertiary,
    myText = Color(0xFF212121)
)

private val darkColors =
    lightColors.copy(primary = Color(0xFFBBDEFB), tertiary = Color(0xFF00796B), myText = Color(0xFFF5F5F5))

private val shapes = MyAppShapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
    container = RoundedCornerShape(24.dp),
    button = RoundedCornerShape(50)
)

private val typo = MyAppTypo(
    titleSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    titleMedium = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium)
)

private val sizes = MyAppSizes(
    xsmall = 2.dp, small = 4.dp, medium = 8.dp, large = 16.dp, xlarge = 24.dp, xxlarge = 32.dp
)

val myAppThemeColors = staticCompositionLocalOf { lightColors }
val myAppThemeShapes = staticCompositionLocalOf { shapes }
val myAppThemeTypo = staticCompositionLocalOf { typo }
val myAppThemeSizes = staticCompositionLocalOf { sizes }

/**
 * Provides the app's colours (dark ones in night mode), shapes, text styles and sizes to content.
 */
@Composable
fun MyAppThemeComposable(content: @Composable () -> Unit = {}) {
    CompositionLocalProvider(
        myAppThemeColors provides if (isSystemInDarkTheme()) darkColors else lightColors,
        myAppThemeShapes provides shapes,
        myAppThemeTypo provides typo,
        myAppThemeSizes provides sizes,
        content = content
    )
}
