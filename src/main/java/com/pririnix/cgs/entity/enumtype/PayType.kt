/*
 * Maps each payment method to a server code, a display name, and a normal and a gray icon
 * resource. buildPayType resolves a code to a constant, and buildPayTypeWithName resolves a
 * display name; each falls back to a different constant when nothing matches.
 */
package com.pririnix.cgs.entity.enumtype

import com.pririnix.cgs.R

enum class PayType(val value: String){

    Balance("gold"),
    Alibaba("alipay"),
    Alibaba_hb("alipay-hb"),
    Cmb("cmb"),
    Wechat("wechat"),
    Energy("energy"), //能量值
    Cookie("cookie"), //小饼干
    UnionPay("unionpay"), //云闪付
    UnaliPay("unalipay"), //支付宝(银联)
    NONE("none");


    val payTypeDesc: String get() {
        return when(this){
            Balance -> "账户余额"
            Alibaba -> "支付宝支付"
            Alibaba_hb -> "支付宝花呗支付"
            // Cmb and NONE have empty descriptions, so buildPayTypeWithName can never return them
            // for a name.
            Cmb -> ""
            Wechat -> "微信支付"
            Energy -> "能量值余额"
            Cookie -> "小饼干余额"
            UnionPay -> "云闪付"
            UnaliPay -> "支付宝(银联)"
            NONE -> ""
        }
    }

    val payTypeIcon: Int
        get() = when (this) {
            Wechat -> R.mipmap.gacha_icon_pay_wechat
            Alibaba -> R.mipmap.gacha_icon_pay_ali
            Alibaba_hb -> R.mipmap.oqs_icon_pay_ali_hb
            UnionPay -> R.mipmap.gacha_icon_pay_unionpay
            Energy -> R.mipmap.oqs_icon_energy
            Cookie -> R.mipmap.oqs_icon_cookie
            UnaliPay -> R.mipmap.gacha_icon_pay_ali
            else -> R.mipmap.oqs_icon_coin
        }

    // 禁用灰色背景图标
    val payTypeGrayIcon: Int
        get() = when (this) {
            // Wechat, Energy and Cookie return the same resource as payTypeIcon, so they look
            // unchanged when disabled.
            Wechat -> R.mipmap.gacha_icon_pay_wechat
            Alibaba -> R.mipmap.gacha_icon_pay_ali_gray
            Alibaba_hb -> R.mipmap.oqs_icon_pay_ali_hb_gray
            UnionPay -> R.mipmap.gacha_icon_pay_unionpay_gray
            Energy -> R.mipmap.oqs_icon_energy
            Cookie -> R.mipmap.oqs_icon_cookie
            UnaliPay -> R.mipmap.gacha_icon_pay_ali_gray
            else -> R.mipmap.oqs_icon_coin
        }

    companion object {
        /**
         * This is a mutable companion var, so any assignment changes the value for every later
         * reader.
         */
        var defaultPayType = PayType.Alibaba

        fun buildPayType(type: String): PayType {
            val indexType =
                values().firstOrNull { it.value == type }
            // A code that matches no constant gives NONE, and that includes a differently cased
            // one such as "Gold".
            return indexType ?: NONE
        }

        fun buildPayTypeWithName(name: String): PayType {
            // Matches the payTypeDesc strings exactly; an unmatched name yields Balance, unlike
            // buildPayType, which yields NONE.
            return when(name){
                "账户余额" -> Balance
                "支付宝支付" -> Alibaba
                "支付宝花呗支付" -> Alibaba_hb
                "微信支付" -> Wechat
                "能量值余额" -> Energy
                "小饼干余额" -> Cookie
                "云闪付" -> UnionPay
                "支付宝(银联)" -> UnaliPay
                else -> Balance
            }
        }
    }
}
