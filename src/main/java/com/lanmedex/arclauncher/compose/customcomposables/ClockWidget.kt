/*
 * Draws a clock and a date from two settings flows and a ticking timestamp. The flows are
 * collected into state, and a LaunchedEffect loop rewrites now. Each change to now recomposes the
 * Column, which formats the enabled lines from it.
 */
package com.lanmedex.arclauncher.compose.customcomposables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.compose.theme.myAppThemeSizes
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * The home screen's clock: the time when the Arc clock setting is on and the date when the Arc
 * date setting is on, refreshed every second. With both off it shows nothing.
 */
@Composable
fun ClockWidget(settingsViewModel: SettingsViewModel) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and keeps
    // the last value meanwhile.
    val arcClock by settingsViewModel.arcClock.collectAsStateWithLifecycle()
    val arcDate by settingsViewModel.arcDate.collectAsStateWithLifecycle()
    // remember keeps now across recompositions, and starting at the composition time means the
    // first frame is right before any tick.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on Unit, the loop starts once on entering composition and is cancelled at delay when
    // the widget leaves. It keeps ticking even with both settings off.
    LaunchedEffect(Unit) {
        while (true) {
            // Ticks count from composition, not from second boundaries. If the widget is composed
            // at 12:00:59.700, ticks land at .700 past each second, so 12:01 shows about 0.7 s
            // late.
            delay(1000)
            now = System.currentTimeMillis()
        }
    }
    // With both settings off the Column is empty, but it still takes the large padding on top and
    // bottom, 16.dp each.
    Column(
        modifier = Modifier.fillMaxWidth().padding(myAppThemeSizes.current.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (arcClock) {
            Text(
                text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(now)),
                color = myAppThemeColors.current.myText,
                fontSize = 56.sp,
                fontWeight = FontWeight.Light
            )
        }
        if (arcDate) {
            Text(
                text = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(Date(now)),
                color = myAppThemeColors.current.myText,
                fontSize = 18.sp
            )
        }
    }
}
