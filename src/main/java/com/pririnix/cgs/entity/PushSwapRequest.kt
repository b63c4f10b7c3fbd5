package com.pririnix.cgs.entity

/**
 * Request holding a cabinet id and wish entries, each listing product ids for one box.
 */
data class PushSwapRequest(
    val cabinet_id: Long,
    val wish_list:List<PushSwapListEntity>
){
    data class PushSwapListEntity(
        val box_id:Long,
        val source_type:Int,
        val product_ids:List<Long>

    )
}
