/*
 * Mutable holder in which isProtect starts as null and id and position start at -1.
 */
package com.pririnix.cgs.entity

class IxriNoProtectBean {
    var isProtect:Boolean? = null
    var id:Long =   -1         // 玩法id
    var position:Int = -1   //  当前编辑的位置
}
