/*
 * Base for order responses whose subclasses supply ordreInfo and rechargeType. Most payment fields
 * read their own value first and fall back to the matching field of profile when that value is
 * null or blank, so a caller can fill either the top level or profile. tradeNo, kind, eggId and
 * trade_no have no such fallback.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.recharge.DirectPayType

abstract class PlaceOrderResponse {
  abstract val ordreInfo:String
  abstract val rechargeType:PayType

  val profile = OrderRes()
  /**
   * A blank value counts as unset, so qrCode = " " returns profile.qrCode.
   */
  var qrCode:String=""
    get() {return if (field.isNotBlank()) field else profile.qrCode}

  var partner_id:String? = null
    get() {return if (!field.isNullOrBlank()) field else profile.partner_id}
  val tradeNo:String=""
  val kind:String=""
  var eggId:Long=0


  var prepay_id:String?=null
    get() {return if (!field.isNullOrBlank()) field else profile.prepay_id}
  var nonce_str: String? = null
    get() {return if (!field.isNullOrBlank()) field else profile.nonce_str}

  var timestamp:String? =null
    get() {return if (!field.isNullOrBlank()) field else profile.timestamp}


  var package_value: String? = null //原package有识别的问题
    get() {return if (!field.isNullOrBlank()) field else profile.package_value}
  var out_trade_no:String? = null
    get() {return if (!field.isNullOrBlank()) field else profile.out_trade_no}

  /**
   * Only null falls through to profile; a price of 0 is returned as is.
   */
  var price:Long?=null
    get() {return field ?: profile.price}

  /**
   * Declared open, so a subclass may override tn and drop the fallback.
   */
  open var tn: String? = ""
    get() {return if (!field.isNullOrBlank()) field else profile.tn}

  var direct_type: DirectPayType? = null
    get() {return field ?: profile.direct_type}

  var app_id: String? = null
    get() {return if (!field.isNullOrBlank()) field else profile.app_id}

  var body: String? = null
    get() {return if (!field.isNullOrBlank()) field else profile.body}
  var appid:String=""
    get() {return if (field.isNotBlank()) field else profile.appid}



  var sign: String? = ""
    get() {return if (!field.isNullOrBlank()) field else profile.sign}

  /**
   * The default -1 is not null, so profile.code is read only after code is set to null.
   */
  var code: Long? = -1
    get() {return field ?: profile.code}

  var msg: String? = ""
    get() {return if (!field.isNullOrBlank()) field else profile.msg}

  var msgType:String=""
    get() {return if (field.isNotBlank()) field else profile.msgType}

  /**
   * Unlike the other strings, trade_no never falls back to profile.
   */
  var trade_no: String = ""

}
