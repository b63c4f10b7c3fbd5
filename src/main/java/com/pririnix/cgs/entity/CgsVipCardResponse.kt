/*
 * Models a VIP card response as one Benefits block with a title, description, VIP flag, tip flag,
 * see-more text and benefit list.
 */
package com.pririnix.cgs.entity

data class CgsVipCardResponse(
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
