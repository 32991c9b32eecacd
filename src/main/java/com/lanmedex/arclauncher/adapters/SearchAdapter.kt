/*
 * Shows search results in a plain RecyclerView adapter over a list that is replaced wholesale.
 * refreshAppList swaps the list and redraws every row without diffing. Binding follows the recent
 * list, with a Coil icon and settings-driven sizes and colors, but the whole row takes click and
 * long press, and the first row is outlined as the selection.
 */
package com.lanmedex.arclauncher.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.interfaces.OnDrawerAppClick

class SearchAdapter(
    private val context: Context,
    private var apps: List<ArcApp>,
    private val onAppClick: OnDrawerAppClick,
    private val userPreferences: SettingsViewModel
) : RecyclerView.Adapter<SearchAdapter.AppViewHolder>() {

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.app_icon)
        val appName: TextView = itemView.findViewById(R.id.app_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // Inflates with the constructor's context rather than the parent's.
        val view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        // The list is read at bind time, so it must be the same one getItemCount reported.
        val app = apps[position]
        Coil.imageLoader(holder.appIcon.context).enqueue(
            ImageRequest.Builder(holder.appIcon.context).data(app.icon).target(holder.appIcon).build()
        )
        holder.appName.text = app.label

        holder.itemView.setOnClickListener {
            onAppClick.onClick(app)
        }

        holder.itemView.setOnLongClickListener {
            // The whole row is passed as the view for the long press.
            onAppClick.onLongPress(app, holder.itemView)
            true
        }

        // Set layout parameters for the ImageView
        val layoutParams = holder.appIcon.layoutParams
        layoutParams.width = userPreferences.iconSize.value
        layoutParams.height = userPreferences.iconSize.value
        holder.appIcon.layoutParams = layoutParams

        holder.appName.textSize = userPreferences.textSize.value

        val textColor = userPreferences.textColor.value
        if (textColor != null) {
            holder.appName.setTextColor(textColor.color)
            // An opacity of 50 becomes an alpha of 0.5; with no color set, the previous bind's
            // values remain.
            holder.appName.alpha = (textColor.opacity).toFloat() / 100
        }
        // Only the first result gets the selection outline; a reused holder loses it.
        if (position == 0) {
            holder.itemView.setBackgroundResource(R.drawable.outline_selection)
        } else {
            holder.itemView.background = null
        }
    }

    override fun getItemCount(): Int = apps.size

    fun resetAdapter() {
    }

    fun refreshAppList(newApps: List<ArcApp>) {
        // Every row is rebound, so the outline moves to whatever result is now first.
        apps = newApps
        notifyDataSetChanged()
    }

    /**
     * Reads the list currently held; a position outside it gives null.
     */
    fun getAppAtPosition(position: Int): ArcApp? {
        // With an empty list, position 0 gives null instead of throwing.
        return apps.getOrNull(position)
    }
}
