/*
 * Adapter for paged lists of DrawerApp items, which gives the pager a diff callback so that only
 * changed rows are rebound when a new page list arrives.
 */
package com.welvavik.labs.searchView.pagging

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.lanmedex.arclauncher.adapters.AppAdapter
import com.lanmedex.arclauncher.database.datatypes.DrawerApp

class AppPagingDataAdapter: PagingDataAdapter<DrawerApp, AppAdapter.AppViewHolder>(DIFF_CALLBACK) {



    companion object {
        private val DIFF_CALLBACK = object: DiffUtil.ItemCallback<DrawerApp> () {

            override fun areItemsTheSame(oldItem: DrawerApp, newItem: DrawerApp): Boolean {
                // Identity is the package name, so an app whose label or other fields change
                // counts as the same row updated, not as a removal plus an insert.
                return oldItem.packageName == newItem.packageName
            }

            // Every field is compared, so a change to any of them rebinds the item.
            override fun areContentsTheSame(oldItem: DrawerApp, newItem: DrawerApp): Boolean {
                return oldItem == newItem
            }


        }
    }

    override fun onBindViewHolder(holder: AppAdapter.AppViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AppAdapter.AppViewHolder {
        TODO("Not yet implemented")
    }
}
