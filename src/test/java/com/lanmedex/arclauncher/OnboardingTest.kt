/*
 * Checks the first-launch onboarding under Robolectric by starting MainActivity, taking the intent
 * it starts and opening OnboardingActivity with that intent. The pages list gives the title each
 * Next press should show, and the tests wait for each title in the window before the next click.
 * One test ends with Go To Home Screen and checks the first-launch flag and a fresh MainActivity;
 * the other checks the home-settings action.
 */
package com.lanmedex.arclauncher

import android.provider.Settings
import android.view.View
import com.lanmedex.arclauncher.compose.explorscreen.OnboardingActivity
import com.lanmedex.arclauncher.database.PreferenceManager
import com.lanmedex.arclauncher.mainscreens.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-launch onboarding, started by MainActivity as on a fresh install. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After fun close() = Device.closeAll()

    private fun onboarding(): OnboardingActivity {
        Device.installApps()
        Device.start(MainActivity::class.java)
        Device.settle()
        // On a first launch MainActivity starts onboarding, so the next started activity must be
        // OnboardingActivity, and its intent is passed on unchanged.
        val intent = shadowOf(Device.app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)
        val activity = Device.start(OnboardingActivity::class.java, intent).get()
        Device.settle()
        return activity
    }

    private fun content(activity: OnboardingActivity): View = activity.window.decorView

    /**
     * Titles in the order Next shows them after the welcome page; four presses reach the last
     * page, which holds the set-as-default button.
     */
    private val pages = listOf("How to customize Your phone", "Gesture Support For Quick Access", "Color your every screen", "Set as default")

    private fun shows(activity: OnboardingActivity, text: String) =
        Device.until("shown: $text") { Device.texts(content(activity)).contains(text) }

    @Test
    fun pagesWithNextAndBackThenGoHomeEndsTheFirstLaunch() {
        val activity = onboarding()
        shows(activity, "Welcome to Arc Launcher")
        Device.clickText(content(activity), "Next")
        shows(activity, "How to customize Your phone")
        Device.clickText(content(activity), "Back")
        shows(activity, "Welcome to Arc Launcher")
        pages.forEach { Device.clickText(content(activity), "Next"); shows(activity, it) }
        Device.clickText(content(activity), "Go To Home Screen")
        // Settles up to 200 more times, doing nothing once the activity is finishing, so the
        // assertion below fails only if it never finishes.
        repeat(200) { if (!activity.isFinishing) Device.settle(2) }
        assertTrue(activity.isFinishing)
        assertFalse(PreferenceManager(Device.app).isFirstLaunch())

        val home = Device.start(MainActivity::class.java).get()
        Device.settle()
        // With the first launch completed, MainActivity must not send the user to onboarding
        // again.
        assertNull(shadowOf(Device.app).nextStartedActivity)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.viewPagerMain).visibility)
    }

    @Test
    fun setAsDefaultLauncherOpensHomeSettings() {
        val activity = onboarding()
        pages.forEach { Device.clickText(content(activity), "Next"); shows(activity, it) }
        Device.clickText(content(activity), "Set as default Launcher")
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(Device.app).nextStartedActivity.action)
    }
}
