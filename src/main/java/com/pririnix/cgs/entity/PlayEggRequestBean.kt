/*
 * Draw request with a quantity and an optional coupon id and discount id.
 */
package com.pririnix.cgs.entity

class PlayEggRequestBean (var quantity: Int, var coupon_id: Int?, discountId: Long?) {
  var discount_id: Long? = discountId
    set

  /**
   * Leaves both ids null.
   */
  constructor(quantity: Int) : this(quantity, null, null)
}
