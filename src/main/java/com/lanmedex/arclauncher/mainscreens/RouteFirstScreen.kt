/*
 * Serializable singleton object with no data, identified only by its type.
 */
package com.lanmedex.arclauncher.mainscreens

import kotlinx.serialization.Serializable

@Serializable
data object RouteFirstScreen
