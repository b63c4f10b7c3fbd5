/*
 * Immutable value holding heading fields, each nullable and defaulting to null.
 */
package com.pririnix.cgs.entity

data class BlockTitle(
    val title: String? = null,
    val type: String? = null,
    val image: String? = null,
    val target_uri: String? = null,
    val showMoreText: String? = null
)
