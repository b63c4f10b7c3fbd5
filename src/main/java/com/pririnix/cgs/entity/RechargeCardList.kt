/*
 * Wraps a list of recharge cards, each holding an id, pay_gold and gold amounts, a creation time
 * and pre_card.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

data class RechargeCardList(
    val pay_cards: ArrayList<RechargeCardListItem>
) {
    data class RechargeCardListItem(
        val id: Long,
        val pay_gold: Long,
        val gold: Long,
        val create_at: Long,
        val pre_card: String,
    )
}
