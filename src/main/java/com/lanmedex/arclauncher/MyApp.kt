/*
 * Marks the application for Hilt injection; onCreate only calls the superclass.
 */
package com.lanmedex.arclauncher

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApp : Hilt_MyApp() {

    override fun onCreate() {
        super.onCreate()
    }
}
