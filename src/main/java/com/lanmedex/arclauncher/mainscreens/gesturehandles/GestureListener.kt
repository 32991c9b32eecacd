/*
 * Recognises vertical flings of more than 100 pixels at more than 100 pixels per second and
 * reports the direction in a toast. onFling returns true only when a swipe was recognised, and
 * false otherwise, so other handling can take the event.
 */
package com.lanmedex.arclauncher.mainscreens.gesturehandles

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import kotlin.math.abs

class GestureListener(
    private val context: Context,
    private val view: View
) {
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            val y1 = e1?.y ?: 0f
            val y2 = e2.y
            // Example: a start y of 200 and an end y of 500 give -300, which is a downward swipe
            // and calls onSwipeBottom.
            val distanceY = y1 - y2

            try {
                if (abs(distanceY) > 100 && abs(velocityY) > 100) {
                    if (distanceY > 0) {
                        onSwipeTop()
                    } else {
                        onSwipeBottom()
                    }
                    result = true
                }
            } catch (exception: Exception) {
            }
            // Stays false if the thresholds are not met or if a toast call throws, because the
            // catch swallows the exception before result is set.
            return result
        }
    }

    private fun onSwipeTop() {
        Toast.makeText(context, "Swipe up", Toast.LENGTH_SHORT).show()
    }

    private fun onSwipeBottom() {
        Toast.makeText(context, "Swipe down", Toast.LENGTH_SHORT).show()
    }

}
