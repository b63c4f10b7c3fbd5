/*
 * Holds an optional title and integer value, both defaulting to null.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class Navigation(
    val title: String? = null,
    val value: Int? = null,
) : Serializable
