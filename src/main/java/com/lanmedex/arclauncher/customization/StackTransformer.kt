package com.lanmedex.arclauncher.customization

import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class StackTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        // Later blocks overwrite earlier ones, so the order of these checks decides the final
        // values.
        view.alpha = 0f

        // Pages within one position of the center are visible and reset
        if (position >= -1 && position <= 1) {
            view.alpha = 1f
            view.translationY = 0f
            ViewCompat.setTranslationZ(view, 0f)
        } else {
            view.alpha = 0f
        }

        // Make sure the swiping page doesn't cover the hidden layer
        if (position <= 0) {
            // Fades four times faster than the swipe: position -0.1 gives alpha 0.6, and the page
            // is invisible by -0.25.
            view.alpha = 1 - abs(position) * 4
            view.translationY = -position * view.height // Move the top layer up as it is being swiped
            ViewCompat.setTranslationZ(view, -1f) // The top layer should be below the hidden layer
        }

        // Only apply slide effect when swiping up from the current page
        if (position < 0) {
            // Combined with the shift above, the net move is -position × height × 0.7. For
            // example, -0.5 on a 1000 px page gives 350 px.
            view.translationY = view.translationY + (position * view.height * SWIPE_UP_FACTOR) // The factor determines the speed of the swipe-up effect
        }


    }

    companion object {
        private const val SWIPE_UP_FACTOR =
            0.3f // Adjust this value to control the scale of the swipe-up effect
    }

}
