/*
 * Holds a serializable user profile with balance, points, level progress, account flags and
 * optional vip data, and turns raw fields into display values. Sex 0 maps to the first label and
 * any other value to the second, gold goes through MoneyFormatter, and phone binding also depends
 * on the current UserSession.
 */
package com.pririnix.cgs.entity

import android.text.TextUtils
import app.user.UserSession
import app.util.MoneyFormatter
import java.io.Serializable
import java.math.BigDecimal

/**
 * @property is_official 是否客服
 */
data class User(
    val id: Long,
    var sex: Int,
    var gold: BigDecimal = BigDecimal(0),
    var points: Long = 0,
    var nickname: String = "",
    var birthday: Long,
    var gender: String = "",
    var mobile: String = "",
    var union_id: String ="",
    var image: String = "",
    var background: String = "",
    var wechat_name: String = "",
    var exp: Long = 0,
    var next_level_exp: Long = 20,
    var level: Int = 0,
    val session_id: String? = null,
    var is_agree: Boolean = false,
    var is_new: Boolean = false,
    var res: Boolean = false,
    var bind_apple: Boolean = false,
    var peddle_linked: Boolean = false,
    var is_official: Boolean = false,
    var introduction: String = "",
    var auto_send_circle: Boolean = false,
    var count: Count? = null,
    var luck: Long
) : Serializable {
    /**
     * vip, vip_card and is_vip are declared in the body, so the generated equals, hashCode, copy
     * and toString of this data class ignore them.
     */
    var vip = null as Vip?
    var vip_card = null as MeVipCard?
    fun vipCardOpen(): Boolean {
        // Gives false both when no card is set and when its is_open is false.
        return vip_card?.is_open ?: false
    }
    var is_vip = false//是否是vip


    /**
     * Only 0 gives "男"; every other value, such as 1 or -1, gives "女".
     */
    fun getSexString(): String {
        return if (sex == 0) {
            "男"
        } else {
            "女"
        }
    }

    /**
     * Formats the BigDecimal balance as yuan text through MoneyFormatter.formatYuan.
     */
    fun getGold(): String {
        return gold?.let { MoneyFormatter.formatYuan(it) } ?: "0"
    }

    /**
     * A stored mobile number alone is not enough: after logout this returns false.
     */
    fun isBindPhoneNum() =  !TextUtils.isEmpty(mobile) && UserSession.isLoggedIn()
    /**
     * TextUtils.isEmpty treats both null and "" as not bound.
     */
    fun isBindWeixin() = !TextUtils.isEmpty(union_id)

    /**
     * 当前的头像地址，没有后缀
     */
    val noWebpAvatar: String
        get() = image?.replace("/format/webp", "") ?: ""

    /**
     * Same mapping as getSexString: 0 gives the first label, anything else the second.
     */
    fun getShowSex(): String? {
        return if (sex == 0) {
            "男"
        } else {
            "女"
        }
    }
}
