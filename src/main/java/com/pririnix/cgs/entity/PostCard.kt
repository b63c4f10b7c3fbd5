/*
 * Immutable data for a post card; the first seven fields have no defaults and
 * free_shipping_quantity is a non-null Int.
 */
package com.pririnix.cgs.entity

/**
 * Unlike the points-store items, this card is not Serializable.
 */
data class PostCard(
        val title :String?,
        val images :List<String>?,
        val progress:List<Int>?,
        val price:Long?,
        val product_name : String?,
        val machine_name :String?,
        val free_shipping_quantity:Int ,

        val product :String? = null,
        val swap :List<String>? = null,
        val target_uri:String? = null,
        val content:String? = null,


        ){




}
