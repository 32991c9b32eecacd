/*
 * A shared singleton function that ignores its argument and always returns null.
 */
package com.lanmedex.arclauncher.compose.arcsettingscompose

object AppListPopupNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
