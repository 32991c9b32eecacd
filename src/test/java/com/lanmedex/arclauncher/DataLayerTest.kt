/*
 * Tests the settings and app view models as Hilt provides them, with no screen beyond a bare
 * activity. setUp installs the sample apps and starts SampleActivity to get a Hilt view-model
 * store. Each test then calls view-model methods and waits with Device.until for the exposed flows
 * to show the result.
 */
package com.lanmedex.arclauncher

import androidx.lifecycle.ViewModelProvider
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.ArcGesture
import com.lanmedex.arclauncher.database.datatypes.ArcSettings
import com.lanmedex.arclauncher.database.datatypes.DockApp
import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.datatypes.TextColor
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.testing.SampleActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The data layer through the graph MyApp builds: view models from Hilt over Room. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var settings: SettingsViewModel
    private lateinit var apps: AppViewModel

    @Before
    fun setUp() {
        Device.installApps()
        // setup() runs create, start and resume, so Hilt has injected the activity before any view
        // model is requested.
        val activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        apps = ViewModelProvider(activity)[AppViewModel::class.java]
        // Lets the view models' first loads run before any test reads them.
        Device.settle()
    }

    @Test
    fun defaultSettingsThenAnUpdateReachTheFlows() {
        // A default ArcSettings row is inserted so that the flows have values to read.
        runBlocking { settings.settingsDao.insertSettings(ArcSettings()) }
        // Expected defaults: 5 columns, icon size 120, clock off.
        Device.until("defaults read") { settings.spanCountHorizontal.value == 5 && settings.iconSize.value == 120 && !settings.arcClock.value }
        settings.updateArcClock(true)
        settings.updateSpanCountHorizontal(4)
        Device.until("updates read") { settings.arcClock.value && settings.spanCountHorizontal.value == 4 }
    }

    @Test
    fun dockAppsKeepTheirPositionsWhenAddedShiftedAndRemoved() {
        listOf(Device.DIALER to "Phone", Device.SMS to "Messages", Device.MAPS to "Maps").forEach { (pkg, label) ->
            apps.addToDock(DockApp(packageName = pkg, label = label))
            // Each add settles before the next, so the three apps take positions in the order they
            // were added.
            Device.settle(4)
        }
        Device.until("three dock apps") { apps.dockApps.value.size == 3 }
        // Moves the app at 0 to 2: Phone, Messages, Maps becomes Messages, Maps, Phone.
        apps.shiftApps(0, 2)
        Device.until("shifted") { apps.dockApps.value.map { it.packageName } == listOf(Device.SMS, Device.MAPS, Device.DIALER) }
        apps.swapApps(0, 1)
        // The swap must rewrite the stored positions as well as the order.
        Device.until("swapped, positions too") {
            apps.dockApps.value.map { it.packageName to it.position } == listOf(Device.MAPS to 0, Device.SMS to 1, Device.DIALER to 2)
        }
        apps.removeFromDock(Device.MAPS)
        Device.until("removed") { apps.dockApps.value.map { it.packageName } == listOf(Device.SMS, Device.DIALER) }
        // Every remaining dock app still has an icon after these changes.
        assertTrue(apps.dockApps.value.all { it.icon != null })
    }

    @Test
    fun installedLauncherAppsFillTheDrawerWithIcons() {
        // containsAll allows apps other than the four installed ones.
        Device.until("all apps listed") { apps.allApps.value.map { it.packageName }.containsAll(listOf(Device.DIALER, Device.SMS, Device.MAPS, Device.NOTES)) }
        val maps = apps.allApps.value.first { it.packageName == Device.MAPS }
        assertEquals("Maps", maps.label)
        assertNotNull(maps.icon)
        assertTrue(apps.installedApps.value.any { it.packageName == Device.NOTES })
    }

    @Test
    fun aSavedGestureReadsBackThroughTheHandlersGetters() {
        // One gesture is saved with named arguments as a custom app, the other positionally as a
        // plain action.
        settings.updateGesture(ArcGesture(gestureType = "Swipe Up", actionDescription = "Maps", packageName = Device.MAPS, type = "Custom App"))
        settings.updateGesture(ArcGesture("Swipe Left", "Open Dialer", "Open Dialer", "action"))
        Device.until("swipe up saved") { settings.gestureSwipeUp.value.action == Device.MAPS }
        assertEquals("Maps", settings.gestureSwipeUp.value.label)
        Device.until("swipe left saved") { settings.gestureSwipeLeft.value.label == "Open Dialer" }
        // Swipe down was never saved, so it reads its default label.
        assertEquals("Show Notification", settings.gestureSwipeDown.value.label)
    }

    @Test
    fun drawerBackgroundAndTextColourSaveAndReadBack() {
        settings.updateDrawerBg(DrawerBg(bg = "/data/bg.png", opacity = 80, color = 0xFF112233.toInt(), shade = 30, isImage = true))
        settings.updateTextColor(TextColor(color = 0xFFFFFFFF.toInt(), shadow = 20, opacity = 90))
        Device.until("background read") { settings.drawerBg.value?.bg == "/data/bg.png" }
        assertEquals(80, settings.drawerBg.value!!.opacity)
        Device.until("text colour read") { settings.textColor.value?.opacity == 90 }
        // This overload takes fractions: 0.5 and 0.25 are stored as opacity 50 and shade 25.
        settings.updateDrawerBg("/data/next.png", 0.5f, 0.25f)
        Device.until("popup save read") { settings.drawerBg.value?.bg == "/data/next.png" }
        assertEquals(50, settings.drawerBg.value!!.opacity)
        assertEquals(25, settings.drawerBg.value!!.shade)
    }

    @Test
    fun anOpenedAppIsRecordedAsRecent() {
        apps.updateRecentApps(ArcApp(packageName = Device.NOTES, label = "Notes"))
        Device.until("recent app listed") { apps.recentApps.value.any { it.packageName == Device.NOTES } }
    }

    @Test
    fun drawerSearchTrimsIgnoresCaseMatchesPackagesAndGivesNothingForBlank() {
        Device.until("all apps listed") { apps.allApps.value.size >= 4 }
        // Surrounding spaces and mixed case still match the Maps label.
        apps.filterApps("  mAP ")
        Device.until("label match") { apps.filterApps.value.map { it.packageName } == listOf(Device.MAPS) }
        // Part of a package name matches as well.
        apps.filterApps("example.sms")
        Device.until("package match") { apps.filterApps.value.map { it.packageName } == listOf(Device.SMS) }
        // Blank input gives an empty list, not every app.
        apps.filterApps("   ")
        Device.until("blank") { apps.filterApps.value.isEmpty() }
    }
}
