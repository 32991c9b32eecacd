/*
 * Holds two bold 22sp row-scoped text lambdas as object fields. Each is built once, when the
 * object is first used, and reused after that instead of being rebuilt on each call.
 */
package com.lanmedex.arclauncher.compose.explorscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanmedex.arclauncher.compose.theme.mytertiary

internal object ComposableSingletonsOnboardingScreen {
  /**
   * Uses the theme's mytertiary color, and the RowScope receiver lets it fill a button's content
   * slot.
   */
  internal val setAsDefaultLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Set as Default",
      color = mytertiary,
      fontSize = 22.sp,
      fontWeight = FontWeight.Bold
    )
  }

  /**
   * Black, unlike the mytertiary label above.
   */
  internal val getStartedLabel: @Composable RowScope.() -> Unit = {
    Text("Get Started", color = Color.Black, fontSize = 22.sp, fontWeight = FontWeight.Bold)
  }
}
