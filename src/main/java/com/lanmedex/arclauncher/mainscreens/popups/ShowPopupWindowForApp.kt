package com.lanmedex.arclauncher.mainscreens.popups

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import kotlinx.coroutines.launch

/**
 * Shows the dock popup for one app just above anchorView.
 */
fun showPopupWindowForApp(
    app: ArcApp,
    anchorView: View,
    sysApp: Boolean,
    context: Context,
    appViewModel: AppViewModel,
    lifecycleOwner: LifecycleOwner,
    onManageDock: () -> Unit
) {
    val inflater = LayoutInflater.from(context)

    val popupView = inflater.inflate(R.layout.popup_dock, null)

    // Focusable, so a tap outside or the back key dismisses the popup.
    val popupWindow = PopupWindow(
        popupView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    setupPopupWindow(popupWindow, popupView, app, sysApp, context, appViewModel, lifecycleOwner, onManageDock)
    showPopupAtLocation(popupWindow, anchorView)
}

private fun setupPopupWindow(
    popupWindow: PopupWindow, // the popup window
    popupView: View,  // the popup view
    app: ArcApp,
    sysApp: Boolean, // to check if system app
    context: Context,
    appViewModel: AppViewModel,
    lifecycleOwner: LifecycleOwner,
    onManageDock: () -> Unit
) {
    val btnAppInfo = popupView.findViewById<View>(R.id.btn_appInfo)

    // Setup remove from dock button
    val btnRemoveFromDock = popupView.findViewById<View>(R.id.btn_removeFromDock)
    btnRemoveFromDock.setOnClickListener {
        // Runs in the owner's lifecycle scope. The popup closes at once, without waiting for the
        // removal.
        lifecycleOwner.lifecycleScope.launch {
            appViewModel.removeFromDock(app.packageName)
        }

        popupWindow.dismiss()
    }

    // Setup uninstall button (only for non-system apps)
    if (!sysApp) {
        val btnUninstall = popupView.findViewById<View>(R.id.btn_uninstall)
        btnUninstall.visibility = View.VISIBLE
        btnUninstall.setOnClickListener {
            // Start the uninstall process for this package
            val packageName = app.packageName
            val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
            // Both this intent and the app info settings intent take the package as a "package:"
            // URI.
            intent.data = Uri.parse("package:$packageName")
            context.startActivity(intent)
            popupWindow.dismiss()
        }
    }

    // Setup manage dock button
    val btnManageDock = popupView.findViewById<View>(R.id.btn_manageDock)
    btnAppInfo.setOnClickListener {
        // Open the Android app info page for this package
        val packageName = app.packageName
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        context.startActivity(intent)
        popupWindow.dismiss()
    }

    // Closes the popup and opens the dock editor.
    btnManageDock.setOnClickListener {
        popupWindow.dismiss()
        onManageDock()
    }
}

/**
 * Shows the popup window at the appropriate location relative to the anchor view
 */
private fun showPopupAtLocation(popupWindow: PopupWindow, anchorView: View) {
    val location = IntArray(2)
    anchorView.getLocationOnScreen(location)

    // Calculate popup position (show above the anchor view)
    popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val popupHeight = popupWindow.contentView.measuredHeight

    val x = location[0]  // Align with the anchor's left edge
    // For example, an anchor top at 1500 and a popup height of 300 give 1200. With an anchor at
    // 100, y clamps to 0 and the popup overlaps the anchor.
    val y = (location[1] - popupHeight).coerceAtLeast(0)  // Show above, but not off-screen

    // Add some elevation for shadow effect
    popupWindow.elevation = 10f

    popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
}
