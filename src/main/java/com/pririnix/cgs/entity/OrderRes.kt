/*
 * Holds the fields of a payment order result. Most of them have private setters, so outside code
 * can only read them. Only msgType, qrCode, tn and direct_type stay writable.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.recharge.DirectPayType

class OrderRes {
    var code: Long? = null
        private set
    var price: Long? = null
        private set
    var msg: String? = null
        private set
    /**
     * appid and trade_no are vals with empty defaults, so Kotlin code cannot reassign them. The
     * separate app_id field is nullable instead.
     */
    val appid = ""
    var partner_id: String? = null
        private set
    var prepay_id: String? = null
        private set
    var package_value: String? = null
        private set
    val trade_no = ""
    var nonce_str: String? = null
        private set
    var timestamp: String? = null
        private set
    var sign: String? = null
        private set
    var msgType: String = "" //消息类型
    var app_id: String? = null
        private set
    var qrCode = ""
    var tn: String? = null
    var out_trade_no: String? = null
        private set
    var body: String? = null
        private set
    var direct_type: DirectPayType? = null
}
