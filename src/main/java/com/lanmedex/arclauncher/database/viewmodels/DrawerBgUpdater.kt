/*
 * Stores each DrawerBg it receives as the view model's _drawerBg value, replacing the previous
 * one.
 */
package com.lanmedex.arclauncher.database.viewmodels

import com.lanmedex.arclauncher.database.datatypes.DrawerBg

class DrawerBgUpdater(private val model: SettingsViewModel) {
	suspend operator fun invoke(value: DrawerBg) {
		model._drawerBg.value = value
	}
}
