/*
 * Describes a backpack item offered for sale and implements java.io.Serializable.
 */
package com.pririnix.cgs.entity

data class CabinetSellProduct(val id: Long, //背包道具ID
                              val image: String,    //图像
                              val title: String,    //商品标题
                              var modifyPrice: Boolean? = false     //商品是否可以修改价格
) : java.io.Serializable {
    /**
     * Because this is declared in the class body, equals, hashCode and copy ignore it.
     */
    var isSellable: Boolean = false//是否选中出售了
    var shopPrice: Long = 0 //卖给商城的价格
}
