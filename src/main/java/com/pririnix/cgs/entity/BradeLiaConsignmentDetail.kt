/*
 * Immutable value whose fields all default to empty, zero or null, so it can be built without
 * arguments; only the handling-fee fields are nullable.
 */
package com.pririnix.cgs.entity

data class BradeLiaConsignmentDetail(
    val image: String = "",
    val machine_name: String = "",
    val product_name: String = "",
    val use_point: Int = 0,
    val my_point: Int = 0,
    val max_limit: Long = 0,
    val min_limit: Long = 0,
    val worth: Long = 0,
    val handling_fee: Int? = 0,
    val handling_fee_title: String? = null,
    val description: String = ""
)
