/*
 * Carries a nullable, mutable kind that is 1 when no value is passed.
 */
package com.pririnix.cgs.entity

data class RedrawGachaPrizeEntity(
    var kind: Int? = 1,
)
