/*
 * Shows apps as icon-and-label rows in a list adapter that diffs each submitted list against the
 * previous one, so only changed rows are rebound. Each bind loads the icon asynchronously with
 * Coil, then applies icon size, text size and text color read from the settings view model at that
 * moment, so a settings change appears only on rows bound after it. Taps and long presses on the
 * icon go to the OnDrawerAppClick callback.
 */
package com.lanmedex.arclauncher.adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.database.datatypes.ArcApp
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.interfaces.OnDrawerAppClick

class RecentAdapter(
    private val context: Context,
    private val onAppClick: OnDrawerAppClick,
    private val userPreferences: SettingsViewModel
) : ListAdapter<ArcApp, RecentAdapter.RecentViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ArcApp>() {
            // Identity is the package name alone, so two entries with the same package are treated
            // as the same item for move and change animations.
            override fun areItemsTheSame(oldItem: ArcApp, newItem: ArcApp): Boolean =
                oldItem.packageName == newItem.packageName

            // Contents compare every field, so a label or icon change in the same package
            // rebinds that row.
            override fun areContentsTheSame(oldItem: ArcApp, newItem: ArcApp): Boolean =
                oldItem == newItem
        }
    }

    inner class RecentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appName: TextView = itemView.findViewById(R.id.app_name)
        val appIcon: ImageView = itemView.findViewById(R.id.app_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app, parent, false)
        return RecentViewHolder(view)
    }

    private fun byteArrayToDrawable(byteArray: ByteArray): Drawable {
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        return BitmapDrawable(context.resources, bitmap)
    }

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val app = getItem(position)

        // Targeting the ImageView lets Coil replace any earlier request on a recycled holder, so a
        // late load cannot put the previous app's icon on this row.
        Coil.imageLoader(holder.appIcon.context).enqueue(
            ImageRequest.Builder(holder.appIcon.context).data(app.icon).target(holder.appIcon).build()
        )
        holder.appName.text = app.label

        // Set layout parameters for the ImageView
        val layoutParams = holder.appIcon.layoutParams
        // The same value is used as pixels for both sides, giving a square icon; an iconSize of 96
        // gives a 96 by 96 pixel icon.
        layoutParams.width = userPreferences.iconSize.value
        layoutParams.height = userPreferences.iconSize.value
        // Assigning the params back triggers a new layout; changing the fields alone would not
        // resize the view.
        holder.appIcon.layoutParams = layoutParams

        // TextView reads this value in sp.
        holder.appName.textSize = userPreferences.textSize.value

        // Handle click and long-click listeners
        holder.appIcon.setOnClickListener { onAppClick.onClick(app) }
        // Returning true consumes the long press, so the click listener does not also fire.
        holder.appIcon.setOnLongClickListener {
            onAppClick.onLongPress(app, holder.appIcon)
            true
        }

        val textColor = userPreferences.textColor.value
        // When no color is set, the color and alpha from the holder's last bind stay in place. An
        // opacity of 80 becomes an alpha of 0.8.
        if (textColor != null) {
            holder.appName.setTextColor(textColor.color)
            holder.appName.alpha = (textColor.opacity).toFloat() / 100
        }
    }

    /**
     * The position must lie inside the current list, otherwise getItem throws.
     */
    fun getAppAtPosition(position: Int): ArcApp {
        return getItem(position)
    }
}
