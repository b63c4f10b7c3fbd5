/*
 * Immutable deal entry where every field but price is nullable and defaults to null.
 */
package com.pririnix.cgs.entity

data class BradeLiaDealUser(
    val user: User? = null,
    val expire_time : Long? = null,
    val deal_id : Long? = null,
    val state : Int? = null,
    val price: Long = 0
)
