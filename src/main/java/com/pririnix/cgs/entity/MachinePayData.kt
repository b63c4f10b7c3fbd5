package com.pririnix.cgs.entity

import androidx.fragment.app.Fragment
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * 　@description:机器支付信息
 */
data class MachinePayData(
  var unitPrice: Int,
  var mBalance: Long,
  var mFragmentWeakReference: WeakReference<Fragment>? = null,
  var mCouponValidList: CouponValidList? = null,
  // 允许使用的优惠卷类型
  var allowCouponType: Int,
  var isSelectCoupon: Boolean,
  var couponCondition: CouponCondition,
  var support_pay_channels: List<String>?,
  /**
   * 账号管理授权完成 , 跳转目标小程序的路径
   */
   var targetMiniPayUri: String? = null,
  /**
   * 机器ID
   */
  var machineId: Long,
  var limit_number: Int? = 0,
  //是否限购
  var is_limit_buy: Boolean? = false,
) : Serializable {
  /**
   * 购买数量
   */
  var payCount = 1
}
