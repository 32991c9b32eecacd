/*
 * Tap and long-press callbacks for drawer items, overloaded so ArcApp and RecentApp entries each
 * get their own handlers.
 */
package com.lanmedex.arclauncher.interfaces

import android.view.View

import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.RecentApp

interface OnDrawerAppClick {
    fun onClick(app: ArcApp)
    fun onClick(app: RecentApp)
    fun onLongPress(app: ArcApp, anchor: View)
    fun onLongPress(app: RecentApp, anchor: View)
}
