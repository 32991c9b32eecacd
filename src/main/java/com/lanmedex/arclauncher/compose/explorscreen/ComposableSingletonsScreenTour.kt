/*
 * Keeps three plain row-scoped text lambdas, each built once as an object field, and uses the
 * Material 2 Text rather than material3.
 */
package com.lanmedex.arclauncher.compose.explorscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsScreenTour {
  internal val previousLabel: @Composable RowScope.() -> Unit = {
    Text("Previous")
  }

  internal val nextLabel: @Composable RowScope.() -> Unit = {
    Text("Next")
  }

  internal val finishLabel: @Composable RowScope.() -> Unit = {
    Text("Finish")
  }
}
