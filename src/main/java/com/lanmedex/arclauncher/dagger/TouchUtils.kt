/*
 * Exposes TouchTracker's current touch state through a plain static call, for code outside
 * injection.
 */
package com.lanmedex.arclauncher.dagger

import com.lanmedex.arclauncher.touchtracker.TouchTracker

object TouchUtils {
    fun checkIfTouching() : Boolean{
        return TouchTracker.isTouching()
    }
}
