/*
 * Pairs a like flag with an id. The id can be reassigned after construction; the flag cannot.
 */
package com.pririnix.cgs.ui.mine

data class LikeEvent(
    val like: Boolean,
    var id: String
)
