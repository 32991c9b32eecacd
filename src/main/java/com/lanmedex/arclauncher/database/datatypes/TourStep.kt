/*
 * Plain holder for one tour step's title, description and image, not stored by Room.
 */
package com.lanmedex.arclauncher.database.datatypes

data class TourStep(
    val title: String,
    val description: String,
    val imageResource: Int
)
