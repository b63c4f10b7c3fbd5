/*
 * Wraps a nullable list of ReceiveBean prizes, null unless one is supplied.
 */
package com.pririnix.cgs.entity

data class NoobDepositReceivePrizes(
    val prizes: List<BaseBeanNoData.ReceiveBean>? = null,
)
