/*
 * Draws one tappable row of the popup app list: the app's icon loaded asynchronously by Coil, a 16
 * dp gap, then its label in black. The class holds the app list and two callbacks. The row looks
 * up its app by index in that list, and a tap sends the package name and label out before the
 * dialog is dismissed.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lanmedex.arclauncher.database.datatypes.DrawerApp

class AppListPopupItem(
    private val items: List<DrawerApp>,
    private val onAppSelected: (String, String) -> Unit,
    private val dismissDialog: () -> Unit
)
{
    /**
     * Declared as a LazyItemScope extension, so it can only be called inside a lazy list item
     * block; index must fall within items or the lookup throws.
     */
    @Composable
    fun LazyItemScope.AppListPopupItem(index: Int) {
        val app: DrawerApp = items[index]
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The app is reported before dismissDialog runs, so the selection is handed
                    // over while the popup is still open and each tap closes it once.
                    onAppSelected(app.packageName, app.label)
                    dismissDialog()
                }
                .padding(vertical = 8.dp, horizontal = 0.dp)
        ) {
            // Icon
            AsyncImage(
                model = app.icon,
                contentDescription = "App Icon",
                modifier = Modifier
                    .size(48.dp)
            )

            // Spacing between icon and text
            Spacer(modifier = Modifier.width(16.dp))

            // Main text
            Text(
                text = app.label,
                style = MaterialTheme.typography.body1,
                color = Color.Black
            )
        }
    }
}
