/*
 * Supplies the four settings fragments to ArcSettings's ViewPager2 by position; getItemCount must
 * equal the branches in createFragment, and the activity's tab icon and title lookups follow this
 * same order.
 */
package com.lanmedex.arclauncher.arcSettings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ArcViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment = when(position){
        0 -> SettingsFragmentHome()
        1 -> SettingsFragmentDrawer()
        2 -> SettingsFragmentGesture()
        3 -> SettingsFragmentAbout()
        else -> throw IllegalStateException("Invalid position $position")
    }

    override fun getItemCount(): Int = 4
}
