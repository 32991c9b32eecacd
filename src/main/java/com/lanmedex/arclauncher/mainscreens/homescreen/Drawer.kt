/*
 * Builds and runs one page of an app drawer, held as a RecyclerView page, with a grid of all apps,
 * a reversed grid of recent apps and a grid of search results, all set up from the constructor.
 * Settings and app data reach the page as flows from the two view models, each collected in its
 * own coroutine in the lifecycle owner's scope. The three adapters call back into this class
 * through OnDrawerAppClick, so a tap launches the app and records it as recent. A long press opens
 * a popup with app info, dock and uninstall actions. Adapters and layout managers are created
 * before the observers start, since collectors may run at once.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.adapters.AppAdapter
import com.lanmedex.arclauncher.adapters.RecentAdapter
import com.lanmedex.arclauncher.adapters.SearchAdapter
import com.lanmedex.arclauncher.arcSettings.ArcSettings
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.datatypes.RecentApp
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.databinding.DrawerPageBinding
import com.lanmedex.arclauncher.interfaces.OnDrawerAppClick
import com.lanmedex.arclauncher.mainscreens.gesturehandles.DrawerGestureHandler
import com.lanmedex.arclauncher.mainscreens.gesturehandles.DrawerRecyclerHandler

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class Drawer(
    val binding: DrawerPageBinding,
    internal val settingsViewModel: SettingsViewModel,
    internal val appViewModel: AppViewModel,
    internal val viewLifecycleOwner: LifecycleOwner,
    internal val context: Context,
) : RecyclerView.ViewHolder(binding.root), OnDrawerAppClick {

    /**
     * Set in initializeAppDrawer and never read again here; holding it keeps the handler reachable
     * as long as this page.
     */
    private lateinit var recyclerViewGestureHandler: DrawerRecyclerHandler

    // For App:
    lateinit var appAdapter: AppAdapter
    lateinit var appLayoutManager: GridLayoutManager

    // For Recent Apps:
    lateinit var recentAdapter: RecentAdapter
    lateinit var recentLayoutManager: GridLayoutManager

    // For Search Apps:
    lateinit var searchAdapter: SearchAdapter
    lateinit var searchLayoutManager: GridLayoutManager

    /**
     * onCreateView must run first: it assigns every lateinit adapter and layout manager before any
     * observer coroutine can touch them.
     */
    init {
        onCreateView()
        // Apply insets to ensure proper padding for system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerViewApps) { v, insets ->
            val inset = insets.systemWindowInsets
            // Only the bottom padding is replaced by the system bar inset, so content scrolls
            // clear of the navigation bar while left, top and right padding stay as laid out.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, inset.bottom)
            // The insets are returned unconsumed, so later listeners and children still receive
            // them.
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.rwRecentApps) { v, insets ->
            val inset = insets.systemWindowInsets
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, inset.bottom)
            insets
        }
    }

    /**
     * Order matters: the three grids are built before setupObservers, because the collectors it
     * launches can deliver values at once.
     */
    private fun onCreateView() {
        // Setup Drawer All Apps List:
        val drawerRecyclerView = binding.recyclerViewApps
        initializeAppDrawer(drawerRecyclerView)

        // Setup Recently Used Apps:
        setupRecentApps()

        // Setup SearchView:
        setupSearchView()

        // Setup Observers:
        setupObservers()

        // Setup swipe gesture handler:
        DrawerGestureHandler(context, binding.root, settingsViewModel)

        // Opens the launcher's own settings screen as a new activity from this page's context.
        binding.arcSettingsIconDrawer.setOnClickListener {
            context.startActivity(Intent(context, ArcSettings::class.java))
        }
    }

    private fun setupRecentApps() {
        recentAdapter = RecentAdapter(context, this, settingsViewModel)
        // The span count is read once here from the flow's current value; the last argument
        // reverses the layout, so the first item in the list sits at the bottom of the grid.
        recentLayoutManager = GridLayoutManager(
            context,
            settingsViewModel.spanCountHorizontal.value,
            RecyclerView.VERTICAL,
            true // reverse order
        )

        val rwRecentApp = binding.rwRecentApps
        rwRecentApp.adapter = recentAdapter
        rwRecentApp.layoutManager = recentLayoutManager
    }

    private fun setupSearchView() {
        // Starts with no results; updateSearch fills it as the user types.
        searchAdapter = SearchAdapter(context, emptyList(), this, settingsViewModel)
        searchLayoutManager = GridLayoutManager(
            context,
            settingsViewModel.spanCountHorizontal.value,
            RecyclerView.VERTICAL,
            false
        )

        val rwSearchView = binding.recyclerViewSearch
        rwSearchView.adapter = searchAdapter
        rwSearchView.layoutManager = searchLayoutManager

        val editText = binding.searchView.editText
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Pressing the keyboard's search key launches the top result, if any; returning
                // false when the list is empty lets the editor handle the action normally.
                val firstApp = searchAdapter.getAppAtPosition(0)
                firstApp?.let {
                    openApp(it)
                    // The text is cleared before focus is dropped, so the next search starts
                    // empty.
                    editText.text.clear()
                    clearFocusAndHideKeyboard()
                    binding.searchBar.clearFocus()
                    true
                } ?: false
            } else false
        }

        editText.addTextChangedListener(object : TextWatcher {
            // Called when text is typed
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Runs before every change, including deletions, so the search view state is set
                // to true on every edit, not only the first.
                settingsViewModel.updateDrawerSearchView(true)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A new coroutine is launched per keystroke; a null sequence is treated as an
                // empty query.
                viewLifecycleOwner.lifecycleScope.launch {
                    val newText = s?.toString() ?: ""
                    updateSearch(newText)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun setupObservers() {
        // 1. Search View Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a handler still running when a newer value arrives, so only
            // the latest setting is fully applied; each of the collectors below works the same
            // way.
            settingsViewModel.drawerSearchView.collectLatest { settings ->
                drawerSearchViewChanged(settings)
            }
        }

        // 2. Drawer Search Bar Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.drawerSearchBar.collectLatest { settings ->
                drawerSearchBarChanged(settings)
            }
        }

        // 3. Drawer Recent Apps Setting Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.drawerRecentApps.collectLatest { settings ->
                drawerRecentAppsChanged(settings)
            }
        }

        // 4. Open App in single swipe from background Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.oneSwipeAppOpen.collectLatest { setting ->
                oneSwipeAppOpenChanged(setting)
            }
        }

        // 5. All Apps Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            appViewModel.allApps.collectLatest {
                allAppsChanged(it)
            }
        }

        // 6. RecentApps Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after both flows have produced a value, then again whenever
            // either changes, so the recent list is rebuilt when the apps or the span count
            // change.
            appViewModel.recentApps.combine(settingsViewModel.spanCountHorizontal) { apps, span ->
                combineRecentApps(apps, span)
            }.collectLatest { apps ->
                recentAppsChanged(apps)
            }
        }

        // 7. Drawer Background Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            observeDrawerBackground(settingsViewModel)
        }

        // 8. Span Count Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            observeSpanCount(settingsViewModel)
        }

        // 9. Text Size Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            observeTextSize(settingsViewModel)
        }

        // 10. Text Color Changed:
        viewLifecycleOwner.lifecycleScope.launch {
            observeTextColor(settingsViewModel)
        }

        // 11. Filter Apps
        viewLifecycleOwner.lifecycleScope.launch {
            appViewModel.filterApps.collectLatest {
                filterAppsChanged(it)
            }
        }
    }

    // Change Drawer Background When blur is not enabled
    internal fun noBlurApplyBackgroundSettings(settings: DrawerBg) {
        // Each call replaces the whole Compose content of the drawer background view.
        binding.composeViewDrawer.setContent {
            noBlurApplyBackgroundSettingsContent(settings)
        }
    }

    // Change Drawer Background When blur is enabled
    internal fun blurApplyBackgroundSettings(settings: DrawerBg) {
        binding.composeViewDrawer.setContent {
            blurApplyBackgroundSettingsContent(settings)
        }
    }

    internal fun blur(settings: DrawerBg) {
        // These two write to the recent apps' Compose view, not the drawer's, so the recent
        // section's background can be set on its own.
        binding.composeViewRecent.setContent {
            blurContent(settings)
        }
    }

    internal fun noBlur(settings: DrawerBg) {
        binding.composeViewRecent.setContent {
            noBlurContent(settings)
        }
    }

    private fun initializeAppDrawer(recyclerView: RecyclerView) {
        appAdapter = AppAdapter(context, this, settingsViewModel)
        // The all-apps grid starts at a fixed 5 columns, unlike the recent and search grids, which
        // read the span setting.
        appLayoutManager = GridLayoutManager(context, 5)
        recyclerView.layoutManager = appLayoutManager
        recyclerView.adapter = appAdapter
        // Fixed size tells the RecyclerView that adapter changes do not resize the view itself,
        // which skips a full layout pass.
        recyclerView.setHasFixedSize(true)

        // Setup the gesture handler for swipe interactions
        recyclerViewGestureHandler = DrawerRecyclerHandler(
            context, recyclerView, RecyclerViewAtTopCheck(this)
        )
    }

    internal fun isRecyclerViewAtTop(): Boolean {
        // canScrollVertically(-1) asks whether the list can scroll further up; false means the
        // first row is fully shown, so this returns true at the top.
        return !binding.recyclerViewApps.canScrollVertically(-1)
    }

    // All Callback for App Click
    override fun onClick(app: ArcApp) {
        // A drawer tap launches first and then records the app as recent; a recent-app tap below
        // does the same two steps in the other order.
        openApp(app)
        appViewModel.updateRecentApps(app)
    }

    override fun onClick(app: RecentApp) {
        appViewModel.updateRecentApps(app)
        openApp(app)
    }

    override fun onLongPress(app: ArcApp, anchor: View) {
        showPopupWindowForApp(
            app = app,
            anchorView = anchor,
            isSystem = isSystemApp(app.packageName)
        )
    }

    override fun onLongPress(app: RecentApp, anchor: View) {
    }

    private fun isSystemApp(packageName: String): Boolean {
        return try {
            // The system flag is masked out of the application flags; if applicationInfo is null
            // the flags count as 0, so the app is treated as non-system.
            val applicationInfo = context.packageManager.getPackageInfo(packageName, 0).applicationInfo
            (applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: PackageManager.NameNotFoundException) {
            false // Default to false if package is not found
        }
    }

    private fun openApp(app: ArcApp) {
        // getLaunchIntentForPackage returns null for packages with no launcher activity, which
        // leads to the toast instead of a crash.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
            // Only launches of drawer apps close the search view; the recent-app overload leaves
            // it as is.
            binding.searchView.hide()  // Hide the search view after selecting an app
        } else {
            Toast.makeText(context, "Unable to open app", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openApp(app: RecentApp) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        } else {
            Toast.makeText(context, "Unable to open app", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showPopupWindowForApp(app: ArcApp, anchorView: View, isSystem: Boolean) {
        // This local context comes from the anchor view and shadows the class field for the rest
        // of the method.
        val context = anchorView.context
        val layoutInflater = LayoutInflater.from(context)
        val popupView = layoutInflater.inflate(R.layout.app_popup, null)

        // The final true makes the window focusable, so a touch outside it or the back key
        // dismisses it.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // App Info Button
        popupView.findViewById<View>(R.id.btn_appInfo).setOnClickListener {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package: URI selects which app's details page the settings screen opens.
                    data =
                        "package:${app.packageName}".toUri()
                }
            context.startActivity(intent)
            popupWindow.dismiss()
        }

        // Add to Dock Button
        val btnAddToDock = popupView.findViewById<TextView>(R.id.btn_addToDock)
        // The label reflects the dock contents at the moment the popup opens and is not updated
        // while it stays open.
        btnAddToDock.text =
            if (isAlreadyInDock(app.packageName)) "Already in Dock" else "Add to Dock"
        btnAddToDock.setOnClickListener {
            // The dock write runs in a coroutine, so the toast and dismiss below happen without
            // waiting for it to finish.
            viewLifecycleOwner.lifecycleScope.launch {
                addAppToDock(this@Drawer, app)
            }
            Toast.makeText(context, "Added to Dock", Toast.LENGTH_SHORT).show()
            popupWindow.dismiss()
        }

        // Uninstall Option (visible only for non-system apps)
        if (!isSystem) {
            val btnUninstall = popupView.findViewById<View>(R.id.btn_uninstall)
            // System apps keep the uninstall button at whatever visibility the layout gives it and
            // get no click handler.
            btnUninstall.visibility = View.VISIBLE
            btnUninstall.setOnClickListener {
                val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE).apply {
                    data = "package:${app.packageName}".toUri()
                }
                context.startActivity(intent)
                popupWindow.dismiss()
            }
        }

        popupWindow.apply {
            // With no background drawable the popup shows only the inflated layout.
            setBackgroundDrawable(null)
            isOutsideTouchable = true
            isFocusable = true
            elevation = 10f
        }

        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The popup view is measured at its natural size before it is shown.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The size comes from the unconstrained measure just above, since the window has not been
        // laid out yet.
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight

        // Keep the popup inside the right screen edge
        val xPosition = location[0].coerceAtMost(screenWidth - popupWidth)

        // Place the popup above the anchor view, not above the screen top
        val yPosition = (location[1] - popupHeight).coerceAtLeast(0)

        // NO_GRAVITY makes x and y absolute offsets from the screen's top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPosition, yPosition)
    }

    // MARK: Check if app is already in dock
    private fun isAlreadyInDock(packageName: String): Boolean {
        // A null dock list counts as not in the dock; matching is by package name only.
        return appViewModel.dockApps.value?.any { it.packageName == packageName } ?: false
    }

    // Clear focus when focus leave the search view:
    private fun clearFocusAndHideKeyboard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding uses the edit text's window token, so it works only while that view is attached
        // to a window.
        imm.hideSoftInputFromWindow(binding.searchView.editText.windowToken, 0)
        binding.searchView.editText.clearFocus()
    }

}
