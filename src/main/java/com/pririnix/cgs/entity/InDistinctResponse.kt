package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType

class InDistinctResponse(var id: Int? = null, ):PlaceOrderResponse() {

    /**
     * Checks body, then tn, then sign, and falls back to Alibaba when all are blank.
     */
    override val rechargeType: PayType get() {
        when {
            !body.isNullOrBlank() -> {
                return PayType.Alibaba
            }
            !tn.isNullOrBlank() -> {
                return PayType.UnionPay
            }
            !sign.isNullOrBlank() -> {
                return PayType.Wechat
            }
            else -> return PayType.Alibaba
        }

    }

    /**
     * body, tn and sign count only when non-blank, checked in that order. If
     * none apply, the result is an empty string.
     */
    override val ordreInfo: String get() {
        return when {
            !body.isNullOrBlank() -> {
                body!!
            }
            !tn.isNullOrBlank() -> {
                tn!!
            }
            !sign.isNullOrBlank() -> {
                val bean = OrderInfoBean(this)
                bean.toGson()
            }
            else -> ""
        }
    }
}
