/*
 * Reads one gesture row per fixed gestureType string as a Flow, which emits null while no such row
 * exists. LIMIT 1 picks a single row if several share a type. insertGesture uses REPLACE, so a row
 * with an existing primary key is overwritten.
 */
package com.lanmedex.arclauncher.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lanmedex.arclauncher.database.datatypes.ArcGesture

import kotlinx.coroutines.flow.Flow

@Dao
interface GestureDao {

    @Query("SELECT * FROM gestures_table WHERE gestureType = 'one_finger_swipe_up' LIMIT 1")
    fun getSwipeUpGesture(): Flow<ArcGesture?>

    @Query("SELECT * FROM gestures_table WHERE gestureType = 'one_finger_swipe_left' LIMIT 1")
    fun getSwipeLeftGesture(): Flow<ArcGesture?>

    @Query("SELECT * FROM gestures_table WHERE gestureType = 'one_finger_swipe_right' LIMIT 1")
    fun getSwipeRightGesture(): Flow<ArcGesture?>

    @Query("SELECT * FROM gestures_table WHERE gestureType = 'one_finger_swipe_down' LIMIT 1")
    fun getSwipeDownGesture(): Flow<ArcGesture?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGesture(gesture: ArcGesture)
}
