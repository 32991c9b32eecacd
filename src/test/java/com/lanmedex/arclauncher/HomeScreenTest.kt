/*
 * Drives MainActivity end to end under Robolectric. Each test calls launch, which installs the
 * Device apps, marks onboarding done unless a first launch is wanted, starts the activity and
 * waits for the dock to fill. The test then acts through taps, flings, drags, popups and
 * view-model setters, and asserts on started intents, view visibility and view-model state. The
 * Device object keeps its list of open controllers from test to test, so the @After hook must
 * close them. started() consumes one queued intent per call, which is why several tests drain the
 * queue before the action they check, and asynchronous results are awaited with Device.until
 * rather than a fixed settle.
 */
package com.lanmedex.arclauncher

import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.search.SearchBar
import com.lanmedex.arclauncher.adapters.EditAdapter
import com.lanmedex.arclauncher.adapters.SearchAdapter
import com.lanmedex.arclauncher.arcSettings.ArcSettings as ArcSettingsActivity
import com.lanmedex.arclauncher.compose.explorscreen.OnboardingActivity
import com.lanmedex.arclauncher.database.PreferenceManager
import com.lanmedex.arclauncher.database.datatypes.ArcGesture
import com.lanmedex.arclauncher.database.datatypes.ArcSettings
import com.lanmedex.arclauncher.database.datatypes.DockApp
import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.database.viewmodels.SharedViewModel
import com.lanmedex.arclauncher.mainscreens.MainActivity
import com.lanmedex.arclauncher.mainscreens.homescreen.HorizontalViewAdapter
import com.marcinmoskala.arcseekbar.ArcSeekBar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerGlobal

