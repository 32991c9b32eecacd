/*
 * Records in one process-wide flag whether a finger is down on an attached view, so that other
 * code can poll isTouching. Attaching installs a touch listener at once and installs an equal one
 * again after the first layout pass.
 */
package com.lanmedex.arclauncher.touchtracker

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

object TouchTracker {
    private var touching = false

    fun isTouching(): Boolean {
        return touching
    }

    fun attachToView(view: View) {
        // Track touch state on the view
        view.setOnTouchListener { _, motionEvent ->
            touching = motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE
            // Returning true consumes each event; an UP or CANCEL event sets the flag back to
            // false.
            true
        }

        // Re-attach the touch listener once, after the first layout pass
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    view.setOnTouchListener { _, motionEvent ->
                        touching = motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE
                        true
                    }
                }
            }
        )
    }
}
