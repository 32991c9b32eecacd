/*
 * Turns horizontal flings on a view into actions chosen in the settings. The init block feeds
 * every touch on the view to a GestureDetector built on the inner listener. onFling finds the
 * dominant axis, checks the thresholds and calls the left or right handler. That handler reads the
 * current label from SettingsViewModel and opens the notification shade, moves the pager to page
 * 1, or starts the dialer or messaging activity.
 */
package com.lanmedex.arclauncher.mainscreens.gesturehandles

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel

class DrawerGestureHandler(
    private val context: Context,
    private val view: View,
    private val settingsViewModel: SettingsViewModel,
) {
    private val gestureDetector = GestureDetector(context, GestureListener())

    init {
        // The detector's result is returned, so the view treats the event as consumed whenever the
        // detector does.
        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // A null first event counts as starting at coordinate 0. Example: e1 at x=50 and e2 at
            // x=300 give diffX 250, which is a rightward swipe.
            val diffY = e2.y - (e1?.y ?: 0f)
            val diffX = e2.x - (e1?.x ?: 0f)

            // A tie goes to the vertical branch. Distance in pixels and speed in pixels per second
            // must both exceed 100, so diffX 250 at 80 px/s does nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Horizontal swipe
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        // Swipe right
                        handleSwipeRight()
                    } else {
                        // Swipe left
                        handleSwipeLeft()
                    }
                }
            } else {
                // Vertical swipes are ignored
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                }
            }

            // Returns true whether or not a swipe matched, so every fling that reaches here counts
            // as handled.
            return true
        }


        /**
         * Returning true claims the gesture from its first event, which is needed for the detector
         * to report the fling later.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        private fun handleSwipeLeft() {
            // Labels with no branch do nothing.
            val gesture = settingsViewModel.gestureSwipeLeft.value.label
            when(gesture){
                "Show Notification" -> expandNotificationBar()
                "Sleep" -> {}
                "None" -> {}
                "Open Drawer" -> {settingsViewModel.updateViewPagerHandler(1)}
                "Open Dialer" -> { context.startActivity(Intent(Intent.ACTION_DIAL)) }
                "Open Messages" -> {
                    // ACTION_MAIN with the messaging category opens the default messaging app.
                    val smsIntent = Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_APP_MESSAGING)
                    }
                    context.startActivity(smsIntent)
                }
            }
        }

        private fun handleSwipeRight() {
            val gesture = settingsViewModel.gestureSwipeRight.value.label
            when(gesture){
                "Show Notification" -> expandNotificationBar()
                "Sleep" -> {}
                "None" -> {}
                "Open Drawer" -> {settingsViewModel.updateViewPagerHandler(1)}
                "Open Dialer" -> { context.startActivity(Intent(Intent.ACTION_DIAL)) }
                "Open Messages" -> {
                    val smsIntent = Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_APP_MESSAGING)
                    }
                    context.startActivity(smsIntent)
                }
            }
        }

        private fun startIntent(intent: Intent){
            context.startActivity(intent)
        }

        private fun expandNotificationBar() {
            try {
                // The !! throws if the service is absent. Any failure in the reflective lookup or
                // call ends up in the catch.
                val statusBarService = context.getSystemService("statusbar")!!
                val statusBarManager = Class.forName("android.app.StatusBarManager")
                val expandMethod = statusBarManager.getMethod("expandNotificationsPanel")
                expandMethod.invoke(statusBarService)
            } catch (e: Exception) {
                // The message is logged and also shown to the user as a short toast.
                val errorMessage = "Notification panel swipe down error: ${e.message}"
                Log.e("StatusBar", errorMessage)
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }

    }
}
