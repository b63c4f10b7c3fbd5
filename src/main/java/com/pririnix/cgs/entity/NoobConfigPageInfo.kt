/*
 * Pairs optional deposits with an icon; float_icon has no default, so callers must pass it, even
 * as null.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class NoobConfigPageInfo(
    val deposits: List<Deposit>? = null,
    val float_icon: FloatIcon?
) : Serializable
