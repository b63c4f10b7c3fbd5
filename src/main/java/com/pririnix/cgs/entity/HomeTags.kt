/*
 * Holds two nullable tag lists; each tag tracks its own checked flag, false initially.
 */
package com.pririnix.cgs.entity

data class HomeTags(
        var f_tag: List<Tags>? = null,
        var s_tag: List<Tags>? = null
) {

    class Tags (var id:Int,var title:String,var image:String,var isCheck:Boolean = false)
}
