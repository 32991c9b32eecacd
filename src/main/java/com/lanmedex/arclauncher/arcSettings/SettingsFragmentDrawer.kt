/*
 * Shows the app drawer settings screen and keeps its controls in step with the activity-scoped
 * SettingsViewModel. Each switch, seek bar and span count is filled from a view model flow, and
 * user changes are written back through that view model's update methods. A preview grid lists as
 * many system apps as the horizontal span count allows. A full-screen popup with two number
 * pickers edits the grid's column and row counts. A checkbox links the icon-size arc and the
 * label-size seek bar at a 10 to 1 ratio.
 */
package com.lanmedex.arclauncher.arcSettings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.adapters.SettingsAppAdapter
import com.lanmedex.arclauncher.compose.arcsettingscompose.PopupDrawerColor
import com.lanmedex.arclauncher.compose.arcsettingscompose.PopupTextColor
import com.lanmedex.arclauncher.customization.AdapterSettingsPopup
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.databinding.SettingsDrawerBinding
import com.marcinmoskala.arcseekbar.ProgressListener
import com.shawnlin.numberpicker.NumberPicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragmentDrawer : Hilt_SettingsFragmentDrawer() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws while this is null.
     */
    private var _binding: SettingsDrawerBinding? = null
    private val binding get() = _binding!!
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var appViewModel: AppViewModel
    private lateinit var adapter: SettingsAppAdapter
    /**
     * Assigned in setupIcons; the span-count collector changes its spanCount in place rather than
     * replacing it.
     */
    lateinit var appLayoutManager: GridLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsDrawerBinding.inflate(inflater, container, false)
        // Both view models come from the activity's store, so this screen shares their state with
        // other fragments of the same activity.
        settingsViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
        appViewModel = ViewModelProvider(requireActivity()).get(AppViewModel::class.java)



        // The setup calls must run after the binding and both view models are assigned, because
        // each one reads them.
        setupDrawerLayout()
        setupGridPopup()
        observeViewModel()
        setupOnClicks()
        setupIcons()
        setupToggleButtons()

        binding.apply {
            // The Compose colour pickers receive the drawer-colour and font-colour views together
            // with the view model that stores the chosen colours.
            compose.setContent {
                PopupDrawerColor(binding.includeDrawer.drawerColor, settingsViewModel )
                PopupTextColor(binding.includeDrawer.fontColor, settingsViewModel){

                }

            }
        }
        return binding.root
    }

    private fun setupIcons(){
        adapter = SettingsAppAdapter(requireContext(),settingsViewModel,viewLifecycleOwner.lifecycleScope)
        binding.rwSettingsAppGrid.adapter = adapter
        // The grid starts from the span count held at this moment; the collector below applies
        // later changes.
        appLayoutManager = GridLayoutManager(context, settingsViewModel.spanCountHorizontal.value, GridLayoutManager.VERTICAL, false)
        binding.rwSettingsAppGrid.layoutManager = appLayoutManager

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the app collector of an older span count when a new one comes.
            settingsViewModel.spanCountHorizontal.collectLatest { spanCount ->
                appLayoutManager.spanCount = spanCount
                // Only the first spanCount apps are shown, so the preview is a single row; with a
                // span count of 4 and 30 system apps, 4 are submitted.
                appViewModel.systemApps.collectLatest { apps ->
                    adapter.submitList(apps.take(spanCount))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every new icon size calls setupSeekBar again, which sets the arc's progress and
            // installs a fresh listener.
            settingsViewModel.iconSize.collectLatest { iconSizeProgress ->
                                setupSeekBar(iconSizeProgress)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.textSize.collectLatest { labelSizeProgress ->
                setupLabelSeekBar(labelSizeProgress.toInt())

            }
        }
    }


    private fun setupDrawerLayout() {
        binding.includeDrawer.drawerLayout.setOnClickListener {
            showPopupWindow()
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.drawerSearchBar.collectLatest { drawerSearchBar ->
                binding.includeDrawer.searchbarToggle.isChecked = drawerSearchBar
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.infiniteSwipeUp.collectLatest { infiniteSwipeUp ->
                binding.includeDrawer.infiniteSwipeUpToggle.isChecked = infiniteSwipeUp
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.drawerRecentApps.collectLatest { drawerRecentApps ->
                binding.includeDrawer.recentAppsToggle.isChecked = drawerRecentApps
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.oneSwipeAppOpen.collectLatest { oneSwipeAppOpen ->
                binding.includeDrawer.oneSwipeAppOpenToggle.isChecked = oneSwipeAppOpen
            }
        }


    }

    private fun setupToggleButtons() {
        // Each switch writes its new checked state straight to the matching view model setting;
        // the observers in observeViewModel set the switches back from those same flows.
        binding.includeDrawer.searchbarToggle.setOnCheckedChangeListener { isChecked ->
            settingsViewModel.updateDrawerSearchBar(isChecked)
        }
        binding.includeDrawer.infiniteSwipeUpToggle.setOnCheckedChangeListener { isChecked ->
            settingsViewModel.updateInfiniteSwipeUp(isChecked)
        }
        binding.includeDrawer.recentAppsToggle.setOnCheckedChangeListener { isChecked ->
            settingsViewModel.updateDrawerRecentApps(isChecked)
        }
        binding.includeDrawer.oneSwipeAppOpenToggle.setOnCheckedChangeListener { isChecked ->
            settingsViewModel.updateOneSwipeAppOpen(isChecked)
        }


    }

    /**
     * These click handlers also write the current checked state, so one tap can reach the view
     * model twice; the infinite-swipe switch has no click handler here.
     */
    private fun setupOnClicks() {
        binding.includeDrawer.searchbarToggle.setOnClickListener {
            settingsViewModel.updateDrawerSearchBar(binding.includeDrawer.searchbarToggle.isChecked)
        }
        binding.includeDrawer.oneSwipeAppOpenToggle.setOnClickListener {
            settingsViewModel.updateOneSwipeAppOpen(binding.includeDrawer.oneSwipeAppOpenToggle.isChecked)
        }
        binding.includeDrawer.recentAppsToggle.setOnClickListener {
            settingsViewModel.updateDrawerRecentApps(binding.includeDrawer.recentAppsToggle.isChecked)
        }
    }

    /**
     * Builds a new popup on each call: a preview grid, two pickers seeded from the stored span
     * counts, and a Done button. Counts are only saved when Done is pressed; tapping the
     * background closes the popup without saving.
     */
    private fun showPopupWindow() {
        val inflater = LayoutInflater.from(requireContext())
        val popupView = inflater.inflate(R.layout.popup_drawer_layout, null)
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A background drawable is set, here a transparent one, so the popup draws nothing behind
        // its own layout.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val numberPickerVertical = popupView.findViewById<NumberPicker>(R.id.numpickvertical)
        val numberPickerHorizontal = popupView.findViewById<NumberPicker>(R.id.numpickhorizotal)
        val doneButton = popupView.findViewById<Button>(R.id.drawer_popup_done)
        val drawerRecyclerView = popupView.findViewById<RecyclerView>(R.id.drawerGrid_layout)

        val popupAdapter = AdapterSettingsPopup()
        drawerRecyclerView.adapter = popupAdapter
        // The preview uses the stored horizontal count as its column count, and the adapter is
        // also told the vertical count.
        drawerRecyclerView.layoutManager = GridLayoutManager(requireContext(), settingsViewModel.spanCountHorizontal.value)
        updateGridView(popupAdapter, settingsViewModel.spanCountVertical.value, settingsViewModel.spanCountHorizontal.value)

        numberPickerVertical.apply {
            // Both pickers accept 1 to 7.
            minValue = 1
            maxValue = 7
            value = settingsViewModel.spanCountVertical.value
        }

        numberPickerHorizontal.apply {
            minValue = 1
            maxValue = 7
            value = settingsViewModel.spanCountHorizontal.value
        }

        // One listener serves both pickers. It reads both current values, resizes the preview and
        // installs a new GridLayoutManager, because the column count comes from the horizontal
        // picker.
        val listener = NumberPicker.OnValueChangeListener { _, _, _ ->
            updateGridView(popupAdapter, numberPickerVertical.value, numberPickerHorizontal.value)
            drawerRecyclerView.layoutManager = GridLayoutManager(requireContext(), numberPickerHorizontal.value)
        }

        numberPickerVertical.setOnValueChangedListener(listener)
        numberPickerHorizontal.setOnValueChangedListener(listener)

        doneButton.setOnClickListener {
            // Both counts are saved together, and the popup is dismissed only afterwards.
            settingsViewModel.updateSpanCountVertical(numberPickerVertical.value)
            settingsViewModel.updateSpanCountHorizontal(numberPickerHorizontal.value)


            popupWindow.dismiss()
        }

        updateGridView(popupAdapter, numberPickerVertical.value, numberPickerHorizontal.value)

        popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)

        // A click on the popup's background dismisses it
        popupView.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * Passes the new sizes to the popup adapter, then redraws all of its items.
     */
    private fun updateGridView(adapter: AdapterSettingsPopup, vertical: Int, horizontal: Int) {
        adapter.updateSpanSize(vertical, horizontal)
        adapter.notifyDataSetChanged()
    }

    private fun setupSeekBar(progressSeekBar: Int) {
        // Fills the icon arc from the stored size and installs a listener that saves each arc
        // change.
        val iconSeekBar = binding.IconseekArc
        iconSeekBar.progress = progressSeekBar
        val checkBox: CheckBox = binding.syncButtonIcLabel
        // This listener has no check for user moves, so it saves every progress change it reports.
        // With the checkbox ticked, an icon size of 80 sets the label bar to 8 (integer division)
        // and the text size to 8.0; 85 gives 8 on the bar but 8.5 as the saved size.
        iconSeekBar.onProgressChangedListener = ProgressListener { value ->
            settingsViewModel.updateIconSize(value)
            // If the CheckBox is ticked, sync the labelSeekbar with the iconSeekBar
            if (checkBox.isChecked) {
                binding.labelSeekbar.progress = value / 10
                settingsViewModel.updateTextSize(value/10F)
            }
        }
        iconSeekBar.setOnTouchListener { _, event ->
            // Keep the scroll view from taking over touches on the arc
            if(event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_CANCEL|| event.action == MotionEvent.ACTION_UP ) {

                binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false leaves the event unconsumed, so the arc still handles the touch
            // itself.
            false
        }
    }

    private fun setupLabelSeekBar(progressLabel: Int) {

        val labelSeekBar = binding.labelSeekbar
        // Fills the label bar from the stored text size. The fraction is cut off, so 8.5 shows as
        // 8.
        labelSeekBar.progress = progressLabel
        val checkBox: CheckBox = binding.syncButtonIcLabel

        labelSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only a user's move is saved; progress set in code (the stored value, or the
                // icon arc's sync) would overwrite the stored sizes with rounded ones.
                if (!fromUser) return
               settingsViewModel.updateTextSize(progress.toFloat())
                // With the checkbox ticked, label progress 5 moves the arc to 50 and saves an icon
                // size of 50.
                if (checkBox.isChecked){
                    binding.IconseekArc.progress = progress * 10
                    settingsViewModel.updateIconSize(progress * 10)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // You can handle the start event if needed
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // You can handle the stop event if needed
            }
        })
    }

    private fun setupGridPopup() {
        binding.includeDrawer.drawerLayout.setOnClickListener {
            showPopupWindow()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being held. The coroutines on
        // the view lifecycle scope have already been cancelled, so none of them reads the binding
        // after this.
        _binding = null
    }
}
