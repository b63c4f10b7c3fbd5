package com.pririnix.cgs.entity

import com.google.gson.Gson

/** WeChat pay parameters of a place-order response, as the JSON order info the pay flow passes on. */
class OrderInfoBean(response: PlaceOrderResponse) {
    val appid = response.app_id ?: response.appid
    val partnerid = response.partner_id
    val prepayid = response.prepay_id
    val noncestr = response.nonce_str
    val timestamp = response.timestamp
    val `package` = response.package_value
    val sign = response.sign

    fun toGson(): String = Gson().toJson(this)
}
