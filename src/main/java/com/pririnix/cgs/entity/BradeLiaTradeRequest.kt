/*
 * Request with a required deal_id and an optional provider that stays null unless the caller sets
 * it.
 */
package com.pririnix.cgs.entity

data class BradeLiaTradeRequest(
    /**
     * 我要求购的饰品id
     */
    val deal_id:Long,
    /**
     * "buff","uuyp"平台商品上架购买：不传
     * */
    val provider: String? = null
)
