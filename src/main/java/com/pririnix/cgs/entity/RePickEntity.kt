/*
 * Immutable record of a re-pick item's name, image, description, duration, limit and quantity.
 */
package com.pririnix.cgs.entity

data class RePickEntity (
    val name: String,
    val image: String,
    val desc: String,
    val duration: Int,
    val limit: Int,
    val quantity: Int,
)
