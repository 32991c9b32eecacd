/*
 * Builds and wires the launcher's home page: a clock, a search bar, a circular dock driven by an
 * arc seek bar, and a three-page horizontal pager that turns side swipes into configurable
 * gestures. Dock contents flow from AppViewModel.dockApps into DockAdapter, while appCount and the
 * seek bar's maximum are kept in step so a seek index can be mapped back to an app. Home also
 * serves as the dock adapter's click handler: a tap launches the app, and a long press opens a
 * popup that can switch the dock into edit mode. Edit mode lets items be reordered through
 * ItemTouchHelper and added by dropping JSON-encoded DockApp clip data onto the dock. Settings
 * flows are observed through the lifecycle owner and redraw the dock when they change.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.adapters.DockAdapter
import com.lanmedex.arclauncher.adapters.EditAdapter
import com.lanmedex.arclauncher.arcSettings.ArcSettings
import com.lanmedex.arclauncher.compose.customcomposables.ClockWidget
import com.lanmedex.arclauncher.compose.theme.MyAppThemeComposable
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DockApp
import com.lanmedex.arclauncher.database.datatypes.DrawerApp
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.database.viewmodels.SharedViewModel
import com.lanmedex.arclauncher.databinding.HomePageBinding
import com.lanmedex.arclauncher.interfaces.OnAppClick
import com.lanmedex.arclauncher.mainscreens.gesturehandles.HomeGestureHandler
import com.lanmedex.arclauncher.mainscreens.popups.showPopupWindowForApp
import com.lanmedex.arclauncher.tools.CircleLayoutManager
import com.google.gson.Gson

import kotlin.math.abs

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A ViewHolder that wraps the whole home page binding; it also acts as the OnAppClick handler
 * passed to DockAdapter in setupDockAdapter.
 */
