/*
 * Wraps a list of card consume records, each pairing a title and image with pay_gold, gold,
 * pre_card and a creation time.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

data class RechargeCardDetailList(
    val pay_card_consumes: ArrayList<RechargeCardDetailListItem>
) {
    data class RechargeCardDetailListItem(
        val id: Long,
        val pre_card: String,
        val pay_gold: Long,
        val gold: Long,
        val create_at: Long,
        val title: String,
        val image: String,
    )
}
