/*
 * Shows a fixed welcome screen: a centered column with two themed lines of text and the launcher
 * icon, taking colors and type styles from the app theme's `.current` values.
 */
package com.lanmedex.arclauncher.compose.mainscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.compose.theme.myAppThemeTypo

@Composable
fun LaunchScreen() {
    // The 16dp padding surrounds all children, and horizontal centering aligns each child to the
    // column's widest child.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The explicit 24.sp fontSize overrides the size in titleSmall, while the style's other
        // attributes still apply.
        Text(
            text = "Welcome to Arc Launcher!",
            style = myAppThemeTypo.current.titleSmall,
            color = myAppThemeColors.current.primary,
            modifier = Modifier.padding(8.dp),
            fontSize = 24.sp
        )

        // Together with each Text's 8dp padding, this leaves 8 + 16 + 8 = 32dp between the two
        // text lines.
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Enjoy a new launcher experience.",
            style = myAppThemeTypo.current.titleMedium,
            color = myAppThemeColors.current.tertiary,
            modifier = Modifier.padding(8.dp),
            fontSize = 16.sp
        )

        // With no spacer before it, the icon sits right under the second text's 8dp padding, drawn
        // into a fixed 228dp square.
        Image(
            painter = painterResource(id = R.drawable.ic_launcher),
            contentDescription = "Example Vector Drawable",
            modifier = Modifier.size(228.dp)
        )
    }
}
