package com.lanmedex.arclauncher.mainscreens

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Telephony
import android.telecom.TelecomManager
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.adapters.VerticalViewAdapter
import com.lanmedex.arclauncher.compose.explorscreen.OnboardingActivity
import com.lanmedex.arclauncher.customization.StackTransformer
import com.lanmedex.arclauncher.database.PreferenceManager
import com.lanmedex.arclauncher.database.dao.SettingsDao
import com.lanmedex.arclauncher.database.datatypes.ArcSettings
import com.lanmedex.arclauncher.database.datatypes.DockApp
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.database.viewmodels.SharedViewModel
import com.lanmedex.arclauncher.databinding.ActivityMainBinding
import com.lanmedex.arclauncher.tools.PackageChangedReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding : ActivityMainBinding
    private lateinit var gestureDetector: GestureDetector
    @Inject lateinit var settingsDao: SettingsDao
    @Inject lateinit var preferenceManager: PreferenceManager
    @Inject lateinit var packageChangedReceiver: PackageChangedReceiver
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var appViewModel: AppViewModel
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var transformer: StackTransformer
    lateinit var vibrator: Vibrator
    private var touchStopReset: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize ViewModels
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        observeSettings()

        // Register receiver
        PackageChangedReceiver.register(this, packageChangedReceiver)

        // Initialize ViewPager and Adapter
        val verticalViewPager: ViewPager2 = binding.viewPagerMain
        onBackPress(verticalViewPager)
        val verticalViewAdapter =
            VerticalViewAdapter(settingsViewModel, sharedViewModel, appViewModel, this, this)
        transformer = StackTransformer()
        verticalViewPager.adapter = verticalViewAdapter

        // Configure ViewPager
        verticalViewPager.offscreenPageLimit = 2
        verticalViewPager.setCurrentItem(0, true)
        // Tells the view model the starting page before any scroll has happened.
        settingsViewModel.updateViewPagerHandler(0)

        // Add page change callbacks
        verticalViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Every settled page change vibrates. Returning to page 0 also closes the drawer
            // search view.
            override fun onPageSelected(position: Int) {
                vibrate()
                if (position == 0)
                    settingsViewModel.updateDrawerSearchView(false)
            }
        })

        // The transformer runs for each visible page on every scroll frame. Position 0 is the
        // centered page, so alpha is 1 there, 0.5 at half a page away, and 0 once a page is fully
        // off screen. The handler is refreshed with the current item on each frame.
        verticalViewPager.setPageTransformer { page, position ->
            page.alpha = 1 - abs(position)
            settingsViewModel.updateViewPagerHandler(verticalViewPager.currentItem)
        }
        // On first launch the default settings row is inserted asynchronously, the dock is seeded
        // and onboarding is started. Otherwise the compose content makes the pager visible.
        // A recreation (such as the night-mode switch) brings a saved state and has done this already.
        if(preferenceManager.isFirstLaunch()) {
            if (savedInstanceState == null) {
                lifecycleScope.launch {
                    settingsDao.insertSettings(ArcSettings())
                }
                initialApps()
                val onBoardingIntent = Intent(this, OnboardingActivity::class.java)
                startActivity(onBoardingIntent)
            }
        }
        else{
            binding.composeMain.setContent {
                binding.viewPagerMain.visibility = View.VISIBLE
            }
        }
        // dispatchTouchEvent reads this lateinit field, so it must be assigned before the first
        // touch is dispatched.
        gestureDetector = GestureDetector(this, gestureListener)
    }

    /**
     * This is a property initializer, so the listener exists before onCreate builds the detector
     * from it.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_MIN_DISTANCE = 100
        private val SWIPE_THRESHOLD_VELOCITY = 100

        override fun onFling(
            eventFirst: MotionEvent?, eventSecond: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            var result = false
            // eventFirst can be null, and a null start is treated as the origin. Screen y grows
            // downward, so a positive diffY means the finger moved up: start y=900, end y=600
            // gives diffY=300, a swipe up.
            val diffY = (eventFirst?.y ?: 0f) - eventSecond.y
            val diffX = (eventFirst?.x ?: 0f) - eventSecond.x
            try {
                // The larger axis decides the direction. When |diffX| equals |diffY|, neither
                // branch runs and the fling is not consumed.
                if (abs(diffY) > abs(diffX)) {
                    // Both limits must be exceeded, distance in pixels and velocity in pixels per
                    // second. A 150px fling at 80 px/s is ignored.
                    if (abs(diffY) > SWIPE_MIN_DISTANCE && abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                        // Vertical actions fire only on page 0, but the fling is still reported as
                        // handled on other pages.
                        if (binding.viewPagerMain.currentItem == 0) { // HomePage
                            if (diffY > 0) {
                                handleSwipeUp()
                            } else {
                                handleSwipeDown()
                            }
                        }
                        result = true
                    }
                } else if (abs(diffX) > abs(diffY) && abs(diffX) > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // Horizontal flings are marked as handled without any action here.
                    result = true
                }
            } catch (exception: Exception) {
                // If a swipe action throws, the error is logged and result keeps whatever it held,
                // which may already be true.
                Log.e("Gesture", "Error on gestures: ${exception.message}")
            }
            return result
        }

        // GestureDetector delivers onFling and onDoubleTap only for a sequence whose ACTION_DOWN
        // was claimed here, so this must keep returning true.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Devices below API 26 only get a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lockDeviceScreen()
            } else {
                Toast.makeText(
                    this@MainActivity, "Double tap not supported on this device", Toast.LENGTH_SHORT
                ).show()
            }
            return super.onDoubleTap(e)
        }
    }

    /**
     * The collection runs for the activity's lifetime. collectLatest applies only the newest
     * dark-mode value.
     */
    private fun observeSettings() {
        // "Open Drawer" gestures write page 1 here; the vertical pager follows.
        settingsViewModel.viewPagerHandler.observe(this) { page ->
            if (binding.viewPagerMain.currentItem != page) binding.viewPagerMain.setCurrentItem(page, true)
        }
        lifecycleScope.launch {
            settingsViewModel.darkMode.collectLatest { isChecked ->
                updateDarkMode(isChecked)
            }
        }
    }

    /**
     * Each ACTION_UP raises the touch-stop flag and clears it one second after the last release. Returning
     * true consumes the event at activity level.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            sharedViewModel.isTouchStop.value =true
            // A newer release restarts the one-second wait.
            touchStopReset?.cancel()
            touchStopReset = lifecycleScope.launch {
                delay(1000)
                sharedViewModel.isTouchStop.value =false
            }
        }
        return true
    }

    private fun updateDarkMode(isChecked: Boolean) {
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Seeds the dock in this order: default dialer, default SMS app, then this launcher. No
     * default dialer, or no default SMS app, gives a null package name. Null names yield null
     * entries, which listOfNotNull drops.
     */
    private fun initialApps() {
        val dialerPackageName = (getSystemService(Context.TELECOM_SERVICE) as TelecomManager).defaultDialerPackage
        val smsPackageName = Telephony.Sms.getDefaultSmsPackage(this)
        val arcLauncher = "com.lanmedex.arclauncher"
        // Create a list of DockApp objects
        val apps = listOfNotNull(
            getAppDetails(packageManager, dialerPackageName),
            getAppDetails(packageManager, smsPackageName),
            getAppDetails(packageManager, arcLauncher)
        )
        // Dock entries are added one by one inside a single coroutine, each after the one before
        // has been stored, so they keep the list order. It runs in the view model's scope, so
        // the night-mode recreation that follows a first launch does not cut it short.
        appViewModel.viewModelScope.launch {
            apps.forEach {
                appViewModel.addToDock(it).join()
            }
        }
    }

    private fun getAppDetails(packageManager: PackageManager, packageName: String?): DockApp? {
        if (packageName == null) return null
        packageManager.getApplicationIcon(packageName)
        val label = packageManager.getApplicationLabel(
            packageManager.getApplicationInfo(packageName, 0)
        ).toString()
        return DockApp(label = label, packageName = packageName)
    }

    private fun onLongPressPopup(event: MotionEvent) {
        val rootView = binding.root.rootView
        // Show the popup window near the touch coordinates
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        val popupWindow = PopupWindow(this)
        popupWindow.setBackgroundDrawable(null)
        // Inflate the popup layout
        val layoutInflater = LayoutInflater.from(this)
        val popupView = layoutInflater.inflate(R.layout.popup_layout, null)
        popupWindow.contentView = popupView
        // The shared flag is false while this popup is shown and is set back to true when the
        // popup view itself is tapped.
        sharedViewModel.isCurrentPopupNull.value = false
        val wallpaperImage = popupView.findViewById<ImageButton>(R.id.wallpaper)
        val imageSettings = popupView.findViewById<ImageButton>(R.id.ArcSettings)
        // Set click listener for 'Wallpaper' menu item
        wallpaperImage.setOnClickListener {
            try {
                val wallpaperIntent = Intent(Intent.ACTION_SET_WALLPAPER)
                val intent = Intent.createChooser(wallpaperIntent, getString(R.string.select_wallpaper))
                startActivity(intent)
                popupWindow.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        imageSettings.setOnClickListener {
            try {
                val settings = Intent(this, com.lanmedex.arclauncher.arcSettings.ArcSettings::class.java)
                startActivity(settings)
                popupWindow.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Set the width and height of the popup window
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Set outside touch dismissable property
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Show the popup window at the touch coordinates
        popupWindow.showAtLocation(rootView, 0, x, (y - 200))
        popupView.setOnClickListener {
            popupWindow.dismiss()
            sharedViewModel.isCurrentPopupNull.value = true
        }
    }

    private fun lockDeviceScreen() {
        try {

            // DevicePolicyManager locks the screen at once; it throws unless this app is an
            // active device admin, and the catch then shows the toast.
            val devicePolicyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            devicePolicyManager.lockNow()
        } catch (e: Exception) {
            Toast.makeText(this, "Unable to lock the screen", Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleSwipeLeft() {
        // The action is chosen by matching the stored gesture label. Any unlisted label is treated
        // as a package name to launch.
        when (settingsViewModel.gestureSwipeLeft.value.label) {
            "None" -> {}

            "Sleep" -> {}

            "Open Drawer" -> {
                settingsViewModel.updateViewPagerHandler(1)
            }

            "Show Notification" -> {
                expandNotificationBar()
            }

            "Open Dialer" -> {
                val intent = Intent(Intent.ACTION_DIAL)
                startActivity(intent)
            }

            "Open Messages" -> {
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_MESSAGING)
                }
                startActivity(intent)
            }

            else -> {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity. In that case this swipe does nothing, while swipe up and down show a
                // toast.
                val intent = packageManager.getLaunchIntentForPackage(
                    settingsViewModel.gestureSwipeLeft.value.action
                )
                if (intent != null) startActivity(intent)
            }
        }
    }

    private fun handleSwipeRight() {
        when (settingsViewModel.gestureSwipeRight.value.label) {
            "None" -> {}

            "Sleep" -> {}

            "Open Drawer" -> {
                settingsViewModel.updateViewPagerHandler(1)
            }

            "Show Notification" -> {
                expandNotificationBar()
            }

            "Open Dialer" -> {
                val intent = Intent(Intent.ACTION_DIAL)
                startActivity(intent)
            }

            "Open Messages" -> {
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_MESSAGING)
                }
                startActivity(intent)
            }
        }
    }

    private fun handleSwipeUp() {
        when (settingsViewModel.gestureSwipeUp.value.label) {
            "None" -> {}

            "Sleep" -> {}

            "Open Drawer" -> {
                settingsViewModel.updateViewPagerHandler(1)
            }

            "Show Notification" -> {
                expandNotificationBar()
            }

            "Open Dialer" -> {
                val intent = Intent(Intent.ACTION_DIAL)
                startActivity(intent)
            }

            "Open Messages" -> {
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_MESSAGING)
                }
                startActivity(intent)
            }

            else -> {
                val intent = packageManager.getLaunchIntentForPackage(
                    settingsViewModel.gestureSwipeUp.value.action
                )
                if (intent != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "Unable to open app", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun handleSwipeDown() {
        when (settingsViewModel.gestureSwipeDown.value.label) {
            "None" -> {}

            "Sleep" -> {}

            "Open Drawer" -> {
                settingsViewModel.updateViewPagerHandler(1)
            }

            "Show Notification" -> {
                expandNotificationBar()
            }

            "Open Dialer" -> {
                val intent = Intent(Intent.ACTION_DIAL)
                startActivity(intent)
            }

            "Open Messages" -> {
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_MESSAGING)
                }
                startActivity(intent)
            }

            else -> {
                val intent = packageManager.getLaunchIntentForPackage(
                    settingsViewModel.gestureSwipeDown.value.action
                )
                if (intent != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "Unable to open app", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * StatusBarManager.expandNotificationsPanel is reached through reflection. A missing class or
     * method, a null service or a denied permission all end in the catch, which logs and shows a
     * toast. Vibration happens only on success.
     */
    private fun expandNotificationBar() {
        try {
            // Get the status bar service
            val statusBarService = getSystemService("statusbar")!!

            // Access the StatusBarManager class using reflection (since it's a hidden API)
            val statusBarManagerClass = Class.forName("android.app.StatusBarManager")

            // Get the method to expand the notification panel
            val expandMethod =
                statusBarManagerClass.getMethod("expandNotificationsPanel")

            // Invoke the method to expand the notification bar
            expandMethod.invoke(statusBarService)
            vibrate()
        } catch (e: Exception) {
            Log.e("StatusBar", "Notification panel swipe down error: ${e.message}")
            Toast.makeText(
                this,
                "Notification panel swipe down error: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Slides the pager a full width left or right over 300ms, then snaps translation back to 0 so
     * the layout position is unchanged.
     */
    private fun animateViewPagerSwipe(isRightSwipe: Boolean) {
        val translationAmount =
            if (isRightSwipe) binding.viewPagerMain.width.toFloat() else -binding.viewPagerMain.width.toFloat()
        binding.viewPagerMain.animate().translationX(translationAmount).setDuration(300)
            .withEndAction {
                binding.viewPagerMain.translationX = 0f
            }.start()
    }

    /**
     * Every event goes to the gesture detector and to onTouchEvent before normal dispatch, so
     * flings and taps are seen even when the pager or its pages consume the touch. super still
     * runs, so child views get the same events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            gestureDetector.onTouchEvent(it)
            onTouchEvent(it)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * On page 1, back first closes the drawer search if it is open, and a second back returns to
     * page 0. The callback is always enabled; on page 0 back closes the dock editor.
     */
    private fun onBackPress(viewPager: ViewPager2) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                if (viewPager.currentItem == 1) {
                    if (settingsViewModel.drawerSearchView.value) {
                        settingsViewModel.updateDrawerSearchView(false)
                    } else {
                        viewPager.setCurrentItem(0, true)
                    }
                } else {
                    // On the home page back closes the dock editor (Home observes this flag).
                    appViewModel.setBackPressed(true)
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        // Drop the callback once the activity is destroyed
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removes the back callback when the activity reaches ON_DESTROY.
                callback.remove()
            }
        })
    }

    fun vibrate() {
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Check if the version is Oreo (API 26) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Define the vibration effect (short vibration)
            // Creates a 1ms pulse at amplitude 1, the lowest value in the valid 1–255 range.
            val vibrationEffect = VibrationEffect.createOneShot(1, 1)

            // Start the vibration
            vibrator.vibrate(vibrationEffect)
        } else {
            // Fallback for devices with API 25 and below (deprecated method)
            vibrator.vibrate(1) // Use 1ms vibration
        }
    }

    fun isFirstLaunch() {}

    override fun onUserInteraction() {}
}
