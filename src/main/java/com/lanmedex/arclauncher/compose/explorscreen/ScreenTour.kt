/*
 * Shows a fixed four-step tour, one step at a time, with a title, an image and a description. A
 * single remembered index selects which step is drawn. The Previous and Next buttons change that
 * index, and each change makes Compose draw the new step.
 */
package com.lanmedex.arclauncher.compose.explorscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.database.datatypes.TourStep

@Composable
fun ScreenTour() {
    // The index into steps. The button guards below keep it between 0 and steps.size - 1. Because
    // it uses remember and not rememberSaveable, it goes back to 0 when the activity is recreated.
    var currentStep by remember { mutableIntStateOf(0) }
    // This list is rebuilt on every recomposition. It has four entries, so the last index is 3.
    val steps = listOf(
        TourStep("Welcome to the app", "This is a simple app that demonstrates how to create a screen tour using Jetpack Compose.", R.drawable.ic_launcher_foreground),
        TourStep("Step 1", "This is the first step of the tour.", R.drawable.ic_launcher_foreground),
        TourStep("Step 2", "This is the second step of the tour.", R.drawable.ic_launcher_foreground),
        TourStep("Step 3", "This is the third step of the tour.", R.drawable.ic_launcher_foreground),
    )

    // The index stays in range here because Previous and Next only appear when moving in their
    // direction is possible.
    val step = steps[currentStep]

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = step.title, style = MaterialTheme.typography.h4)
        Spacer(modifier = Modifier.height(16.dp))
        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(painter = painterResource(id = step.imageResource), contentDescription = null)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = step.description, style = MaterialTheme.typography.body1)
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Hiding Previous on step 0 stops the index from going below 0.
            if (currentStep > 0) {
                Button(onClick = { currentStep-- }) {
                    Text("Previous")
                }
            }
            // This spacer is always added, so on the first step Next sits 16dp in from the left.
            Spacer(modifier = Modifier.width(16.dp))
            // With four steps, Next shows for indexes 0 to 2. At index 3, Finish takes its place.
            if (currentStep < steps.size - 1) {
                Button(onClick = { currentStep++ }) {
                    Text("Next")
                }
            } else {
                Button(onClick = { }) {
                    Text("Finish")
                }
            }
        }
    }
}
