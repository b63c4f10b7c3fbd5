package com.pririnix.cgs.entity.enumtype

data class PayChannel(
    val deposit: List<String>? = null,
    val nonb_deposit: List<String>? = null,
    val direct: List<String>? = null,
    var gacha_direct: List<String>? = null,
    var shop_direct: List<String>? = null,
    var yifan_direct: List<String>? = null,
    val postage_direct:List<String>,
    val flea_market_direct:List<String>,
){
    /**
     * Reads only deposit; names for which buildPayType returns NONE are skipped, and a null or
     * empty deposit gives an empty list.
     */
    fun getRechargeChannelList(): ArrayList<PayType> {
        val list = ArrayList<PayType>()
        deposit?.takeIf { it.isNotEmpty() }?.forEach {
            PayType.buildPayType(it).takeIf { it != PayType.NONE }?.let { type->
                list.add(type)
            }

        }
        return list
    }
}
