/*
 * Keeps an account's private mobile and union_id and reports through getters whether each one is
 * bound.
 */
package com.pririnix.cgs.entity

import android.text.TextUtils

class GetAccountResponseBean {

    private var mobile: String? = null
    private var union_id: String? = null

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so this is true only for a non-empty
     * mobile.
     */
    fun isBindPhoneNum(): Boolean {
        return !TextUtils.isEmpty(mobile)
    }

    fun isBindWeixin(): Boolean {
        return !TextUtils.isEmpty(union_id)
    }

    fun getMobile(): String? {
        return mobile
    }

    fun getUnion_id(): String? {
        return union_id
    }
}
