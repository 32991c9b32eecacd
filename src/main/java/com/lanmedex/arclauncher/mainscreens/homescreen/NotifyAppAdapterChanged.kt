package com.lanmedex.arclauncher.mainscreens.homescreen

/**
 * Any emission, true or false, rebinds every app item.
 */
private fun Drawer.notifyAppAdapterChanged(it: Boolean) {
    appAdapter.notifyDataSetChanged()
}
