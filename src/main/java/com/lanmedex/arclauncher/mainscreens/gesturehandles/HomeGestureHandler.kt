/*
 * Turns touches on one home-screen view into gestures: the init block forwards every touch event
 * of that view to a GestureDetector driven by the inner listener. A long press is handed to the
 * outer onLongPress, which builds a popup at the finger's screen position with buttons for picking
 * a wallpaper or opening ArcSettings. Flings are sorted into horizontal or vertical movement by
 * comparing the distance travelled on each axis and checking it against fixed distance and
 * velocity thresholds.
 */
package com.lanmedex.arclauncher.mainscreens.gesturehandles

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.Toast
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.arcSettings.ArcSettings
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import java.lang.reflect.Method
import kotlin.math.abs

class HomeGestureHandler(private val context: Context, private val view: View, private val settingsViewModel: SettingsViewModel, onLongPressOpenSetting: () -> Unit) {

    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    init {
        // Set the OnTouchListener on the view to pass touch events to the GestureDetector.
        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }



    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * Returning true here is what lets the detector go on to report long presses and flings
         * for the same gesture; returning false would drop the rest of it.
         */
        override fun onDown(event: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) = this@HomeGestureHandler.onLongPress(e)

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // If the start event is null, the start point counts as 0, so the difference is just
            // the end coordinate.
            val diffY = e2.y - (e1?.y ?: 0f)
            val diffX = e2.x - (e1?.x ?: 0f)

            // The axis with more travel decides the direction; for example dx 150, dy 40 and
            // velocityX 300 passes both thresholds of 100 as a horizontal swipe.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {

                }
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // Swipe Up or Down detected
            }
            return true
        }


        private fun startIntent(intent: Intent) {
            context.startActivity(intent)
        }

        private fun expandNotificationBar() {
            try {
                // The status bar service is reached through reflection; any failure, including a
                // null service hitting the !! assertion, is logged and shown as a toast.
                val service = context.getSystemService("statusbar")!!
                val expand: Method = Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel")
                expand.invoke(service)
            } catch (e: Exception) {
                val errorMessage = "Notification panel swipe down error: ${e.message}"
                Log.e("StatusBar", errorMessage)
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }



    }

    private fun onLongPress(e: MotionEvent) {
        val rootView = view.rootView

        val popupX = e.rawX.toInt()
        val popupY = e.rawY.toInt()

        val popupWindow = PopupWindow(context)
        popupWindow.setBackgroundDrawable(null)

        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_layout, null)
        popupWindow.contentView = popupView

        val optionWallpaper = popupView.findViewById<ImageButton>(R.id.wallpaper)
        optionWallpaper.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SET_WALLPAPER)
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_wallpaper)))
                // Dismissal comes only after a successful start, so if starting fails the popup
                // stays open.
                popupWindow.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val optionSettings = popupView.findViewById<ImageButton>(R.id.ArcSettings)
        optionSettings.setOnClickListener {
            try {
                val settingsIntent = Intent(context, ArcSettings::class.java)
                context.startActivity(settingsIntent)
                popupWindow.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        popupWindow.width = LayoutParams.WRAP_CONTENT
        popupWindow.height = LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Gravity 0 positions the popup by raw screen offsets, lifted 200 pixels above the touch:
        // a press at rawY 900 puts its top at 700.
        popupWindow.showAtLocation(rootView, 0, popupX, popupY - 200)

        popupView.setOnClickListener { popupWindow.dismiss() }
    }


}
