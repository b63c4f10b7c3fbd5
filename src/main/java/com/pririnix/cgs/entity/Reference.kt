/*
 * Describes a referenced item with an optional title and image, a required uri and a price.
 */
package com.pririnix.cgs.entity

data class Reference(
    val title: String?,
    val image: String?,
    val uri: String,
    val price: Long
)
