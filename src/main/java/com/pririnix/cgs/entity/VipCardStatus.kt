/*
 * Maps integer card status codes to enum values, falling back to StatusCardUnKnow when no code
 * matches.
 */
package com.pririnix.cgs.entity

enum class VipCardStatus(val status: Int) {
    StatusCardUnKnow(-100),
    StatusCardActivate(1),
    StatusCardNotOpen(0);

    companion object {
        fun build(mStatus: Int): VipCardStatus {
            for (item in values()) {
                if (item.status == mStatus) {
                    return item
                }
            }
            // For example, build(5) returns this fallback.
            return StatusCardUnKnow
        }
    }

}
