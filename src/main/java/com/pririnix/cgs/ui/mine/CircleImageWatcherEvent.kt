/*
 * Carries an item id and an image position together as one event value.
 */
package com.pririnix.cgs.ui.mine

data class CircleImageWatcherEvent(
    val itemId: String,
    val imgposition: Int
)
