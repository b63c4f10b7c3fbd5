/*
 * Immutable value pairing a required cabinet id with a required Long price.
 */
package com.pririnix.cgs.entity

data class CabinetConsignmentRequest(
    val cabinet_id: Long,
    val price: Long
)
