/*
 * Shifts each page against its pager offset, so position 0.5 at width 1080 gives translationX
 * -540.
 */
package com.lanmedex.arclauncher.mainscreens.gesturehandles

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class SwipePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
    }

}
