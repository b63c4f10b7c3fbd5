/*
 * Serializable value carrying a product id plus the id and integer type of its source.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class BradeLiaBuyRequest(
    val sourceId: Long,
    val sourceType: Int,
    val productId: Long
):Serializable
