/*
 * Mutable result of a draw: the won products, the round count, tips, share data and flags for the
 * result screen. getIsHaveReserve scans result, and toString prints only that list.
 */
package com.pririnix.cgs.entity

class PlayEggResponseBean constructor() {

    var result: ArrayList<Product> = ArrayList()
    var current_luck: Int = 0 //转了几轮 0 出首轮
    var cabinet_id: Long = 0//将用户跳转至查看赏品的页面
    var price: Int = 0
    var quantity: Int = 0//   请求参数带返回
    var tips: List<List<AppTip>>?=null//特别说明的tips
    var buyCount: Int = 0//购买的数量
    var simple_tips: String? = null//抽赏结果页面一些简短的tips
    var hongbao_link: String? = null//分享链接
    var share_data: ShareData? = null//分享的内容
    var isTest: Boolean = false
    var mFromType: Int? = null
    var mNotificationType: Int? = null
    var mMachineId: Long? = null


    var isNeedShowGoCabinet:Boolean=true
    var isBuySuccess:Boolean=true

    /**
     * Returns true at the first product with reserve set, and false when result is empty.
     */
    fun getIsHaveReserve(): Boolean {
        for (product in result) {
            if (product.reserve) {
                return true
            }

        }
        return false
    }


    override fun toString(): String {
        return "PlayEggResponseBean{" +
                "result=" + result +
                '}'.toString()
    }

}
