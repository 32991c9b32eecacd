/*
 * Shows dock apps as RecyclerView items, loading each icon with Coil and sizing the icon and label
 * from the settings view model when the item is bound. A tap or long press on the icon plays a
 * short scale pop and then passes the app to the OnAppClick callback; a long press also passes the
 * icon view. Diffing keys items by package name and rebinds when any field differs. Callers can
 * read an item back by position through getAppAtPosition.
 */
package com.lanmedex.arclauncher.adapters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import com.lanmedex.arclauncher.interfaces.OnAppClick

class DockAdapter(
    private val context: Context,
    private val onAppClick: OnAppClick,
    private val userPreferences: SettingsViewModel
) :
    ListAdapter<ArcApp, DockAdapter.DockViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ArcApp>() {
            override fun areItemsTheSame(oldItem: ArcApp, newItem: ArcApp): Boolean {
                return oldItem.packageName == newItem.packageName
            }

            // Every field is compared, so a moved, relabelled or re-iconed app is rebound.
            override fun areContentsTheSame(oldItem: ArcApp, newItem: ArcApp): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class DockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appName: TextView = itemView.findViewById(R.id.app_name_dock)
        val appIcon: ImageView = itemView.findViewById(R.id.app_icon_dock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DockViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dock_app, parent, false)
        return DockViewHolder(v)
    }

    private fun byteArrayToDrawable(byteArray: ByteArray): Drawable {
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        return BitmapDrawable(context.resources, bitmap)
    }

    override fun onBindViewHolder(holder: DockViewHolder, position: Int) {
        val arcApp = getItem(position) // Exposed by ListAdapter

        holder.appIcon.load(arcApp.icon)
        // Both branches are set because a recycled holder may still carry the other state.
        if (!userPreferences.dockLabel.value) {
            holder.appName.visibility = View.GONE
        } else {
            holder.appName.visibility = View.VISIBLE
        }
        holder.appName.text = arcApp.label
        // iconSize is applied as pixels to both sides, giving a square icon.
        holder.appIcon.updateLayoutParams<ViewGroup.LayoutParams> {
            width = userPreferences.iconSize.value
            height = userPreferences.iconSize.value
        }
        holder.appName.textSize = userPreferences.textSize.value

        // The listeners sit on the icon, not the whole item, so only the icon responds; the pop is
        // started before the callback runs.
        holder.appIcon.setOnClickListener {
            animatePop(holder.appIcon)
            onAppClick.onClick(arcApp)
        }
        holder.appIcon.setOnLongClickListener {
            animatePop(holder.appIcon)
            onAppClick.onLongPress(arcApp, holder.appIcon)
            // True consumes the long press, so no tap follows.
            true
        }
    }

    /**
     * Scales to 1.1 over 100 ms, then back to 1.0 over 100 ms, 200 ms in all. Each animator has
     * only an end value, so it starts from the view's current scale, and a pop begun mid-pop grows
     * from wherever the last one left off.
     */
    private fun animatePop(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f)
        val scaleBackX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f)
        val scaleBackY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f)

        scaleX.duration = 100
        scaleY.duration = 100
        scaleBackX.duration = 100
        scaleBackY.duration = 100

        val scale = AnimatorSet()
        scale.play(scaleX).with(scaleY)

        val scaleBack = AnimatorSet()
        scaleBack.play(scaleBackX).with(scaleBackY)

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(scale, scaleBack)
        animatorSet.start()
    }

    /**
     * Position must be within the current list, because getItem reads it directly.
     */
    fun getAppAtPosition(position: Int): ArcApp {
        return getItem(position)
    }

}
