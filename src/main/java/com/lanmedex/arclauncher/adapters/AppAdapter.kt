/*
 * Shows drawer apps as RecyclerView rows, each with a Coil-loaded icon and a label styled from the
 * settings view model. Settings are read only when a row is bound, so a changed setting reaches a
 * row only once it is rebound. A tap or long press hands the bound app to the OnDrawerAppClick
 * callback; a long press also passes the row view.
 */
package com.lanmedex.arclauncher.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.interfaces.OnDrawerAppClick

class AppAdapter(
    private val context: Context,
    private val onDrawerAppClick: OnDrawerAppClick,
    private val userPreferences: SettingsViewModel
) : ListAdapter<ArcApp, AppAdapter.AppViewHolder>(AppComparator) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false)
        return AppViewHolder(v)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val arcApp = getItem(position) ?: return

        // Load the app icon bitmap
        holder.appIcon.load(arcApp.icon)
        holder.appName.text = arcApp.label
        holder.itemView.setOnClickListener { onDrawerAppClick.onClick(arcApp) }
        // Returning true consumes the long press, so the tap listener does not also fire.
        holder.itemView.setOnLongClickListener {
            onDrawerAppClick.onLongPress(arcApp, holder.itemView)
            true
        }

        // The same iconSize value sets both sides in pixels, so the icon is square.
        holder.appIcon.updateLayoutParams<ViewGroup.LayoutParams> {
            width = userPreferences.iconSize.value
            height = userPreferences.iconSize.value
        }

        // The setter reads this value as scaled pixels.
        holder.appName.textSize = userPreferences.textSize.value
        // Opacity is a percentage, so 75 gives alpha 0.75; with no colour set, a recycled row
        // keeps whatever colour it had before.
        userPreferences.textColor.value?.let {
            holder.appName.setTextColor(it.color)
            holder.appName.alpha = it.opacity / 100f
        }


        // The label shows only while oneSwipeAppOpen is on; otherwise it takes no space.
        holder.appName.visibility =
            if (userPreferences.oneSwipeAppOpen.value) View.VISIBLE else View.GONE
    }


    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.app_icon)
        val appName: TextView = itemView.findViewById(R.id.app_name)
    }

    object AppComparator : DiffUtil.ItemCallback<ArcApp>() {
        override fun areItemsTheSame(oldItem: ArcApp, newItem: ArcApp): Boolean {
            return oldItem.packageName == newItem.packageName
        }

        /**
         * Same test as above, so two entries with equal package names count as unchanged and the
         * row is not rebound.
         */
        override fun areContentsTheSame(oldItem: ArcApp, newItem: ArcApp): Boolean {
            return oldItem.packageName == newItem.packageName
        }
    }
}
