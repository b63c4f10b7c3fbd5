/*
 * Pairs an optional params map with an optional key, and is Serializable.
 */
package com.pririnix.cgs.entity

import java.io.Serializable
import java.util.HashMap

data class SortBean(
    var mParams: HashMap<String, String>? = null,
    val key : String? = null
) : Serializable
