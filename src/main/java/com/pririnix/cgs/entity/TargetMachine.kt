/*
 * Pairs a target id with its source_type code; both fields are required.
 */
package com.pririnix.cgs.entity

data class TargetMachine(
    val id: Long,
    val source_type: Int
)
