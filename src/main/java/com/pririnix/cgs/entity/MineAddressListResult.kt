/*
 * Wraps address entries; the list starts empty rather than null.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

/**
 * 地址管理 数据 实体类
 */
class MineAddressListResult {
  var addresses: ArrayList<AddressUpdateResult> = arrayListOf()
}
