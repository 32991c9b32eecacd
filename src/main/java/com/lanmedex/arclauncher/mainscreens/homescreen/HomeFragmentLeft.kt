package com.lanmedex.arclauncher.mainscreens.homescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanmedex.arclauncher.R

/**
 * The home page's left side page. Swiping onto it runs the swipe gesture, after which the pager
 * returns to the main page.
 */
class HomeFragmentLeft : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.home_fragment_left, container, false)
}
