/*
 * Supplies a RecyclerView with a grid of identical placeholder cells whose count is the column
 * count times the row count, 25 by default from 5 by 5. Each cell inflates drawer_grid_items and
 * only gets the bg_round_red drawable; position is ignored. Changing the dimensions through
 * updateSpanSize resizes the list and rebinds every cell.
 */
package com.lanmedex.arclauncher.customization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lanmedex.arclauncher.R

class AdapterSettingsPopup : RecyclerView.Adapter<AdapterSettingsPopup.ViewHolder>() {

    private var numColumns = 5
    private var numRows = 5

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val myImageView: ImageView = itemView.findViewById(R.id.drawer_grid_item_image)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.drawer_grid_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.myImageView.setImageResource(R.drawable.bg_round_red)

    }

    override fun getItemCount(): Int {
        return numColumns * numRows
    }

    /**
     * Both values replace the stored ones and notifyDataSetChanged rebinds the whole grid, so 4
     * columns by 6 rows gives 24 cells; a zero in either argument leaves the grid empty.
     */
    fun updateSpanSize(numColumns: Int, numRows: Int) {
        this.numColumns = numColumns
        this.numRows = numRows
        notifyDataSetChanged()
    }
}
