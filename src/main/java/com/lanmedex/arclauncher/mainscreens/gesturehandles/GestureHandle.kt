/*
 * Detects vertical flings and shows a toast naming the direction. onFling subtracts the end y from
 * the start y, so a positive value means the finger moved up. Both that distance and the vertical
 * speed must exceed 100. onDown returns true so a detector using this listener keeps tracking the
 * gesture.
 */
package com.lanmedex.arclauncher.mainscreens.gesturehandles

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import kotlin.math.abs

class GestureHandle(
    private val context: Context,
    private val view: View
) {
    private var gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val y1 = e1?.y ?: 0f
            val y2 = e2.y
            // Example: a start y of 600 and an end y of 400 give 200, which calls onSwipeTop. A
            // missing first event counts as y 0.
            val distanceY = y1 - y2

            try {
                if (abs(distanceY) > 100 && abs(velocityY) > 100) {
                    if (distanceY > 0) {
                        onSwipeTop()
                    } else {
                        onSwipeBottom()

                    }
                    return true
                }
            } catch (exception: Exception) {
            }

            return false
        }


    }

    private fun onSwipeTop() {
        Toast.makeText(context, "swipe top", Toast.LENGTH_SHORT).show()
    }

    private fun onSwipeBottom() {
        Toast.makeText(context, "swipe bottom", Toast.LENGTH_SHORT).show()
    }
}
