/*
 * Wraps one optional BaseBeanNoData.ReceiveBean as an assist box prize.
 */
package com.pririnix.cgs.entity

data class RaffleAssistBoxPrize(val prize:BaseBeanNoData.ReceiveBean?)
