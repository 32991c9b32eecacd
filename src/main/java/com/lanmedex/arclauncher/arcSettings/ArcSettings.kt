/*
 * Hosts a four-page settings screen: a ViewPager2 fed by ArcViewPagerAdapter, tied to a TabLayout
 * whose icons and titles come from getTabIcon and getTabTitle. It also holds a dark mode toggle
 * kept in two-way sync with SettingsViewModel. onCreate inflates the binding before setupUI and
 * observeSettings, because both read it. Back presses finish the activity, and onDestroy drops the
 * binding.
 */
package com.lanmedex.arclauncher.arcSettings

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.database.viewmodels.SharedViewModel
import com.lanmedex.arclauncher.databinding.ArcSettingsBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs

@AndroidEntryPoint
class ArcSettings : Hilt_ArcSettings() {

    private lateinit var callback: OnBackPressedCallback
    private var _binding: ArcSettingsBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy sets _binding to null.
     */
    private val binding get() = _binding!!
    lateinit var settingsViewModel: SettingsViewModel
    private lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ArcSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both ViewModels are scoped to this activity, so they survive configuration changes along
        // with it.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        setupUI()
        setupOnBackPressed()
        observeSettings()

        // Pads only the bottom of the root by the system window inset so content clears the
        // navigation bar; the other three paddings are kept and the insets are returned so
        // children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemWindowInsets = insets.systemWindowInsets
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                systemWindowInsets.bottom
            )
            insets
        }

    }

    private fun setupUI() {
        val viewPager: ViewPager2 = binding.viewPager
        viewPager.adapter = ArcViewPagerAdapter(this)
        viewPager.setPageTransformer(null)
        // With four pages, a limit of 4 keeps every page created, so switching tabs never
        // recreates a fragment.
        viewPager.offscreenPageLimit = 4

        // Position is the page's offset from the centre: 0 gives full opacity, and a page halfway
        // off screen at 0.5 gets alpha 0.5.
        viewPager.setPageTransformer { page: View, position ->
            page.alpha = 1 - abs(position)

            // The bg fades out while the third tab is the current one; every page of a frame
            // reads the same current tab, so they all agree.
            if (viewPager.currentItem == 2) {
                binding.bg.animate().alpha(0f).setDuration(300).start()
            } else {
                binding.bg.animate().alpha(1f).setDuration(300).start()
            }
        }

        val tabLayout = binding.tabLayout

        // Called once per tab position 0 to 3; the icon and title lookups throw for any other
        // position, so they must cover the same positions as the adapter's item count.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.icon = ContextCompat.getDrawable(this, getTabIcon(position))
            tab.text = getTabTitle(position)
        }.attach()
    }

    private fun observeSettings(){
        // collectLatest drops work for an older darkMode value when a newer one arrives; the
        // toggle is set on Main because views may only be touched on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                settingsViewModel.darkMode.collectLatest { isChecked ->
                    withContext(Dispatchers.Main) {
                        binding.include.toggleDarkMode.isChecked = isChecked
                    }
                }
            }
        }

        // User changes are written through the ViewModel off the main thread, which the flow
        // collected above then reports back.
        binding.include.toggleDarkMode.setOnCheckedChangeListener { isChecked ->
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    settingsViewModel.updateDarkMode(isChecked)
                }
            }
        }
    }

    /**
     * The order here must match ArcViewPagerAdapter.createFragment so each tab's icon fits its
     * fragment.
     */
    private fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.ic_home
            1 -> R.drawable.ic_drawer
            2 -> R.drawable.ic_gesture_left
            3 -> R.drawable.ic_app_info
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    private fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> "Home"
            1 -> "Drawer"
            2 -> "Gestures"
            3 -> "About"
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    private fun setupOnBackPressed() {
        // Enabled from the start, so every back press ends the activity.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)

        // Detaches the back callback when the activity is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                callback.remove()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view hierarchy held by the binding once the activity is gone.
        _binding = null
    }
}
