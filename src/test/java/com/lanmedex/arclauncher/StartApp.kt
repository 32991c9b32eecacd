package com.lanmedex.arclauncher

import android.app.Activity
import com.lanmedex.arclauncher.database.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): launches one activity the way Android does, with MyApp as the
 * application and a few apps installed, lets the screen settle and writes target/start-<name>.png.
 * -Dstart.activity=MainActivity|ArcSettings|OnboardingActivity, -Dstart.first=true|false.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val name = System.getProperty("start.activity", "MainActivity")
        val first = System.getProperty("start.first", "false").toBoolean()
        Device.installApps()
        if (!first) {
            // a later launch: the first one has seeded the settings and the dock
            Robolectric.buildActivity(com.lanmedex.arclauncher.mainscreens.MainActivity::class.java).setup()
            Device.settle()
            PreferenceManager(Device.app).setFirstLaunchCompleted()
        }
        val activityClass = mapOf(
            "MainActivity" to com.lanmedex.arclauncher.mainscreens.MainActivity::class.java,
            "ArcSettings" to com.lanmedex.arclauncher.arcSettings.ArcSettings::class.java,
            "OnboardingActivity" to com.lanmedex.arclauncher.compose.explorscreen.OnboardingActivity::class.java
        ).getValue(name)
        val controller = Robolectric.buildActivity(activityClass as Class<out Activity>).setup()
        Device.settle()
        val file = Device.screenshot(controller.get(), "start-$name")
        println("start: $name (first launch: $first) -> ${file.absolutePath}")
    }
}
