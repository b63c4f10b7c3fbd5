package com.pririnix.cgs.entity

/**
 * Unlike BradeLiaMachineProducts.products, this extra list is non-null.
 */
data class BradeLiaMachineProductsExtra(val extra: List<BradeLiaMachineProduct>)
