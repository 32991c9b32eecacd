/*
 * Thin getters and setters over Compose state holders, so callers read and write the popup's
 * values through named functions instead of .value. A read made during composition subscribes the
 * caller, and a later set recomposes those readers. Readers take read-only State, while setters
 * need MutableState or MutableFloatState.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.lanmedex.arclauncher.database.datatypes.DrawerBg

// Reads and writes of the drawer-colour popup's hoisted state.

fun readDrawerBg(state: State<DrawerBg?>): DrawerBg? = state.value
fun readIsImage(state: State<Boolean>): Boolean = state.value
fun readIsBlur(state: State<Boolean>): Boolean = state.value
fun readSelectedImage(state: State<Bitmap?>): Bitmap? = state.value
fun readSelectedBgColor(state: State<Color>): Color = state.value
/**
 * floatValue reads the primitive float, so opacity and shade are read without boxing.
 */
fun readSelectedOpacity(state: MutableFloatState): Float = state.floatValue
fun readSelectedShade(state: MutableFloatState): Float = state.floatValue
fun setIsImage(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun setIsSaving(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun setSelectedImage(state: MutableState<Bitmap?>, value: Bitmap?) { state.value = value }
fun setSelectedBgColor(state: MutableState<Color>, value: Color) { state.value = value }
/**
 * Writes go through floatValue too, again without boxing.
 */
fun setSelectedOpacity(state: MutableFloatState, value: Float) { state.floatValue = value }
fun setSelectedShade(state: MutableFloatState, value: Float) { state.floatValue = value }
