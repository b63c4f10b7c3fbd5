package com.pririnix.cgs.entity

/**
 * Request body for buying a product quantity, with an optional coupon and provider.
 */
data class PurchaseShopRequest(
    var quantity: Int,
    var product_id: Long,
    var coupon_id: Int? = null,
    var provider: String? = null
)
