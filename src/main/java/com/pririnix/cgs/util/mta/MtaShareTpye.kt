/*
 * Enum of share kinds, each carrying its string value.
 */
package com.pririnix.cgs.util.mta

enum class MtaShareTpye(val value: String){

    Common("common"),
    Discount("discount"),
    RedBag("redbag")
}
