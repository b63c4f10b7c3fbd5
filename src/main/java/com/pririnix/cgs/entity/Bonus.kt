/*
 * Immutable pair of nullable integers that default to zero rather than null.
 */
package com.pririnix.cgs.entity

data class Bonus(
    val max: Int? = 0,
    val id: Int? = 0
)
