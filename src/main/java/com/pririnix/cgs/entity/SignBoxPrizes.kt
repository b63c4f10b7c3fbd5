/*
 * Wraps an optional list of box prizes, which is null when absent.
 */
package com.pririnix.cgs.entity

data class SignBoxPrizes(
    val box_prizes: List<BaseBeanNoData.ReceiveBean>? = null
)
