/*
 * Balance callback given to the balance view on refresh; it ignores the value it receives.
 */
package com.pririnix.cgs.ui.welfare.activity

object ConvertBalanceListener : (Long) -> Unit {
    override fun invoke(p1: Long) {
        
    }
}
