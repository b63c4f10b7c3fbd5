/*
 * Wraps one RedrawGachaFloatConfig in an immutable data class.
 */
package com.pririnix.cgs.entity

data class RedrawGachaFloatIcon(
    val config: RedrawGachaFloatConfig
)
