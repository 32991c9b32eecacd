/*
 * Draws a single card centered in all the space it is given, with nothing inside the card. It
 * takes no parameters and reads no state, so every call looks the same.
 */
package com.lanmedex.arclauncher.compose.customcomposables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingScreen() {
    // The column fills its parent and centers on both axes, so its only child, the card, sits in
    // the middle of the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before background, so the transparent background covers only the area
        // inside the 16dp margin. The rounded corners and 12dp shadow come from the card's own
        // parameters.
        Card(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.Transparent),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)
        ) {

        }
    }
}
