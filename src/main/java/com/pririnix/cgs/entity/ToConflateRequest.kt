/*
 * A request that asks to combine quantity units of item id, with an optional list of consumed
 * products and an optional force flag.
 */
package com.pririnix.cgs.entity

data class ToConflateRequest(val id: Int,
                             val quantity: Int,
                             val consumes: ArrayList<ConflateItem>? = null,
                             val force:Boolean? = null) {
    data class ConflateItem(val product_id: Long, val quantity: Int)
}
