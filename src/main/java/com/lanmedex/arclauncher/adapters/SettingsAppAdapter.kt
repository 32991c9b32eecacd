/*
 * Shows a list of apps in a RecyclerView, with each row's icon loaded through Coil and its label
 * set as text. Each row is styled from the preferences in SettingsViewModel. ListAdapter compares
 * each newly submitted list against the old one using DIFF_CALLBACK. Each view holder subscribes
 * to the icon size, text size and text color flows when it is created, so its row restyles
 * whenever a preference changes. bind also applies the current icon and text sizes directly.
 */
package com.lanmedex.arclauncher.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.datatypes.TextColor
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SettingsAppAdapter(private val context: Context, val userPreferences: SettingsViewModel, private val scope: LifecycleCoroutineScope) : ListAdapter<ArcApp, SettingsAppAdapter.SettingsAppViewHolder>(
    DIFF_CALLBACK
)  {

    /**
     * Each holder launches three collectors in the adapter's scope, one per preference flow. Their
     * lifetime follows that scope, not the binding of a particular item.
     */
    inner class SettingsAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val appName: TextView = itemView.findViewById(R.id.app_name)
        private val appIcon: ImageView = itemView.findViewById(R.id.app_icon)

        init {
            // Keep the item's appearance in sync with the user's preferences
            scope.launch {
                userPreferences.iconSize.collectLatest {value ->
                    updateIconSize(value)
                }
            }
            scope.launch {
                userPreferences.textSize.collectLatest {value ->
                    updateTextSize(value)
                }
            }
            scope.launch{
                userPreferences.textColor.collectLatest{color->
                    color?.let {
                        updateTextColor(it)
                    }
                }
            }
        }


        internal fun updateIconSize(size: Int) {
            // Sizes are in pixels; for example, 80 makes the icon 80 by 80. Assigning layoutParams
            // back requests a new layout so the change is shown.
            val layoutParams = appIcon.layoutParams
            layoutParams.width = size
            layoutParams.height = size
            appIcon.layoutParams = layoutParams
        }

        internal fun updateTextSize(size:Float){
            // setTextSize with a plain float treats the value as scaled pixels (sp).
            appName.setTextSize(size)
        }

        internal fun updateTextColor(color:TextColor){
            appName.setTextColor(color.color)
            // Opacity is read as a percentage: 50 becomes alpha 0.5.
            appName.alpha = color.opacity / 100.0f
        }

        fun bind(arcApp: ArcApp) {
            val imageLoader = Coil.imageLoader(appIcon.context)
            val request = ImageRequest.Builder(appIcon.context)
                .data(arcApp.icon)
                .target(appIcon)
                .build()
            // Loading is asynchronous, so the icon appears only once Coil finishes.
            imageLoader.enqueue(request)
            appName.setText(arcApp.label)
            // Reading the current values lets a reused row show the right sizes straight away.
            updateIconSize(userPreferences.iconSize.value)
            updateTextSize(userPreferences.textSize.value)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsAppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        return SettingsAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsAppViewHolder, position: Int) {
        val appShortcut = getItem(position)
        holder.bind(appShortcut)
    }
    companion object {

        private const val DEFAULT_ICON_SIZE = 80
        private const val DEFAULT_TEXT_SIZE = 4.0f


        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ArcApp> = object : DiffUtil.ItemCallback<ArcApp>() {
            // Rows are matched by package name, so an app keeps its row even when its label or
            // icon changes.
            override fun areItemsTheSame(oldItem: ArcApp, newItem: ArcApp): Boolean {
                return oldItem.packageName == newItem.packageName
            }

            override fun areContentsTheSame(oldItem: ArcApp, newItem: ArcApp): Boolean {
                // Contents are compared with ArcApp's own equality.
                return oldItem == newItem
            }
        }
    }

}
