/*
 * Groups ten nullable counters that default to null, so an absent value stays distinct from zero,
 * and implements Serializable.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class Count(
    var collect: Int? = null,
    var group: Int? = null,
    var gacha: Int? = null,
    var size: Int? = null,
    var postage: Int? = null,
    var buy: Int? = null,
    var goods: Int? = null,
    var danmu: Int? = null,
    var discount: Int? = null,
    var helper: Int? = null,
) : Serializable
