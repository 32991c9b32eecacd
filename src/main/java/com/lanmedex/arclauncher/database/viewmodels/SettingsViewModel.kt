/*
 * Holds the launcher's settings, drawer colours and gesture bindings as StateFlows for the UI,
 * filled from DAO flows. Each value starts at a hard-coded default. Init blocks launch one
 * collector per DAO query in viewModelScope and copy each emission into the matching internal
 * MutableStateFlow. A null emission falls back to the default for settings, or keeps the prior
 * value for gestures. The update methods write through the DAOs rather than setting the flows, so
 * a change reaches the UI only when the DAO flow re-emits; updateGestureDoubleTap also sets its
 * flow directly, and the view pager page lives only in memory.
 */
package com.lanmedex.arclauncher.database.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.lanmedex.arclauncher.database.dao.DrawerDao
import com.lanmedex.arclauncher.database.dao.GestureDao
import com.lanmedex.arclauncher.database.dao.SettingsDao
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.ArcGesture
import com.lanmedex.arclauncher.database.datatypes.DrawerBg
import com.lanmedex.arclauncher.database.datatypes.TextColor
import com.lanmedex.arclauncher.database.repo.AppRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Built by Hilt; gestureDao, settingsDao and drawerDao both feed the flows below and receive every
 * persisted write, and all work runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val gestureDao: GestureDao,
    internal val settingsDao: SettingsDao,
    private val drawerDao: DrawerDao,
    private val packageManager: PackageManager,
    private val appRepo: AppRepo
) : ViewModel() {

    /**
     * Serves as the starting value of _gestureDoubleTap and as what a null from
     * getGestureDoubleTap maps back to.
     */
    internal val defaultGestureDoubleTap = "Sleep"
    private val defaultGestureSwipeRight = "Open Dialer"
    private val defaultGestureSwipeLeft = "Open Messages"
    private val defaultGestureSwipeDown = "Show Notification"
    private val defaultGestureSwipeUp = "Open Drawer"

    private val _allApps = MutableStateFlow<List<ArcApp>>(emptyList())
    val allApps: StateFlow<List<ArcApp>> = _allApps.asStateFlow()

    private val _allAppsPage = MutableStateFlow(PagingData.empty<ArcApp>())
    val allAppsPage = _allAppsPage.asStateFlow()

    /**
     * Each swipe flow starts with a built-in ArcGesture, so a gesture has a binding before
     * gestureDao answers; the collectors in the first init block only ever replace it with a
     * non-null row.
     */
    internal val _gestureSwipeUp =
        MutableStateFlow(ArcGesture("Swipe Up", "Open Drawer", "Open Drawer", "action"))
    internal val _gestureSwipeDown =
        MutableStateFlow(ArcGesture("Swipe Down", "Show Notification", "Show Notification", "action"))
    internal val _gestureSwipeLeft =
        MutableStateFlow(ArcGesture("Swipe Left", "Open Messages", "Open Messages", "action"))
    internal val _gestureSwipeRight =
        MutableStateFlow(ArcGesture("Swipe Right", "Open Dialer", "Open Dialer", "action"))


    // Limit to 4 parallel threads
    private val iconLoadDispatcher = Dispatchers.IO.limitedParallelism(4)

    init {
        // Gesture actions
        viewModelScope.launch {
            // A null emission keeps whatever is current instead of restoring the built-in gesture,
            // unlike the settings collectors further down. So if a stored gesture later reads back
            // as null, the last loaded gesture stays in effect rather than "Open Drawer".
            gestureDao.getSwipeUpGesture().collectLatest { swipeUpGesture ->
                _gestureSwipeUp.value = swipeUpGesture ?: _gestureSwipeUp.value
            }
        }
        viewModelScope.launch {
            gestureDao.getSwipeDownGesture().collectLatest { swipeDownGesture ->
                _gestureSwipeDown.value = swipeDownGesture ?: _gestureSwipeDown.value
            }
        }
        viewModelScope.launch {
            gestureDao.getSwipeLeftGesture().collectLatest { gesture ->
                _gestureSwipeLeft.value = gesture ?: _gestureSwipeLeft.value
            }
        }
        viewModelScope.launch {
            gestureDao.getSwipeRightGesture().collect { gesture ->
                _gestureSwipeRight.value = gesture ?: _gestureSwipeRight.value
            }
        }
    }

    // Settings Flow
    internal val _drawerBg = MutableStateFlow<DrawerBg?>(null)
    /**
     * Drawer background and text colour have no default: they stay null until drawerDao emits, and
     * a null emission sets them back to null, so consumers must handle null at any time.
     */
    val drawerBg: StateFlow<DrawerBg?> = _drawerBg
    internal val _textColor = MutableStateFlow<TextColor?>(null)
    val textColor: StateFlow<TextColor?> = _textColor

    /**
     * Used as the initial icon size and again whenever getIconSize emits null.
     */
    private val defaultIconSize = 204
    internal val _iconSize = MutableStateFlow(defaultIconSize)
    val iconSize: StateFlow<Int> = _iconSize

    private val defaultDarkMode = true
    /**
     * Starts as true and falls back to true on null, using the same default value as the dark-mode
     * flow.
     */
    internal val _iconLabel = MutableStateFlow(defaultDarkMode)
    val iconLabel: StateFlow<Boolean> = _iconLabel

    private val defaultIsFirstLaunch = true
    internal val _isFirstLaunch = MutableStateFlow(defaultIsFirstLaunch)
    val isFirstLaunch: StateFlow<Boolean> = _isFirstLaunch

    private val defaultTextSize = 10f
    internal val _textSize = MutableStateFlow(defaultTextSize)
    val textSize: StateFlow<Float> = _textSize

    private val defaultSpanCountHorizontal = 5
    internal val _spanCountHorizontal = MutableStateFlow(defaultSpanCountHorizontal)
    val spanCountHorizontal: StateFlow<Int> = _spanCountHorizontal

    private val defaultSpanCountVertical = 6
    internal val _spanCountVertical = MutableStateFlow(defaultSpanCountVertical)
    val spanCountVertical: StateFlow<Int> = _spanCountVertical

    private var defaultSettingArcProgress = 0
    internal val _settingArcProgress = MutableStateFlow(defaultSettingArcProgress)
    val settingArcProgress: StateFlow<Int> = _settingArcProgress

    private val defaultDrawerOpacity = 100
    internal val _drawerOpacity = MutableStateFlow(defaultDrawerOpacity)
    val drawerOpacity: StateFlow<Int> = _drawerOpacity

    private val defaultDrawerSearchBar = true
    internal val _drawerSearchBar = MutableStateFlow(defaultDrawerSearchBar)
    val drawerSearchBar: StateFlow<Boolean> = _drawerSearchBar

    private var defaultDrawerSearchView = false
    internal val _drawerSearchView = MutableStateFlow(defaultDrawerSearchView)
    val drawerSearchView: StateFlow<Boolean> = _drawerSearchView

    private var defaultOneSwipeAppOpen = false
    internal val _oneSwipeAppOpen = MutableStateFlow(defaultOneSwipeAppOpen)
    val oneSwipeAppOpen: StateFlow<Boolean> = _oneSwipeAppOpen

    private var defaultInfiniteSwipeUp = false
    internal val _infiniteSwipeUp = MutableStateFlow(defaultInfiniteSwipeUp)
    val infiniteSwipeUp: StateFlow<Boolean> = _infiniteSwipeUp

    private val defaultDockLabel = true
    internal val _dockLabel = MutableStateFlow(defaultDockLabel)
    val dockLabel: StateFlow<Boolean> = _dockLabel

    private val defaultAutoUpdate = true
    internal val _autoUpdate = MutableStateFlow(defaultAutoUpdate)
    val autoUpdate: StateFlow<Boolean> = _autoUpdate

    private val defaultArcClock = true
    internal val _arcClock = MutableStateFlow(defaultArcClock)
    val arcClock: StateFlow<Boolean> = _arcClock

    private val defaultArcDate = true
    internal val _arcDate = MutableStateFlow(defaultArcDate)
    val arcDate: StateFlow<Boolean> = _arcDate

    private val defaultDrawerRecentApps = true
    internal val _drawerRecentApps = MutableStateFlow(defaultDrawerRecentApps)
    val drawerRecentApps: StateFlow<Boolean> = _drawerRecentApps

    private var defaultBlurBg = false
    internal val _blurBg = MutableStateFlow(defaultBlurBg)
    val blurBg: StateFlow<Boolean> = _blurBg

    internal val _darkMode = MutableStateFlow(defaultDarkMode)
    val darkMode: StateFlow<Boolean> = _darkMode

    /**
     * A LiveData rather than a StateFlow, starting at page 1. It is never persisted, so each new
     * ViewModel begins on page 1 again.
     */
    var viewPagerHandler = MutableLiveData(1)

    /**
     * Unlike the other settings flows, it is also set directly by updateGestureDoubleTap, so it
     * can change before the DAO re-emits.
     */
    internal val _gestureDoubleTap = MutableStateFlow(defaultGestureDoubleTap)

    /**
     * This block must stay below every field it writes, because Kotlin runs property initializers
     * and init blocks in source order, and a field declared after it would not yet be initialized
     * when it runs.
     */
    init {
        // All settings (Flow collectLatest)
        viewModelScope.launch {
            // Each settingsDao collector here maps a null emission to its declared default, so
            // these flows never hold null. For example, if getIconSize emits null after a stored
            // 150, iconSize drops back to 204.
            settingsDao.isFirstLaunch().collectLatest { isFirstLaunch ->
                _isFirstLaunch.value = isFirstLaunch ?: defaultIsFirstLaunch
            }
        }
        viewModelScope.launch {
            settingsDao.getIconSize().collectLatest { iconSize ->
                _iconSize.value = iconSize ?: defaultIconSize
            }
        }
        viewModelScope.launch {
            settingsDao.getIconLabel().collectLatest { iconLabel ->
                _iconLabel.value = iconLabel ?: defaultDarkMode
            }
        }
        viewModelScope.launch {
            settingsDao.getTextSize().collectLatest { textSize ->
                _textSize.value = textSize ?: defaultTextSize
            }
        }
        viewModelScope.launch {
            settingsDao.getSpanCountHorizontal().collectLatest { spanCountHorizontal ->
                _spanCountHorizontal.value = spanCountHorizontal ?: defaultSpanCountHorizontal
            }
        }
        viewModelScope.launch {
            settingsDao.getSpanCountVertical().collectLatest { spanCountVertical ->
                _spanCountVertical.value = spanCountVertical ?: defaultSpanCountVertical
            }
        }
        viewModelScope.launch {
            settingsDao.getSettingArcProgress().collectLatest { progress ->
                _settingArcProgress.value = progress ?: defaultSettingArcProgress
            }
        }
        viewModelScope.launch {
            settingsDao.getDrawerOpacity().collectLatest { opacity ->
                _drawerOpacity.value = opacity ?: defaultDrawerOpacity
            }
        }
        viewModelScope.launch {
            settingsDao.getDrawerSearchBar().collectLatest { searchBar ->
                _drawerSearchBar.value = searchBar ?: defaultDrawerSearchBar
            }
        }
        viewModelScope.launch {
            settingsDao.getOneSwipeAppOpen().collectLatest { oneSwipeAppOpen ->
                _oneSwipeAppOpen.value = oneSwipeAppOpen ?: defaultOneSwipeAppOpen
            }
        }
        viewModelScope.launch {
            settingsDao.getInfiniteSwipeUp().collectLatest { infiniteSwipeUp ->
                _infiniteSwipeUp.value = infiniteSwipeUp ?: defaultInfiniteSwipeUp
            }
        }
        viewModelScope.launch {
            settingsDao.getDockLabel().collectLatest { dockLabel ->
                _dockLabel.value = dockLabel ?: defaultDockLabel
            }
        }
        viewModelScope.launch {
            settingsDao.getAutoUpdate().collectLatest { autoUpdate ->
                _autoUpdate.value = autoUpdate ?: defaultAutoUpdate
            }
        }
        viewModelScope.launch {
            settingsDao.getArcClock().collectLatest { arcClock ->
                _arcClock.value = arcClock ?: defaultArcClock
            }
        }
        viewModelScope.launch {
            settingsDao.getArcDate().collectLatest { arcDate ->
                _arcDate.value = arcDate ?: defaultArcDate
            }
        }
        viewModelScope.launch {
            settingsDao.getDrawerRecentApps().collectLatest { drawerRecentApps ->
                _drawerRecentApps.value = drawerRecentApps ?: defaultDrawerRecentApps
            }
        }
        viewModelScope.launch {
            settingsDao.getBlurBg().collectLatest { blurBg ->
                _blurBg.value = blurBg ?: defaultBlurBg
            }
        }
        viewModelScope.launch {
            settingsDao.getDarkMode().collectLatest { darkMode ->
                _darkMode.value = darkMode ?: defaultDarkMode
            }
        }
        viewModelScope.launch {
            // There is no fallback here, matching the nullable type of _drawerBg.
            drawerDao.getDrawerBg().collectLatest { drawerBg ->
                _drawerBg.value = drawerBg
            }
        }
        viewModelScope.launch {
            drawerDao.getDrawerText().collectLatest { drawerText ->
                _textColor.value = drawerText
            }
        }
        viewModelScope.launch {
            settingsDao.getGestureDoubleTap().collectLatest { gestureDoubleTap ->
                _gestureDoubleTap.value = gestureDoubleTap ?: defaultGestureDoubleTap
            }
        }
        viewModelScope.launch {
            settingsDao.getSearchView().collectLatest { searchView ->
                _drawerSearchView.value = searchView ?: defaultDrawerSearchView
            }
        }
    }

    /**
     * asStateFlow wraps the swipe flows in read-only views, so callers cannot cast them back to
     * MutableStateFlow and write to them.
     */
    val gestureSwipeUp: StateFlow<ArcGesture> = _gestureSwipeUp.asStateFlow()
    val gestureSwipeDown: StateFlow<ArcGesture> = _gestureSwipeDown.asStateFlow()
    val gestureSwipeLeft: StateFlow<ArcGesture> = _gestureSwipeLeft.asStateFlow()
    val gestureSwipeRight: StateFlow<ArcGesture> = _gestureSwipeRight.asStateFlow()

    /**
     * A custom getter with no backing field, so each read returns the internal flow itself, typed
     * as StateFlow.
     */
    val gestureDoubleTap: StateFlow<String> get() = _gestureDoubleTap


    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Expects the display form of gestureType, such as "Swipe Up". Passing an already stored key
     * would prefix it twice: "one_finger_swipe_up" becomes "one_finger_one_finger_swipe_up". The
     * matching swipe flow updates only when gestureDao emits the inserted row.
     */
    fun updateGesture(gesture: ArcGesture) {
        viewModelScope.launch {
            // Stored under the key GestureDao reads: "Swipe Up" becomes "one_finger_swipe_up".
            gestureDao.insertGesture(gesture.copy(gestureType = "one_finger_" + gesture.gestureType.lowercase().replace(' ', '_')))
        }
    }

    /**
     * Like every update method below except updateGestureDoubleTap and updateViewPagerHandler,
     * this only writes to the DAO and returns at once. The matching flow changes when the DAO
     * query re-emits, so a read straight after the call can still see the old value.
     */
    fun updateIsFirstLaunch(isFirstLaunch: Boolean) {
        viewModelScope.launch {
            settingsDao.updateFirstLaunch(isFirstLaunch)
        }
    }

    //Update Settings Values
    fun updateIconSize(size: Int) {
        viewModelScope.launch {
            settingsDao.updateIconSize(size)
        }
    }

    fun updateIconLabel(label: Boolean) {
        viewModelScope.launch {
            settingsDao.updateIconLabel(label)
        }
    }

    fun updateTextSize(size: Float) {
        viewModelScope.launch {
            settingsDao.updateTextSize(size)
        }
    }

    fun updateSpanCountHorizontal(count: Int) {
        viewModelScope.launch {
            settingsDao.updateSpanCountHorizontal(count)
        }
    }

    fun updateSpanCountVertical(count: Int) {
        viewModelScope.launch {
            settingsDao.updateSpanCountVertical(count)
        }
    }

    fun updateSettingArcProgress(progress: Int) {
        viewModelScope.launch {
            settingsDao.updateSettingArcProgress(progress)
        }
    }

    fun updateDrawerOpacity(opacity: Int) {
        viewModelScope.launch {
            settingsDao.updateDrawerOpacity(opacity)
        }
    }

    fun updateDrawerSearchBar(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateDrawerSearchBar(enabled)
        }
    }

    fun updateDrawerSearchView(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateDrawerSearchView(enabled)
        }
    }

    fun updateOneSwipeAppOpen(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateOneSwipeAppOpen(enabled)
        }
    }

    fun updateInfiniteSwipeUp(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateInfiniteSwipeUp(enabled)
        }
    }

    fun updateDockLabel(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateDockLabel(enabled)
        }
    }

    fun updateAutoUpdate(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateAutoUpdate(enabled)
        }
    }

    fun updateArcClock(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateArcClock(enabled)
        }
    }

    fun updateArcDate(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateArcDate(enabled)
        }
    }

    fun updateDrawerRecentApps(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateDrawerRecentApps(enabled)
        }
    }

    fun updateBlurBg(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateBlurBg(enabled)
        }
    }

    fun updateDarkMode(enabled: Boolean) {
        viewModelScope.launch {
            settingsDao.updateDarkMode(enabled)
        }
    }

    /**
     * Inserts the whole DrawerBg row. drawerBg then changes through the drawerDao collector in
     * init, not here.
     */
    fun updateDrawerBg(drawerBg: DrawerBg) {
        viewModelScope.launch {
            drawerDao.insertDrawerBg(drawerBg)
        }
    }

    /**
     * Saves the drawer-colour popup's choice: the saved bitmap's path (a picked image, or the
     * colour as a bitmap) with opacity and shade from 0..1 stored as whole percents. The colour
     * value is kept from the previous background.
     */
    fun updateDrawerBg(path: String?, opacity: Float, shade: Float) {
        // Shares the write path of the other overload. Opacity 0.755 and shade 0.5 are stored as
        // 75 and 50, because toInt truncates rather than rounds. A null path stores bg as an empty
        // string with isImage false. The colour falls back to 0 if no background has been loaded
        // yet.
        updateDrawerBg(
            DrawerBg(
                bg = path ?: "",
                opacity = (opacity * 100).toInt(),
                color = _drawerBg.value?.color ?: 0,
                shade = (shade * 100).toInt(),
                isImage = path != null
            )
        )
    }

    /**
     * Inserts the text colour row. textColor updates only when drawerDao.getDrawerText re-emits.
     */
    fun updateTextColor(textColor: TextColor) {
        viewModelScope.launch {
            drawerDao.insertDrawerText(textColor)
        }
    }

    /**
     * viewModelScope dispatches on the main thread, so setting LiveData.value here is allowed even
     * when the caller is on another thread. It also means the page changes only after the launched
     * coroutine runs, not necessarily before the call returns.
     */
    fun updateViewPagerHandler(page: Int) {
        viewModelScope.launch {
            viewPagerHandler.value = page
        }
    }

    fun updateGestureDoubleTap(gestureDoubleTap: String) {
        viewModelScope.launch {
            // The flow is set before the DAO write so observers see the new action at once,
            // without waiting for the database round trip.
            _gestureDoubleTap.value = gestureDoubleTap
            // When the DAO flow later emits the stored string, the collector in init writes the
            // same value back. A null from that flow would reset the gesture to "Sleep".
            settingsDao.updateGestureDoubleTap(gestureDoubleTap)
        }
    }
}
