/*
 * Callbacks for taps, anchored long presses and drag starts on ArcApp items.
 */
package com.lanmedex.arclauncher.interfaces

import android.view.View

import com.lanmedex.arclauncher.database.datatypes.ArcApp

interface OnAppClick {
    fun onClick(app: ArcApp)
    fun onLongPress(app: ArcApp, anchor: View)
    fun onDragListener()
}
