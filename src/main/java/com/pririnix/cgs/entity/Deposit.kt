/*
 * Serializable deposit option with amount and bonus, plus mutable selection and price labels.
 */
package com.pririnix.cgs.entity

import app.util.MoneyFormatter
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.R
import java.io.Serializable

data class Deposit(val amount: Long = 0,
                   val bonus: Long = 0,
                   val tip: String? = null) : Serializable {
    var isSelected: Boolean = false
    var customPriceDesc: String = ""
    var priceDescribe: String = ""
        get() {
            return OQiApplication.context?.resources?.getString(R.string.gacha_money_label)  + " " + MoneyFormatter.formatYuan(amount)
        }
}
