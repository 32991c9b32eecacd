package com.lanmedex.arclauncher.mainscreens.homescreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HorizontalViewAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
    
    /**
     * Position 0 is left, 1 is main, 2 is right. Each createFragment call makes a new instance,
     * as FragmentStateAdapter requires.
     */
    private val fragmentList: List<() -> Fragment> = listOf(
        ::HomeFragmentLeft,
        ::HomeFragmentMain,
        ::HomeFragmentRight
    )

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]()
    }
}
