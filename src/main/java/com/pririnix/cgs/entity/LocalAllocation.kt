/*
 * Bundles allocation entries and products; lists default to empty and machine defaults to null.
 */
package com.pririnix.cgs.entity

data class LocalAllocation(
    val machines: List<Allocation>? = arrayListOf(),
    val machine: Allocation? = null,
    var products: MutableList<Product>? = arrayListOf()
)
