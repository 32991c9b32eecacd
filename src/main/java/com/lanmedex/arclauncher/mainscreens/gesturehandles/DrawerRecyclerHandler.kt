package com.lanmedex.arclauncher.mainscreens.gesturehandles

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class DrawerRecyclerHandler(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val isRecyclerViewAtTop: () -> Boolean
) {
    // Create a gesture detector so we can distinguish between vertical and horizontal scrolls
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Override onDown so we catch the touches
        override fun onDown(e: MotionEvent): Boolean {
            // Disallow interception of touch events by the parent at the start of a gesture
            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            // Claims every gesture for the list at touch-down; onScroll may hand it back to the
            // parent later.
            return super.onDown(e)
        }

        // Override onScroll so we can check whether we are scrolling horizontally
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX and distanceY are the previous minus the current position, so a positive
            // distanceY means the finger moved up.
            if (abs(distanceX) > abs(distanceY)) {
                // horizontal scroll: let the parent handle the event
                recyclerView.parent.requestDisallowInterceptTouchEvent(false)
            } else if (abs(distanceY) > 10) { // vertical scroll beyond a small threshold

                if (distanceY > 0) { // scrolling down the list: keep the event in the list
                    recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // scrolling up: hand the event to the parent only at the top of the list
                    if (isRecyclerViewAtTop()) {
                        // Only at the top of the list does a downward finger drag let the parent
                        // take over.
                        recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    })

    // set our OnItemTouchListener
    init {
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // on interception we send our events to our GestureDetector
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                // Only observes events; returning false leaves scrolling to the RecyclerView
                // itself.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }
        })
    }
}
