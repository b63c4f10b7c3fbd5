/*
 * Immutable request pairing a product id with a purchase quantity.
 */
package com.pririnix.cgs.entity

data class PurchaseBuyCouponRequest(val prodcutId: Long, val quantity: Int)
