/*
 * Immutable record pairing an id, name and image with an expire value.
 */
package com.pririnix.cgs.entity

data class RecordEntity (
    val id: Long,
    val name: String,
    val image: String,
    val expire: Long,
)
