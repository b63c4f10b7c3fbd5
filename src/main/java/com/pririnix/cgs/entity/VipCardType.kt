/*
 * Maps integer card type codes to month or year cards, otherwise TypeCardUnKnow.
 */
package com.pririnix.cgs.entity

enum class VipCardType(val type: Int) {
    TypeCardUnKnow(-100),
    TypeCardMonth(1),
    TypeCardYear(2);
    companion object{
        fun build(mType: Int): VipCardType{
            for (item in values()) {
                if (item.type == mType) {
                    return item
                }
            }
            // For example, build(3) reaches this fallback.
            return TypeCardUnKnow
        }
    }
}
