/*
 * Shows the main home page and opens a small menu when the user long-presses it. A GestureDetector
 * built in onCreateView gets every touch on the root view and calls onLongPressPopup on a long
 * press. That method inflates popup_layout into a PopupWindow near the touch point. The popup's
 * two buttons start the system wallpaper chooser or the ArcSettings activity, then close the
 * popup. The binding exists only between onCreateView and onDestroyView.
 */
package com.lanmedex.arclauncher.mainscreens.homescreen

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.arcSettings.ArcSettings
import com.lanmedex.arclauncher.databinding.FragmentHomeMainBinding

class HomeFragmentMain : Fragment() {
    private var _binding: FragmentHomeMainBinding? = null
    
    private lateinit var gestureDetector: GestureDetector

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHomeMainBinding.inflate(inflater, container, false)
        gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                onLongPressPopup(e)
            }
        })

        binding.root.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true // consume the touch so the long press can be detected
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onLongPressPopup(e: MotionEvent) {
        val homeMain = binding.root.rootView
        val x = e.rawX.toInt()
        val y = e.rawY.toInt()

        val popupWindow = PopupWindow(requireContext())
        popupWindow.setBackgroundDrawable(null)

        val inflater = LayoutInflater.from(requireContext())
        // Inflated with no parent, so its root layout params are not applied; the size comes from
        // the WRAP_CONTENT values set below.
        val popupView = inflater.inflate(R.layout.popup_layout, null)

        popupWindow.contentView = popupView

        val wallpaperHome: ImageButton = popupView.findViewById(R.id.wallpaper)
        val launcherSettingsButton: ImageButton = popupView.findViewById(R.id.ArcSettings)
        wallpaperHome.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SET_WALLPAPER)
                val chooser =
                    Intent.createChooser(intent, requireContext().getString(R.string.select_wallpaper))
                requireContext().startActivity(chooser)
                // Dismiss runs only when startActivity did not throw, so on failure the popup
                // stays open and the stack trace is printed.
                popupWindow.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        launcherSettingsButton.setOnClickListener {
            // launch Settings
            try {
                val launcherSettingsIntent = Intent(requireContext(), ArcSettings::class.java)
                requireContext().startActivity(launcherSettingsIntent)
                popupWindow.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        // Set size explicitly
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Outside touches and the back key close the popup, since it is both focusable and
        // outside-touchable.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // Show at location
        popupWindow.showAtLocation(homeMain, Gravity.NO_GRAVITY, x, (y - 200))

        popupView.setOnClickListener {
            // dismiss when the popup itself is tapped
            popupWindow.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }



}
