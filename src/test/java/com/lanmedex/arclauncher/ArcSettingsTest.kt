/*
 * Robolectric tests that drive the ArcSettings screen the way a user would, started after
 * MainActivity over installed sample apps. open builds that state, moves the pager to a tab and
 * returns that tab's fragment view. Each test then taps, drags or clicks text through the Device
 * helpers and waits with Device.until for the SettingsViewModel flows to show the saved value. The
 * dialog helpers count shown dialogs so that a click goes to the newest one.
 */
package com.lanmedex.arclauncher

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanmedex.arclauncher.arcSettings.ArcSettings
import com.lanmedex.arclauncher.customization.ArcSwitch
import com.lanmedex.arclauncher.customization.CustomArcSwitchPreference
import com.lanmedex.arclauncher.database.PreferenceManager
import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.mainscreens.MainActivity
import com.marcinmoskala.arcseekbar.ArcSeekBar
import com.shawnlin.numberpicker.NumberPicker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** ArcSettings and its four tabs, started over the home screen as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ArcSettingsTest {
    /**
     * Runs after each test, whether it passed or failed.
     */
    @After fun close() = Device.closeAll()

    private lateinit var controller: ActivityController<ArcSettings>
    private val activity get() = controller.get()
    private lateinit var settings: SettingsViewModel

    private fun open(tab: Int): View {
        Device.installApps()
        PreferenceManager(Device.app).setFirstLaunchCompleted()
        Device.handleNightModeInPlace(MainActivity::class.java, ArcSettings::class.java)
        Device.start(MainActivity::class.java)
        controller = Device.start(ArcSettings::class.java)
        settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        // Makes sure a settings row exists before any flow is read, so the waits below see stored
        // values.
        runBlocking { settings.settingsDao.getOrCreateSettings() }
        // false jumps to the tab with no scroll animation.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab, false)
        Device.settle()
        // FragmentStateAdapter tags each page's fragment "f" plus its item id; this lookup relies
        // on that id being the tab index.
        return activity.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
    }

    private fun started(): Intent? = shadowOf(Device.app).nextStartedActivity
    /**
     * The most recently shown dialog; its decor view is searched for text and buttons.
     */
    private fun dialog(): View = ShadowDialog.getShownDialogs().last().window!!.decorView

    /** Opens a dialog and waits until it is shown. */
    private fun openDialog(open: () -> Unit) {
        // Counting before the click tells a dialog opened now apart from one that was already
        // shown.
        val before = ShadowDialog.getShownDialogs().size
        open()
        Device.until("dialog shown") { ShadowDialog.getShownDialogs().size > before }
    }

    /** Opens a dialog, waits until it is shown, then presses text in it. */
    private fun inNewDialog(open: () -> Unit, text: String) {
        openDialog(open)
        // runCatching turns a click that throws, such as on text not yet in the dialog, into a
        // false result so that Device.until can wait on it.
        Device.until("$text pressed") { runCatching { Device.clickText(dialog(), text) }.isSuccess }
    }

    @Test
    fun opensWithFourTabsAndTheDarkModeSwitchSaves() {
        open(0)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Home", "Drawer", "Gestures", "About"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val darkMode = activity.findViewById<ArcSwitch>(R.id.toggleDarkMode)
        // Dark mode is read as on before the gesture, so turning it off below is a real change.
        Device.until("dark mode read") { darkMode.isChecked }
        // a finger drawn to the top of the arc takes the thumb halfway; the release toggles
        val t = android.os.SystemClock.uptimeMillis()
        // The drag starts at the switch's left edge low in the view and moves to the centre, 0.4
        // of the width higher.
        val centreY = darkMode.height * 0.85f
        darkMode.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, centreY, 0))
        darkMode.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, darkMode.width / 2f, centreY - darkMode.width * 0.4f, 0))
        // progress is private in ArcSwitch, so it is read by reflection.
        assertEquals(50, ArcSwitch::class.java.getDeclaredField("progress").apply { isAccessible = true }.getInt(darkMode))
        darkMode.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, darkMode.width / 2f, 0f, 0))
        // Both the stored setting and the app-wide night mode must follow the release.
        Device.until("dark mode off") { !settings.darkMode.value && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
    }

    @Test
    fun homeTabSwitchesSaveAndSetAsDefaultOpensHomeSettings() {
        val page = open(0)
        val switches = Device.views(page).filterIsInstance<ArcSwitch>()
        // Exactly three ArcSwitch views sit on the Home tab, so the forEach taps each of them
        // once.
        assertEquals(3, switches.size)
        switches.forEach { Device.tap(it) }
        // One tap each gives clock and date on and the dock label off.
        Device.until("saved") { settings.arcClock.value && settings.arcDate.value && settings.dockLabel.value == false }
        Device.clickText(page, "Set Arc as default")
        // The button must start the system's home-app settings, checked through the next intent
        // Robolectric recorded.
        assertEquals(Settings.ACTION_HOME_SETTINGS, started()!!.action)
    }

    @Test
    fun drawerTabSlidersPickersTogglesAndColourPopupsSave() {
        val page = open(1)
        // Waiting until the preview adapter holds 2 items makes sure the tab's data has loaded
        // before anything is changed.
        Device.until("preview grid") { page.findViewById<RecyclerView>(R.id.rw_settingsAppGrid).adapter!!.itemCount == 2 }
        // a stored background whose file is gone loads as nothing, without a crash (an uncaught
        // exception, which ends the app on a device)
        val crashes = mutableListOf<Throwable>()
        // The current handler is kept and put back after the settle; while it is swapped out,
        // every uncaught exception is collected in the list instead.
        val onCrash = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // The path points at a file that is never written, with isImage true.
        settings.updateDrawerBg(DrawerBg(bg = File(Device.app.filesDir, "gone.png").path, opacity = 100, color = 0, shade = 0, isImage = true))
        Device.settle()
        Thread.setDefaultUncaughtExceptionHandler(onCrash)
        assertEquals(emptyList<Throwable>(), crashes)

        val arc = page.findViewById<ArcSeekBar>(R.id.IconseekArc)
        val t = android.os.SystemClock.uptimeMillis()
        // Down and up at the top centre of the arc, with no move in between.
        arc.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, arc.width / 2f, 0f, 0))
        arc.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, arc.width / 2f, 0f, 0))
        // The saved size must match whatever progress the arc reached.
        Device.until("icon size saved") { settings.iconSize.value == arc.progress }
        // With the sync box checked, a label size also sets the icon size, as the wait below
        // expects: label 7 gives icon size 70.
        page.findViewById<CheckBox>(R.id.sync_button_ic_label).isChecked = true
        val label = page.findViewById<SeekBar>(R.id.labelSeekbar)
        // x of progress 7 along the track: for width 300, padding 10 on each side and max 20, 10 +
        // 280 × 7 / 20 = 108.
        val at7 = label.paddingLeft + (label.width - label.paddingLeft - label.paddingRight) * 7f / label.max
        Device.drag(label, label.paddingLeft.toFloat() to label.height / 2f, at7 to label.height / 2f, at7 to label.height / 2f)
        Device.until("label size saved") { settings.textSize.value == 7f && settings.iconSize.value == 70 }

        page.findViewById<View>(R.id.drawer_layout).performClick()
        // The span popup is a PopupWindow rather than a dialog, so it is read from Robolectric's
        // latest popup.
        val grid = shadowOf(Device.app).latestPopupWindow.contentView
        grid.findViewById<NumberPicker>(R.id.numpickvertical).value = 4
        grid.findViewById<NumberPicker>(R.id.numpickhorizotal).value = 3
        grid.findViewById<View>(R.id.drawer_popup_done).performClick()
        Device.until("span counts saved") { settings.spanCountVertical.value == 4 && settings.spanCountHorizontal.value == 3 }

        // a colour from the popup's choices ("None" first), then a picture from the system picker
        openDialog { page.findViewById<View>(R.id.drawer_color).performClick() }
        // Clickables without text are the colour swatches; the second one is picked.
        Device.click(Device.wordlessClickables(dialog())[1])
        Device.clickText(dialog(), "Save Selection")
        Device.until("colour saved") {
            // A colour saved as the background must clear isImage yet still leave bg non-empty.
            settings.drawerBg.value?.let { it.color == 0xFF005E76.toInt() && !it.isImage && it.bg.isNotEmpty() } == true
        }
        Device.settle()
        inNewDialog({ page.findViewById<View>(R.id.drawer_color).performClick() }, "Image")
        // Choosing Image must launch a system content picker for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picture = Uri.parse("content://com.example.photos/picture/1")
        // A 4×4 PNG is served for the picture's URI, so its width can be checked once it is
        // stored.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(picture, png.toByteArray().inputStream())
        // Delivers the picker's result as if a picture had been chosen.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        Device.settle(4)
        Device.clickText(dialog(), "Save")
        Device.until("picture saved") { settings.drawerBg.value?.isImage == true }
        // reopened, a Save that changes only the opacity keeps the picture
        openDialog { page.findViewById<View>(R.id.drawer_color).performClick() }
        // Moving the dialog's first slider to half is expected to store opacity 50.
        Device.slide(dialog(), 0, 0.5f)
        Device.clickText(dialog(), "Save")
        Device.until("opacity saved") { settings.drawerBg.value?.opacity == 50 }
        // The stored file still decoding to width 4 shows that bg holds the chosen picture.
        assertEquals(4, BitmapFactory.decodeFile(settings.drawerBg.value!!.bg).width)
        inNewDialog({ page.findViewById<View>(R.id.font_color).performClick() }, "Save")
        Device.until("text colour saved") { settings.textColor.value != null }
        // a swatch picked and then cancelled is gone when the dialog opens again
        val savedColour = settings.textColor.value!!.color
        openDialog { page.findViewById<View>(R.id.font_color).performClick() }
        // The last swatch is picked and then cancelled, so the saved colour must not change.
        Device.click(Device.wordlessClickables(dialog()).last())
        Device.clickText(dialog(), "Cancel")
        inNewDialog({ page.findViewById<View>(R.id.font_color).performClick() }, "Save")
        Device.settle()
        assertEquals(savedColour, settings.textColor.value!!.color)

        // the four drawer switches
        listOf(R.id.searchbar_toggle, R.id.infinite_swipe_up_toggle, R.id.recent_apps_toggle, R.id.one_swipe_app_open_toggle)
            .forEach { Device.tap(page.findViewById(it)) }
        // One tap each turns infinite swipe up on and the other three off.
        Device.until("toggles saved") {
            !settings.drawerSearchBar.value && settings.infiniteSwipeUp.value && !settings.drawerRecentApps.value && !settings.oneSwipeAppOpen.value
        }
    }

    @Test
    fun arcSwitchPreferenceStoresATap() {
        // A standalone preference screen gives the preference its shared preferences without any
        // settings activity.
        val screen = androidx.preference.PreferenceManager(Device.app).createPreferenceScreen(Device.app)
        val preference = CustomArcSwitchPreference(Device.app, null).apply { key = "arc_switch_test" }
        screen.addPreference(preference)
        val row = LayoutInflater.from(Device.app).inflate(R.layout.custom_arc_switch_preference, null)
        // createInstanceForTests binds the inflated row directly, without a RecyclerView.
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row))
        Device.tap(row.findViewById(R.id.arc_switch))
        assertTrue(preference.isChecked())
        // The tap must reach shared preferences under the preference's key, not only its checked
        // state.
        assertTrue(preference.sharedPreferences!!.getBoolean("arc_switch_test", false))
    }

    @Test
    fun gesturesTabSavesAnActionOrAChosenApp() {
        val page = open(2)
        inNewDialog({ Device.clickText(page, "Swipe Up") }, "Open Dialer")
        Device.until("action saved") { settings.gestureSwipeUp.value.label == "Open Dialer" }
        inNewDialog({ Device.clickText(page, "Left Swipe") }, "Custom App")
        // The app list loads after the dialog opens, so the click on Maps is retried until it
        // succeeds.
        Device.until("app list shown") { runCatching { Device.clickText(dialog(), "Maps") }.isSuccess }
        // A chosen app is stored with its package name as the action and its name as the label.
        Device.until("app saved") { settings.gestureSwipeLeft.value.action == Device.MAPS }
        assertEquals("Maps", settings.gestureSwipeLeft.value.label)
    }

    @Test
    fun aboutTabShowsVersionAutoUpdateAndContact() {
        Device.install("com.example.mail", "Mail", 0)
        // The mail app gets a SENDTO mailto filter so that the Email row has an activity to start.
        shadowOf(Device.app.packageManager).addIntentFilterForActivity(ComponentName("com.example.mail", "com.example.mail.Main"),
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        val page = open(3)
        assertTrue(Device.texts(page).contains(BuildConfig.VERSION_NAME))
        // single() fails unless the About tab holds exactly one ArcSwitch.
        val autoUpdate = Device.views(page).filterIsInstance<ArcSwitch>().single()
        Device.until("auto update read") { autoUpdate.isChecked }
        Device.tap(autoUpdate)
        Device.until("auto update saved") { !settings.autoUpdate.value }
        Device.clickText(page, "Email")
        assertEquals(Intent.ACTION_SENDTO, started()!!.action)
    }
}
