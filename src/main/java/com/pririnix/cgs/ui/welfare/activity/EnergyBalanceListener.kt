/*
 * Balance callback given to the balance view on resume; it ignores the value it receives.
 */
package com.pririnix.cgs.ui.welfare.activity

object EnergyBalanceListener : (Long) -> Unit {
    override fun invoke(p1: Long) {
        
    }
}