/** MainActivity's jobs, with the activity as MyApp and Hilt build it. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Closes controllers in reverse start order and then settles, so Compose's dispatcher is not
     * left waiting on a cleared looper in the next test; JUnit runs this even after a failed
     * assertion.
     */
    @After fun close() = Device.closeAll()

    /**
     * Set by launch, and set again when a test starts a second MainActivity, as
     * firstLaunchSeedsSettingsDockAndOnboardingOnce does.
     */
    private lateinit var controller: ActivityController<MainActivity>
    // AppCompat recreates the activity when the night mode changes; the controller follows it
    private val activity: MainActivity get() = controller.get()
    /**
     * A getter, not a stored value, so each access resolves against controller.get() and follows
     * the activity after a recreation.
     */
    private val apps get() = ViewModelProvider(activity)[AppViewModel::class.java]
    private val settings get() = ViewModelProvider(activity)[SettingsViewModel::class.java]

    /**
     * With first = true, onboarding is left pending so MainActivity runs its first-launch path;
     * dock holds package names added one at a time through the view model, in list order.
     */
    private fun launch(first: Boolean = false, dock: List<String> = emptyList()): MainActivity {
        Device.installApps()
        // a first launch keeps AppCompat's recreation on its night-mode switch, as a device does
        if (!first) {
            // Must run before the activity starts, because it edits the ActivityInfo the activity
            // is created from.
            Device.handleNightModeInPlace(MainActivity::class.java)
            // Marking onboarding done before the start keeps MainActivity from seeding the dock,
            // so the dock holds only what the dock argument adds.
            PreferenceManager(Device.app).setFirstLaunchCompleted()
        }
        controller = Device.start(MainActivity::class.java)
        Device.settle()
        // Blocks the test thread until the DAO call returns, so the settings updates tests make
        // afterwards find stored settings.
        if (!first) runBlocking { activity.settingsDao.getOrCreateSettings() }
        // Three settle rounds per add let each write reach the dock adapter before the next; tests
        // rely on list order becoming dock order, e.g. MAPS at position 0.
        dock.forEach { apps.addToDock(DockApp(packageName = it, label = it)); Device.settle(3) }
        // On a first launch the check short-circuits to true, because that launch seeds its own
        // dock; otherwise it waits for exactly as many dock items as were added, two for MAPS and
        // NOTES.
        Device.until("dock filled") { first || dockView().adapter!!.itemCount == dock.size }
        return activity
    }

    /**
     * Generic so each call site picks the view type, as in view<ArcSeekBar>(...); a wrong type is
     * not caught here and only fails where the view is used.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun dockView(): RecyclerView = view(R.id.recyclerDock)
    private fun pager(): ViewPager2 = view(R.id.viewPagerMain)
    /**
     * Pops the next intent from the shadow application's queue, so a second call for the same
     * launch returns null.
     */
    private fun started(): Intent? = shadowOf(Device.app).nextStartedActivity
    /**
     * The most recently shown popup; a test can compare instances to tell a newly opened popup
     * from an earlier one.
     */
    private fun popup() = shadowOf(Device.app).latestPopupWindow
    /** The vertical pager's page view: 0 is the home page, 1 the drawer. */
    private fun page(position: Int) = (pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Sends a down, then three moves at a quarter, half and three quarters of the way, then an up
     * at the end, 10 ms apart. For fromY = 400 and toY = 100 the moves land at y 325, 250 and 175.
     * Events go to the activity by default, or to any handler passed as to.
     */
    private fun fling(fromY: Float, toY: Float, fromX: Float = 160f, toX: Float = 160f, to: (MotionEvent) -> Unit = { activity.dispatchTouchEvent(it) }) {
        val t = SystemClock.uptimeMillis()
        to(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        for (i in 1..3) {
            to(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE,
                fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0))
        }
        to(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0))
        // Four rounds let the gesture's action and any write it makes run before the caller
        // asserts.
        Device.settle(4)
    }

    @Test
    fun launchShowsDockClockAndSearchBarAndThePagerReachesTheDrawer() {
        launch(dock = listOf(Device.MAPS, Device.NOTES))
        settings.updateArcClock(true)
        settings.updateArcDate(true)
        val clock = view<ComposeView>(R.id.composeView_home)
        // The first text is the clock, which must read as two digits, a colon and two digits; the
        // date is the second.
        Device.until("clock and date shown") { Device.texts(clock).size == 2 }
        assertTrue(Device.texts(clock)[0].matches(Regex("\\d\\d:\\d\\d")))
        settings.updateArcClock(false)
        settings.updateArcDate(false)
        Device.until("clock hidden") { Device.texts(clock).isEmpty() }
        assertEquals(View.VISIBLE, view<View>(R.id.home_searchbar).visibility)
        assertEquals(2, dockView().adapter!!.itemCount)
        // the home page's side pager gets a new fragment each time it asks for one
        HorizontalViewAdapter(activity).run { assertNotSame(createFragment(1), createFragment(1)) }

        // Passing false skips the animation, so currentItem is 1 at once.
        pager().setCurrentItem(1, false)
        settings.updateDrawerSearchView(true)
        Device.settle(4)
        // With the drawer's search view open, the first Back only closes it: the page stays at 1
        // and the setting reads false.
        activity.onBackPressedDispatcher.onBackPressed()
        Device.settle(4)
        assertEquals(1, pager().currentItem)
        assertEquals(false, settings.drawerSearchView.value)
        // A second Back, with nothing left open, returns the pager to the home page.
        activity.onBackPressedDispatcher.onBackPressed()
        Device.settle(4)
        assertEquals(0, pager().currentItem)
    }

    @Test
    fun firstLaunchSeedsSettingsDockAndOnboardingOnce() {
        // The dock is seeded on this start, settings are created and onboarding is started; the
        // second start must do none of this again.
        launch(first = true)
        Device.until("dock seeded") { apps.dockApps.value.size == 3 }
        // Seeded in the order default dialer, default SMS app, then the launcher itself, matching
        // the defaults installApps registers.
        assertEquals(listOf(Device.DIALER, Device.SMS, Device.app.packageName), apps.dockApps.value.map { it.packageName })
        assertNotNull(runBlocking { activity.settingsDao.getSettings().first() })
        assertEquals(OnboardingActivity::class.java.name, started()!!.component!!.className)

        // Marks onboarding as done, as finishing it would, before the second start.
        PreferenceManager(Device.app).setFirstLaunchCompleted()
        // Drains every queued intent so the assertNull below sees only what the second start
        // queues.
        while (started() != null) Unit
        controller = Device.start(MainActivity::class.java)
        Device.settle()
        assertNull(started())
        // Still three entries, not six: the second start seeds nothing.
        assertEquals(3, apps.dockApps.value.size)
    }

    @Test
    fun dockTapArcSeekBarAndLongPressActions() {
        launch(dock = listOf(Device.MAPS, Device.NOTES))
        // Position 0 is MAPS because launch added it first.
        dockView().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.app_icon_dock).performClick()
        assertEquals(Device.MAPS, started()!!.`package`)

        // dragging the arc seek bar previews the app under the thumb and opens it on release
        val arc = view<ArcSeekBar>(R.id.seekArcBar)
        val t = SystemClock.uptimeMillis()
        // A press near the right edge, 20 px above the bottom, lands on NOTES, as the release
        // asserts; the preview icon is already set on the down event.
        arc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, arc.width - 1f, arc.height - 20f, 0))
        assertNotNull(view<ImageView>(R.id.selected_app_icon).drawable)
        arc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, arc.width - 1f, arc.height - 20f, 0))
        assertEquals(Device.NOTES, started()!!.`package`)
        // Walks from the preview icon up through its parents, so the wait succeeds whether the
        // icon itself or a container of it is faded to zero.
        Device.until("picked icon hidden") { generateSequence(view<View>(R.id.selected_app_icon)) { it.parent as? View }.any { it.alpha == 0f } }

        // Settles after the long click so the popup exists before popup() reads it.
        fun longPress(position: Int) {
            dockView().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.app_icon_dock).performLongClick()
            Device.settle(2)
        }
        longPress(0)
        popup().contentView.findViewById<View>(R.id.btn_appInfo).performClick()
        // App info opens the system's details screen for the app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started()!!.action)
        longPress(0)
        popup().contentView.findViewById<View>(R.id.btn_uninstall).performClick()
        // Uninstall targets the package at position 0, MAPS.
        assertEquals(Uri.parse("package:${Device.MAPS}"), started()!!.data)
        longPress(0)
        popup().contentView.findViewById<View>(R.id.btn_removeFromDock).performClick()
        // After the removal NOTES moves to position 0, so the long presses that follow act on
        // NOTES.
        Device.until("removed") { apps.dockApps.value.map { it.packageName } == listOf(Device.NOTES) }

        longPress(0)
        popup().contentView.findViewById<View>(R.id.btn_manageDock).performClick()
        Device.settle(4)
        // Manage Dock swaps the arc seek bar for the dock editor.
        assertEquals(View.VISIBLE, view<View>(R.id.editDock).visibility)
        assertEquals(View.GONE, view<View>(R.id.seekArcBar).visibility)
        // The elvis binds tighter than the comparison, so an adapter not yet attached counts as 0;
        // at least two offered apps are needed before dragging.
        Device.until("drawer apps offered") { view<RecyclerView>(R.id.addToDockRecyclerView).adapter?.itemCount ?: 0 >= 2 }
        // an app dragged from the editor's grid and dropped on the dock joins it
        val editor = view<RecyclerView>(R.id.addToDockRecyclerView)
        // Finds MAPS by package instead of assuming its position, then scrolls there so
        // findViewHolderForAdapterPosition has a holder to return.
        val maps = (editor.adapter as EditAdapter).apps.indexOfFirst { it.packageName == Device.MAPS }
        editor.scrollToPosition(maps)
        Device.settle(2)
        val dragged = editor.findViewHolderForAdapterPosition(maps)!!.itemView
        // The long click starts a system drag; Robolectric records its clip data, which the
        // hand-built drag events below carry.
        dragged.performLongClick()
        val clip = ShadowWindowManagerGlobal.getLastDragClipData()!!
        // dropped on the dock's first slot, it goes in first; the drag ends before the item's
        // delayed hide, which then must not hide it
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP).forEach { action ->
            dockView().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(1f)
                .setClipDescription(clip.description).setClipData(clip.takeIf { action == DragEvent.ACTION_DROP }).build())
        }
        // Dispatching to the dock reaches only the dock's own view tree, so the dragged item in
        // the editor is sent its start and end separately.
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENDED).forEach { action ->
            dragged.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setClipDescription(clip.description).build())
        }
        // MAPS now comes before NOTES, because the drop at x = 1 falls on the dock's first slot.
        Device.until("dropped on the dock") { apps.dockApps.value.map { it.packageName } == listOf(Device.MAPS, Device.NOTES) }
        // Extra rounds give any delayed hide time to run before visibility is checked.
        Device.settle(4)
        assertEquals(View.VISIBLE, dragged.visibility)
        view<View>(R.id.cancleCross).performClick()
        // The cross closes the editor.
        assertEquals(View.GONE, view<View>(R.id.editDock).visibility)
        longPress(0)
        popup().contentView.findViewById<View>(R.id.btn_manageDock).performClick()
        // Back closes the editor as well and brings the arc seek bar back.
        activity.onBackPressedDispatcher.onBackPressed()
        Device.settle(4)
        assertEquals(View.VISIBLE, view<View>(R.id.seekArcBar).visibility)
    }

    @Test
    fun searchBarIconsStartTheirApps() {
        launch()
        // These exact package names are the ones the search bar's icons launch, each asserted
        // below.
        Device.install("com.google.ar.lens", "Lens", 0)
        Device.install("com.android.chrome", "Chrome", 0)
        Device.install("com.google.android.googlequicksearchbox", "Google", 0)
        // A voice-command filter on the Google app lets the assistant icon's intent resolve.
        shadowOf(Device.app.packageManager).addIntentFilterForActivity(
            android.content.ComponentName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.Main"),
            android.content.IntentFilter(Intent.ACTION_VOICE_COMMAND).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        view<View>(R.id.lence_icon).performClick()
        assertEquals("com.google.ar.lens", started()!!.`package`)
        view<View>(R.id.searchView).performClick()
        assertEquals("com.android.chrome", started()!!.`package`)
        view<View>(R.id.googleIcon).performClick()
        assertEquals("com.google.android.googlequicksearchbox", started()!!.`package`)
        view<View>(R.id.google_assistance).performClick()
        // The assistant icon is checked by its action rather than a package.
        assertEquals(Intent.ACTION_VOICE_COMMAND, started()!!.action)
    }

    @Test
    fun longPressOnTheHomePageOffersWallpaperAndSettings() {
        launch()
        val home = view<View>(R.id.home_root)
        val t = SystemClock.uptimeMillis()
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // Twenty rounds advance the main looper 20 × 50 = 1000 ms with the finger still down, long
        // enough for the long press to fire.
        Device.settle(20)
        popup().contentView.findViewById<View>(R.id.wallpaper).performClick()
        // The wallpaper item opens a chooser.
        assertEquals(Intent.ACTION_CHOOSER, started()!!.action)
        // Releases the first press before the second one begins 3000 ms later, so the two gestures
        // don't overlap.
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100f, 100f, 0))
        home.dispatchTouchEvent(MotionEvent.obtain(t + 3000, t + 3000, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        Device.settle(20)
        popup().contentView.findViewById<View>(R.id.ArcSettings).performClick()
        assertEquals(ArcSettingsActivity::class.java.name, started()!!.component!!.className)

        // the second press ends, so no long press of its own is left pending
        home.dispatchTouchEvent(MotionEvent.obtain(t + 3000, t + 3100, MotionEvent.ACTION_UP, 100f, 100f, 0))
        // a long press that reaches the home page itself, past its side pages, opens it too
        val before = popup()
        val t2 = SystemClock.uptimeMillis()
        // Calls the home page's own touch listener directly, so the side pager in front of it
        // never sees the event.
        shadowOf(page(0)).onTouchListener.onTouch(page(0), MotionEvent.obtain(t2, t2, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        Device.settle(20)
        // A different popup instance shows the page opened its own popup rather than leaving the
        // earlier one showing.
        assertNotSame(before, popup())
        assertNotNull(popup().contentView.findViewById<View>(R.id.wallpaper))
    }

    @Test
    fun gesturesRunTheirStoredActions() {
        // Covers vertical swipes, a sideways swipe, a double tap and drawer swipes, including a
        // gesture stored as doing nothing.
        launch()
        fling(fromY = 400f, toY = 100f)              // up: "Open Drawer" by default
        Device.until("drawer opened") { pager().currentItem == 1 }
        pager().setCurrentItem(0, false)
        Device.settle(4)
        // Stores a custom-app action for Swipe Down; the wait confirms the view model holds it
        // before the fling.
        settings.updateGesture(ArcGesture(gestureType = "Swipe Down", actionDescription = "Maps", packageName = Device.MAPS, type = "Custom App"))
        Device.until("gesture saved") { settings.gestureSwipeDown.value.action == Device.MAPS }
        // Empties the intent queue so the next assertion sees only the swipe's intent.
        while (started() != null) Unit
        fling(fromY = 100f, toY = 400f)
        assertEquals(Device.MAPS, started()!!.`package`)
        // Positional arguments store Swipe Up as None; an upward fling must then neither change
        // page nor start anything.
        settings.updateGesture(ArcGesture("Swipe Up", "None", "None", "action"))
        Device.until("none saved") { settings.gestureSwipeUp.value.label == "None" }
        fling(fromY = 400f, toY = 100f)
        assertEquals(0, pager().currentItem)
        assertNull(started())

        // a sideways swipe on the home page: right runs "Open Dialer" by default
        Device.settle(30)
        // The side swipe below is expected to fire with this flag set to true.
        ViewModelProvider(activity)[SharedViewModel::class.java].isTouchStop.value = true
        // A fake drag of 200 px moves the horizontal pager without real touch events.
        view<ViewPager2>(R.id.viewpagerHorizontal).run { beginFakeDrag(); fakeDragBy(200f); endFakeDrag() }
        Device.until("dialer opened") { started()?.action == Intent.ACTION_DIAL }
        // A full settle and then an empty queue show that one swipe starts the dialer only once.
        Device.settle()
        assertNull(started())                        // once for the one swipe

        // a double tap locks the screen
        val t = SystemClock.uptimeMillis()
        // Two taps 100 ms apart, each held for 10 ms, make a double tap at the same point.
        listOf(0L, 100L).forEach { at ->
            activity.dispatchTouchEvent(MotionEvent.obtain(t + at, t + at, MotionEvent.ACTION_DOWN, 160f, 300f, 0))
            activity.dispatchTouchEvent(MotionEvent.obtain(t + at, t + at + 10, MotionEvent.ACTION_UP, 160f, 300f, 0))
        }
        assertTrue(activity.getSystemService(KeyguardManager::class.java).isKeyguardLocked)

        // on the drawer, a swipe to the right runs the right swipe's "Open Dialer", to the left "Open Messages"
        val drawer = page(1)
        // The drawer's touch listener takes the events straight from fling, so the pager never
        // handles the sideways motion.
        val onTouch = shadowOf(drawer).onTouchListener
        while (started() != null) Unit
        // A rightward swipe from x 20 to 300 at a constant y of 300.
        fling(300f, 300f, fromX = 20f, toX = 300f) { onTouch.onTouch(drawer, it) }
        assertEquals(Intent.ACTION_DIAL, started()!!.action)
        fling(300f, 300f, fromX = 300f, toX = 20f) { onTouch.onTouch(drawer, it) }
        // Open Messages is checked by the messaging category rather than by package.
        assertTrue(started()!!.hasCategory(Intent.CATEGORY_APP_MESSAGING))
    }

    @Test
    fun drawerListsSearchesAndLaunchesApps() {
        launch()
        pager().setCurrentItem(1, false)
        val list = view<RecyclerView>(R.id.recyclerViewApps)
        Device.until("apps listed") { list.adapter!!.itemCount >= 4 }
        // Measuring and laying out by hand at 320 × 470 gives the list real holders and positions,
        // which the click, the long click and getLocationOnScreen below need.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 470)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        first.performClick()
        assertNotNull(started()!!.`package`)
        // Launching an app adds it to the recent row, which then holds exactly one.
        Device.until("recent row") { view<RecyclerView>(R.id.rw_recentApps).adapter!!.itemCount == 1 }

        val search = view<com.google.android.material.search.SearchView>(R.id.search_view)
        // Typing Not narrows the results to Notes alone, and the IME search action then launches
        // that single result.
        search.editText.setText("Not")
        Device.until("filtered") { apps.filterApps.value.map { it.packageName } == listOf(Device.NOTES) }
        Device.settle(4)
        search.editText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertEquals(Device.NOTES, started()!!.`package`)
        search.editText.setText("zzz")
        Device.until("no match") { apps.filterApps.value.isEmpty() }
        Device.settle(4)
        // With no result, the search action starts nothing.
        search.editText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertNull(started())

        // the drawer's results keep the selection outline on the first alone, as holders are reused
        search.editText.setText("e")
        val results = view<RecyclerView>(R.id.recyclerViewSearch)
        Device.until("two results") { results.adapter!!.itemCount >= 2 }
        val searchAdapter = results.adapter as SearchAdapter
        // Binding one holder to position 0 and then to 1 shows that the outline drawn for position
        // 0 is removed on rebind, leaving no background.
        val holder = searchAdapter.onCreateViewHolder(results, 0)
        searchAdapter.onBindViewHolder(holder, 0)
        searchAdapter.onBindViewHolder(holder, 1)
        assertNull(holder.itemView.background)

        // an app's popup sits above the app, not over it
        first.performLongClick()
        // The popup window's y must be above the item's on-screen top for the popup to count as
        // sitting above it.
        val anchor = IntArray(2).also { first.getLocationOnScreen(it) }
        assertTrue((popup().contentView.rootView.layoutParams as WindowManager.LayoutParams).y < anchor[1])
        popup().contentView.findViewById<View>(R.id.btn_addToDock).performClick()
        Device.until("added to dock") { apps.dockApps.value.isNotEmpty() }
        // The drawer's settings icon opens the launcher's settings activity.
        view<View>(R.id.arc_settings_icon_drawer).performClick()
        assertEquals(ArcSettingsActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun drawerFollowsTheSettings() {
        // Each drawer setting is changed through the view model, and the test waits for the views
        // to follow it.
        launch()
        pager().setCurrentItem(1, false)
        settings.updateDrawerSearchBar(false)
        settings.updateDrawerRecentApps(false)
        Device.until("search bar hidden") { view<SearchBar>(R.id.search_bar).visibility == View.GONE }
        Device.until("recent row hidden") { view<View>(R.id.rw_recentApps).visibility == View.GONE }
        settings.updateSpanCountHorizontal(4)
        // The span count setting is applied to the recent row's grid layout.
        Device.until("span") { (view<RecyclerView>(R.id.rw_recentApps).layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount == 4 }
        settings.updateDrawerBg(DrawerBg(bg = "", opacity = 50, color = 0, shade = 10, isImage = false))
        // Checks only that the view model holds a background once the update is stored.
        Device.until("background drawn") { settings.drawerBg.value != null }
    }

    @Test
    fun anAppInstalledOrRemovedWhileRunningJoinsOrLeavesTheDrawer() {
        launch()
        Device.until("apps listed") { apps.allApps.value.size >= 4 }
        // Installs and removes packages while the activity runs, sending the package broadcasts by
        // hand after each change.
        Device.install("com.example.camera", "Camera", 0)
        // The package: URI names the app that was just installed.
        Device.app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.camera")))
        Device.until("camera listed") { apps.allApps.value.any { it.packageName == "com.example.camera" } }
        shadowOf(Device.app.packageManager).removePackage(Device.NOTES)
        Device.app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:${Device.NOTES}")))
        Device.until("notes gone") { apps.allApps.value.none { it.packageName == Device.NOTES } }
    }

    @Test
    fun darkModeSettingSwitchesTheNightMode() {
        // launch has set uiMode changes to be handled in place, so the same activity stays current
        // through both switches.
        launch()
        settings.updateDarkMode(false)
        Device.until("day") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        settings.updateDarkMode(true)
        Device.until("night") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // Masks uiMode down to its night bits, which must read night once the setting is on.
        val uiMode = activity.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES, uiMode)
    }
}
