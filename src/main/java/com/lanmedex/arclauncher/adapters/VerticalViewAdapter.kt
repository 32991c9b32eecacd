/*
 * Supplies a fixed pair of full-screen pages to a RecyclerView. getItemViewType maps position 0 to
 * the home type and 1 to the drawer type, and onCreateViewHolder turns that type into a Home or
 * Drawer holder built from its inflated binding plus the view models, lifecycle owner and
 * activity. Binding does no per-position work, so each holder must be set up by its constructor.
 */
package com.lanmedex.arclauncher.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel
import com.lanmedex.arclauncher.database.viewmodels.SharedViewModel
import com.lanmedex.arclauncher.databinding.DrawerPageBinding
import com.lanmedex.arclauncher.databinding.HomePageBinding
import com.lanmedex.arclauncher.mainscreens.homescreen.Drawer
import com.lanmedex.arclauncher.mainscreens.homescreen.Home

class VerticalViewAdapter(
    private val settingsViewModel: SettingsViewModel,
    private val sharedViewModel: SharedViewModel,
    private val appViewModel: AppViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val context: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder must both use this same pair of values.
     */
    private val VIEW_TYPE_HOME = 0
    private val VIEW_TYPE_DRAWER = 1
    var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_HOME -> {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val binding = HomePageBinding.inflate(layoutInflater, parent, false)
                Home(binding, settingsViewModel, sharedViewModel, appViewModel, lifecycleOwner, context)
            }
            VIEW_TYPE_DRAWER -> {
                val binding = DrawerPageBinding.inflate(layoutInflater, parent, false)
                // Unlike Home, Drawer is given no sharedViewModel.
                Drawer(binding, settingsViewModel, appViewModel, lifecycleOwner, context)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }



    /**
     * Both branches are empty, so a recycled holder keeps the state its constructor set up.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_HOME -> {
            }
            VIEW_TYPE_DRAWER -> {
            }
        }
    }

    /**
     * Any position other than 0 or 1 throws, which holds only while getItemCount returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HOME
            1 -> VIEW_TYPE_DRAWER
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

}
