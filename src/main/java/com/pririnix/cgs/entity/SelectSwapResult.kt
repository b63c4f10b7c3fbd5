/*
 * Groups a name, id and type with a mutable list of Product items.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

data class SelectSwapResult(
    val name: String,
    val id: Long,
    val type: Int,
    val resultList: ArrayList<Product>
)
