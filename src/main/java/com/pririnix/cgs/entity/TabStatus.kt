/*
 * Five separate true/false flags, one per named tab, none optional.
 */
package com.pririnix.cgs.entity

data class TabStatus(
    val machine: Boolean,
    val deposit: Boolean,
    val checkin: Boolean,
    val vip: Boolean,
    val achieve: Boolean
)
