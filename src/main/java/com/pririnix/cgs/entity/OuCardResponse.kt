/*
 * Holds a card-benefits response: one Benefits group with title, description, VIP flag and tips,
 * wrapping a list of Benefit entries.
 */
package com.pririnix.cgs.entity

data class OuCardResponse(
        val benefits: Benefits
) {

    data class Benefits(
            val benefits: List<Benefit>,
            val desc: String,
            val is_vip: Boolean,
            val see_more: String,
            val show_tips: Boolean,
            val title: String
    )

    data class Benefit(
            val got: String,
            val text: String
    )

}
