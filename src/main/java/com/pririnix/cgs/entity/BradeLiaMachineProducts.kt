/*
 * Holds an optional product list plus two machines, and returns one machine based on a source
 * type.
 */
package com.pririnix.cgs.entity

data class BradeLiaMachineProducts(var products: List<BradeLiaMachineProduct>? = null,
                                     val manghe: BradeLiaMachine?,
                                     val machine: BradeLiaMachine?) {
    fun getMachine(mSourceType: Int?): BradeLiaMachine? {
        return when (mSourceType) {
            // Only source type 16 selects manghe; null or any other value returns machine.
            16 -> manghe
            else -> machine
        }
    }
}
