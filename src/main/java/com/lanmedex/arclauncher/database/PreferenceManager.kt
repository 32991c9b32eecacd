/*
 * Keeps one first-launch flag in a private SharedPreferences file. isFirstLaunch reads true while
 * the key is absent, and setFirstLaunchCompleted writes false, after which nothing here sets it
 * back.
 */
package com.lanmedex.arclauncher.database

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PreferenceManager(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCE_FILE_KEY = "com.example.app.PREFERENCE_FILE_KEY"
        private const val IS_FIRST_LAUNCH_KEY = "IS_FIRST_LAUNCH"
    }

    fun isFirstLaunch(): Boolean {
        return sharedPreferences.getBoolean(IS_FIRST_LAUNCH_KEY, true)
    }

    fun setFirstLaunchCompleted() {
        // The edit extension applies rather than commits, so the in-memory value changes at once
        // and the disk write happens in the background.
        sharedPreferences.edit {
            putBoolean(IS_FIRST_LAUNCH_KEY, false)
        }
    }
}
