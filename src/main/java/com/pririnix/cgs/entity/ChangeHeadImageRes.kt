/*
 * Carries the single image string returned when a head image changes.
 */
package com.pririnix.cgs.entity

data class ChangeHeadImageRes(
    val image: String
)
