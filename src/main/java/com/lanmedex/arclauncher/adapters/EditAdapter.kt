/*
 * Lists drawer apps for editing from a mutable list that callers replace or change by position,
 * each change notifying the RecyclerView. A long press starts a drag carrying the app as Gson JSON
 * in plain-text ClipData, with the pressed view as local state. While the drag runs, the view
 * shrinks and hides; each item's drag listener restores it when the drag ends.
 */
package com.lanmedex.arclauncher.adapters

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.database.datatypes.DrawerApp
import com.google.gson.Gson

/**
 * refreshAppList and the add and remove methods change apps in place, so the list passed in is the
 * one edited.
 */
class EditAdapter(
    private val context: Context,
    var apps: MutableList<DrawerApp>
) :
    RecyclerView.Adapter<EditAdapter.AppViewHolder>() {
    inner class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.app_icon_dock)
        val appName: TextView = itemView.findViewById(R.id.app_name_dock)
        // One per holder, so a rebind during a drag still cancels the pending hide.
        val hide = Runnable { itemView.visibility = View.INVISIBLE }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_dock_app, parent, false)
        return AppViewHolder(v)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val appInfo = apps[position]
        holder.appName.text = appInfo.label
        holder.appIcon.load(appInfo.icon)

        holder.itemView.setOnLongClickListener {
            val json = Gson().toJson(appInfo)
            val item = ClipData.Item(json)
            val dragData = ClipData(
                "drag-App", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), item
            )

            val myShadow = View.DragShadowBuilder(it)
            // Flags 0 keep the drag inside this app; if the drag does not start, the view stays as
            // it is.
            if (it.startDragAndDrop(dragData, myShadow, it, 0)) {
                // Shrinks to 0.7 scale, then hides once the 150 ms animation has finished, unless
                // the drag has ended by then.
                it.animate().scaleX(0.7f).scaleY(0.7f).setDuration(150).start()
                it.postDelayed(holder.hide, 150)
            }
            true
        }

        holder.itemView.setOnDragListener { v, event ->
            when (event.action) {
                // Returning true signals that this view wants the rest of this drag's events,
                // including the end.
                DragEvent.ACTION_DRAG_STARTED -> {
                    true
                }

                // Cancels a pending hide if the drag ends within 150 ms, then restores scale and
                // visibility.
                DragEvent.ACTION_DRAG_ENDED -> {
                    v.removeCallbacks(holder.hide)
                    v.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                    v.visibility = View.VISIBLE
                    true
                }

                else -> false
            }
        }
    }

    override fun getItemCount() = apps.size

    private fun byteArrayToDrawable(byteArray: ByteArray): Drawable {
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Clears and refills the list in place, then rebinds every row.
     */
    fun refreshAppList(newApps: List<DrawerApp>) {
        apps.clear()
        apps.addAll(newApps)
        notifyDataSetChanged()
    }

    fun getAppAtPosition(position: Int): DrawerApp {
        return apps[position]
    }

    /**
     * Position must be a valid index, because removeAt throws otherwise.
     */
    fun removeAppAtPosition(position: Int) {
        apps.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Position may equal the size, which appends the app.
     */
    fun addAppAtPosition(position: Int, appInfo: DrawerApp) {
        apps.add(position, appInfo)
        notifyItemInserted(position)
    }

}