class Home(
    val binding: HomePageBinding,
    val settingsViewModel: SettingsViewModel,
    private val sharedViewModel: SharedViewModel,
    val appViewModel: AppViewModel,
    private val lifecycleOwner: LifecycleOwner,
    val context: FragmentActivity
) : RecyclerView.ViewHolder(binding.root), OnAppClick {

    /**
     * Looked up again on every vibrate call, so it is only valid after the first call.
     */
    private lateinit var vibrator: Vibrator
    /**
     * Assigned near the end of init and read by setupDragListeners, so that call has to stay after
     * the assignment.
     */
    private val dragListener: View.OnDragListener
    lateinit var dockAdapter: DockAdapter

    lateinit var editAdapter: EditAdapter

    /**
     * Mirrors the size of the dock list from the last dockApps emission; seek bar callbacks use it
     * to reject indices that have no app.
     */
    var appCount: Int = 0
    /**
     * The last seek index that triggered haptic feedback, so vibrate runs only when the index
     * actually changes.
     */
    var previousPosition = 0

    init {

        // Pads the bottom by the system bar inset and returns the insets unchanged, so other views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.sectionScrooball) { v, insets ->
            val systemBars = insets.systemWindowInsets
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        composeFunction()

        // Must run before observables(), because the icon size and dock label observers call
        // dockAdapter, which is lateinit and is only assigned here.
        initializeDock()

        observables()
        HomeGestureHandler(context, binding.root, settingsViewModel, this::vibrate)

//        **Set up the search bar**
        setupSearchBar()
        clickables()

        // The pager starts hidden and without input, so the user never sees page 0 before the post
        // block below moves it to the middle page without animation.
        val viewPagerHorizontal = binding.viewpagerHorizontal
        viewPagerHorizontal.visibility = View.GONE
        viewPagerHorizontal.adapter = HorizontalViewAdapter(context)
        viewPagerHorizontal.offscreenPageLimit = 3
        viewPagerHorizontal.isUserInputEnabled = false

        viewPagerHorizontal.post {
            viewPagerHorizontal.setCurrentItem(1, false)
            viewPagerHorizontal.isUserInputEnabled = true
            viewPagerHorizontal.visibility = View.VISIBLE
        }

        viewPagerHorizontal.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // A swipe only counts once the touch has stopped. On page 0 an offset below 0.8
                // means the drag reached past 20% toward page 0, a right swipe. On page 1 an
                // offset above 0.2 is a left swipe toward page 2. The flag is taken down here, so
                // one release runs one action however many frames follow.
                if (position == 0 && positionOffset < 0.8 && sharedViewModel.isTouchStop.value == true) {
                     // Lowering the shared flag here means the coroutine below runs only once per
                     // release; the 100 ms delay lets the pager settle before the gesture action
                     // starts.
                     sharedViewModel.isTouchStop.value = false
                     lifecycleOwner.lifecycleScope.launch {
                         delay(100)
                         handleSwipeRight()
                     }
                 }else if (position == 1 && positionOffset > 0.2 && sharedViewModel.isTouchStop.value == true) {
                    sharedViewModel.isTouchStop.value = false
                    lifecycleOwner.lifecycleScope.launch {
                        delay(100)
                        handleSwipeLeft()
                     }
                }
            }

            // Reaching page 0 turns off the drawer search view through the settings view model.
            override fun onPageSelected(position: Int) {
                if (position == 0 ) {
                    settingsViewModel.updateDrawerSearchView(false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Fades each page by its distance from the centre, so a page offset by 0.5 is drawn at
        // alpha 0.5. Each call also schedules a smooth return to page 1 after 100 ms, which keeps
        // the pager resting on the middle page after a swipe.
        viewPagerHorizontal.setPageTransformer { page, position ->
            page.alpha = 1 - abs(position)
            lifecycleOwner.lifecycleScope.launch {
                delay(100)
                viewPagerHorizontal.setCurrentItem(1,true)
            }
        }

        dragListener = View.OnDragListener { view, event ->
            when (event.action) {
                // Returning true for the start event is what signs this view up for the enter,
                // drop and end events that follow.
                DragEvent.ACTION_DRAG_STARTED -> true

                DragEvent.ACTION_DRAG_ENTERED -> {
                    view.setBackgroundColor(Color.LTGRAY)
                    true
                }

                DragEvent.ACTION_DRAG_EXITED -> {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    true
                }

                // The dropped payload is decoded from the clip's first item; the target slot comes
                // from the drop's x coordinate, and the insert runs in a coroutine because
                // addToDockAtPosition is called from a coroutine.
                DragEvent.ACTION_DROP -> {
                    val clipData = event.clipData
                    val customDragData = getCustomDataFromClipData(clipData)
                    if (customDragData != null) {
                        val position = calculateDockPosition(event.x)
                        lifecycleOwner.lifecycleScope.launch {
                            appViewModel.addToDockAtPosition(position, customDragData)
                        }
                    }
                    true
                }

                // Runs for every listening view when any drag ends, so the highlight is always
                // cleared even if nothing was dropped here.
                DragEvent.ACTION_DRAG_ENDED -> {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    view.visibility = View.VISIBLE
                    true
                }

                else -> false
            }
        }
        setupDragListeners()
    }
    /**
     * Shows the wallpaper and settings popup at the raw screen point of the touch, 200 px higher
     * so it appears above the finger.
     */
    private fun onLongPress(e: MotionEvent) {
        val rootView = binding.root.rootView
        val x = e.rawX.toInt()
        val y = e.rawY.toInt()

        val popupWindow = PopupWindow(context)
        popupWindow.setBackgroundDrawable(null)
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_layout, null)
        popupWindow.contentView = popupView

        val wallpaper: ImageButton = popupView.findViewById(R.id.wallpaper)
        val arcSetting: ImageButton = popupView.findViewById(R.id.ArcSettings)

        wallpaper.setOnClickListener {
            try {
                val wallpaperIntent = Intent(Intent.ACTION_SET_WALLPAPER)
                context.startActivity(
                    Intent.createChooser(
                        wallpaperIntent,
                        context.getString(R.string.select_wallpaper)
                    )
                )
                popupWindow.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        arcSetting.setOnClickListener {
            try {
                val arcSettingIntent = Intent(context, ArcSettings::class.java)
                context.startActivity(arcSettingIntent)
                popupWindow.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT

        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Because the popup is focusable and touchable outside, a touch outside it or the back key
        // dismisses it; a tap on its background dismisses it through the click listener below.
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, x, y - 200)


            popupView.setOnClickListener {
                popupWindow.dismiss()
            }

    }
    /**
     * Dispatches on the label, which must match these strings exactly. Any other label is treated
     * as a gesture whose action is a package name to launch.
     */
    internal fun handleSwipeLeft() {
        when (settingsViewModel.gestureSwipeLeft.value.label) {
            "Open Drawer" -> {
                settingsViewModel.updateViewPagerHandler(1)
            }

            "None" -> {
                // Do nothing
            }

            "Show Notification" -> {
                expandNotificationBar()
            }

            "Sleep" -> {
                // Do nothing
            }

            "Open Dialer" -> {
                context.startActivity(Intent(Intent.ACTION_DIAL))
            }

            "Open Messages" -> {
                val smsIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_MESSAGING)
                }
                context.startActivity(smsIntent)
            }

            else -> {
                val intent =
                    context.packageManager.getLaunchIntentForPackage(settingsViewModel.gestureSwipeLeft.value.action)
                if (intent != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, "Unable to open app", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * Works the same way as handleSwipeLeft, but reads the gestureSwipeRight setting; the else
     * branch launches the package stored in that gesture's action.
     */
    internal fun handleSwipeRight() {
        when (settingsViewModel.gestureSwipeRight.value.label) {
            "Open Drawer" -> {
                settingsViewModel.updateViewPagerHandler(1)
            }

            "None" -> {
                // Do nothing
            }

            "Show Notification" -> {
                expandNotificationBar()
            }

            "Sleep" -> {
                // Do nothing
            }

            "Open Dialer" -> {
                context.startActivity(Intent(Intent.ACTION_DIAL))
            }
            "Open Messages" -> {
                val smsIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_MESSAGING)
                }
                context.startActivity(smsIntent)
            }

            else -> {
                val intent =
                    context.packageManager.getLaunchIntentForPackage(settingsViewModel.gestureSwipeRight.value.action)
                if (intent != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, "Unable to open app", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * Expands the shade through reflection on the status bar service. A null service (through !!),
     * a missing method or a refused call all end in the catch block, which logs the error and
     * shows it in a toast.
     */
    private fun expandNotificationBar() {
        try {
            val statusBarService = context.getSystemService("statusbar")!!
            val statusBarManager = Class.forName("android.app.StatusBarManager")
            val method = statusBarManager.getMethod("expandNotificationsPanel")
            method.invoke(statusBarService)

        } catch (e: Exception) {
            val errorMessage = "Notification panel swipe down error: ${e.message}"
            Log.e("StatusBar", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Begins the back press, icon size and dock label observers; the last two need dockAdapter to
     * exist already.
     */
    private fun observables() {
        observeBackPressed()
        observeIconSize()
        observeDockLabel()
    }
    private fun composeFunction(){
        binding.composeViewHome.setContent {
            MyAppThemeComposable {
                ClockWidget(settingsViewModel)
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
     fun clickables(){
        binding.cancleCross.setOnClickListener{
            saveDock()
        }
    }

    /**
     * Links each search bar control to a fixed package; every handler shows a toast instead of
     * failing when its target is missing.
     */
    private fun setupSearchBar() {
        val lensButton = binding.homeSearchbar.lenceIcon
        val googleAssistantButton = binding.homeSearchbar.googleAssistance
        val googleLogo = binding.homeSearchbar.googleIcon
        lensButton.setOnClickListener { openGoogleLens() }
        googleAssistantButton.setOnClickListener { openGoogleAssistant() }
        googleLogo.setOnClickListener { openGoogleApp() }
        binding.homeSearchbar.searchView.setOnClickListener { openChrome() }


    }
    /**
     * Unlike the other launchers here, this one checks for a resolvable activity rather than a
     * launch intent, because it sends a voice command action to a specific package.
     */
    private fun openGoogleAssistant() {
        val intent = Intent(Intent.ACTION_VOICE_COMMAND)
        intent.setPackage("com.google.android.googlequicksearchbox")
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "Google Assistant is not installed.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun openGoogleLens() {
        val pm: PackageManager = context.packageManager
        val lensIntent = pm.getLaunchIntentForPackage("com.google.ar.lens")
        if (lensIntent != null) {
           context.startActivity(lensIntent)
        } else {
            Toast.makeText(context, "Google Lens is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openChrome() {
        val packageName = "com.android.chrome"
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        } else {
            Toast.makeText(context, "Google Chrome is not installed.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openGoogleApp() {
        val packageName = "com.google.android.googlequicksearchbox"
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        } else {
            Toast.makeText(context, "Google App is not installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Indexes straight into the adapter's list; callers check the index against appCount first.
     */
    private fun getTargetApp(progress: Int): ArcApp {
        return dockAdapter.getAppAtPosition(progress)
    }

    private fun openApp(context: Context, app: ArcApp) {
        val intent = context.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "Unable to open app", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(app: ArcApp) {
        openApp(context, app)
    }

    override fun onDragListener() {
    }

    /**
     * Passes editDock as a callback so the popup can switch the dock into edit mode, and passes
     * the system app flag so the popup knows whether the app is a system app.
     */
    override fun onLongPress(app: ArcApp, anchor: View) {
        showPopupWindowForApp(app, anchor, isSystemApp(app.packageName), context, appViewModel, lifecycleOwner, ::editDock)
        vibrate()
    }

    private fun isSystemApp(packageName: String): Boolean {
        return try {
            // Checks the FLAG_SYSTEM bit of the application flags, treating missing application
            // info as 0; an uninstalled package is caught below and counts as not a system app.
            val info = context.packageManager.getPackageInfo(packageName, 0)
            (info.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Only the first clip item is read, and its text must be the JSON form of a DockApp.
     */
    fun getCustomDataFromClipData(clipData: ClipData): DockApp? {
        return if (clipData.itemCount > 0) {
            val clipItem = clipData.getItemAt(0)
            val jsonText = clipItem.text.toString()

            // Deserialize the JSON back into a DockApp object
            val gson = Gson()
            gson.fromJson(jsonText, DockApp::class.java) // Return the DockApp object
        } else {
            null // Return null if the clipData is empty
        }
    }

    /**
     * Splits the dock width into itemCount + 1 equal slots so a drop can land after the last app.
     * For a width of 1000 and 4 apps, each slot is 1000 / 5 = 200 px, so a drop at x = 450 gives
     * 2; the result is capped at 4, which means append.
     */
    private fun calculateDockPosition(dropX: Float): Int {
        val dockWidth = binding.recyclerDock.width
        val appWidth = dockAdapter.itemCount+1
        val newPosition = (dropX / (dockWidth / appWidth)).toInt()

        return newPosition.coerceAtMost(dockAdapter.itemCount)
    }

    /**
     * A one-shot pulse of 1 ms at amplitude 1 on API 26 and above, or a plain 1 ms vibration on
     * older versions.
     */
    fun vibrate() {

        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(1, 1)
            vibrator.vibrate(vibrationEffect)
        } else {
            vibrator.vibrate(1)
        }
    }

    /**
     * Only leaves edit mode by hiding the edit controls and showing the seek arc again; reorders
     * are already saved by editDock through shiftApps.
     */
    private fun saveDock() {
        binding.editDock.visibility = View.GONE
        binding.cancleCross.visibility = View.GONE
        binding.seekArcBar.visibility = View.VISIBLE
    }

    /**
     * The adapter and layout manager have to be in place before observeViewModel starts submitting
     * lists to them.
     */
    private fun initializeDock() {
        setupDockAdapter()
        setupCircleLayoutManager()
        setupSeekArcBar()
        observeViewModel()
    }

    private fun setupDockAdapter() {
        dockAdapter = DockAdapter(context, this, settingsViewModel)
        binding.recyclerDock.adapter = dockAdapter
    }

    private fun setupCircleLayoutManager() {
        val circleLayoutManager = CircleLayoutManager(context)
        binding.recyclerDock.layoutManager = circleLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            context, RecyclerView.HORIZONTAL
        )
        binding.recyclerDock.addItemDecoration(dividerItemDecoration)

    }

    /**
     * The seek arc is the dock's main input. Dragging previews the app at the current index and
     * scrolls the circular layout to it. Releasing on a valid index launches that app, and the
     * preview fades out in both cases.
     */
    private fun setupSeekArcBar() {
        binding.seekArcBar.setOnStartTrackingTouch {
            binding.projection.animate().alpha(1f).setDuration(200).start()
        }
        binding.seekArcBar.setOnProgressChangedListener { progress ->
            if (progress >= 0 && progress < appCount) {
                val targetApp = getTargetApp(progress)
                binding.selectedAppIcon.setImageIcon(
                    Icon.createWithBitmap(
                        targetApp.icon
                    )
                )
            }
            // Gives one haptic tick per index change instead of one per progress event.
            if (previousPosition != progress) {
                vibrate()
                previousPosition = progress
            }
            val layoutManager = binding.recyclerDock.layoutManager
            (layoutManager as? CircleLayoutManager)?.scrollToPosition(progress)
        }
        binding.seekArcBar.setOnStopTrackingTouch { progress ->
            binding.projection.animate().alpha(0f).setDuration(300).start()
            if (progress >= 0 && progress < appCount) {
                openApp(context, getTargetApp(progress))
            }
        }
        // While a finger is on the arc, the dock RecyclerView is stopped from taking over the
        // gesture. Returning false lets the seek bar still handle the touch itself.
        binding.seekArcBar.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.recyclerDock.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.recyclerDock.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }

    private fun setupDragListeners() {
        binding.recyclerDock.setOnDragListener(dragListener)
        binding.addToDockRecyclerView.setOnDragListener(dragListener)
    }

    /**
     * collectLatest cancels unfinished work whenever a new list arrives. With 5 apps the max
     * progress becomes 4; an empty dock gives -1, which the appCount checks then reject.
     */
    private fun observeViewModel() {
        lifecycleOwner.lifecycleScope.launch {
            appViewModel.dockApps.collectLatest { dockApps ->
                binding.seekArcBar.setMaxProgress(dockApps.size - 1)
                dockAdapter.submitList(dockApps)
                appCount = dockApps.size

            }
        }
    }

    /**
     * Handles a back press once: it closes edit mode and then resets the flag, so the same true
     * value is not handled again.
     */
    private fun observeBackPressed() {
        appViewModel.backPressed.asLiveData().observe(
            lifecycleOwner
        ) {
            if (it) {
                saveDock()
                appViewModel.setBackPressed(false)
            }
        }
    }

    /**
     * Redraws every dock item so that the new icon size is shown; the value itself is not used
     * here.
     */
    private fun observeIconSize() {
        settingsViewModel.iconSize.asLiveData().observe(lifecycleOwner) {

            dockAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Redraws every dock item when the dock label setting changes, just as the icon size observer
     * does.
     */
    private fun observeDockLabel() {
        settingsViewModel.dockLabel.asLiveData().observe(lifecycleOwner) {

            dockAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Enters edit mode: it allows dragging in all four directions (swiping is off), shows the edit
     * controls in place of the seek arc, and fills the add-to-dock grid from the installed apps.
     */
    private fun editDock() {

        var fromPosition = -1
        var toPosition = -1
        val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {

                // The start index is taken only on the first move of a drag, while the end index
                // follows every move. Dragging item 1 over 2 and then 3 gives from = 1 and to = 3.
                if (fromPosition == -1) {
                    fromPosition = viewHolder.bindingAdapterPosition
                }
                toPosition = target.bindingAdapterPosition

                // Only moves the views; the data is changed once, when the drag ends, in
                // onSelectedChanged below.
                dockAdapter.notifyItemMoved(
                    viewHolder.bindingAdapterPosition, target.bindingAdapterPosition
                )
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // When the drag ends, a single shiftApps call saves the net move, so 1 to 3
                // becomes one shift and not two swaps. Both indices are then reset so the next
                // drag starts fresh.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
                        lifecycleOwner.lifecycleScope.launch {
                            appViewModel.shiftApps(fromPosition, toPosition)
                        }
                    }
                    fromPosition = -1
                    toPosition = -1
                }
            }

        }
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerDock)
        binding.editDock.visibility = View.VISIBLE
        binding.cancleCross.visibility = View.VISIBLE
        binding.seekArcBar.visibility = View.GONE

        lifecycleOwner.lifecycleScope.launch {
            // Every emission of installed apps creates a new adapter and a horizontal grid that
            // uses the current span count setting.
            appViewModel.installedApps.collectLatest {
                editAdapter = EditAdapter(context, it as MutableList<DrawerApp>)
                val spanCount = settingsViewModel.spanCountHorizontal.value
                val gridLayoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
                binding.addToDockRecyclerView.layoutManager = gridLayoutManager
                binding.addToDockRecyclerView.adapter = editAdapter

            }
        }

    }

}
