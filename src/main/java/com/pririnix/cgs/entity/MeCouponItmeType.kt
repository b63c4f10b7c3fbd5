package com.pririnix.cgs.entity

/**
 * 　@description: 优惠顾 item 类型
 */
object MeCouponItmeType {
  // 优惠券 提示 item
  val TYPE_COUPON_TIP = 0

  // 优惠券 item
  val TYPE_COUPON = 1
  // 新手优惠券 item
  val TYPE_NOOB_COUPON = 2
}
