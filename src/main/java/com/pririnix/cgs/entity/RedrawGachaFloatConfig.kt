/*
 * Holds a named float icon setting with its quantity, consume amount and FloatIcon.
 */
package com.pririnix.cgs.entity

data class RedrawGachaFloatConfig(
    val name: String,
    val quantity: Int,
    val consume: Int,
    val float_icon: FloatIcon
)
