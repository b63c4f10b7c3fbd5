/*
 * Wraps one tag string in an immutable data class.
 */
package com.pririnix.cgs.entity

data class RefreshTag(
    val tag: String
)
