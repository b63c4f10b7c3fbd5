/*
 * Holds a machine's detail data, made of a Machine and its product list, and derives image lists
 * and pricing helpers from them. Each ProductsBean carries its own product fields. Its status is 0
 * for normal sale, 1 for presale and 2 for full payment, and its money helpers multiply a unit
 * price by a count. The outer getters build ordered image lists from the machine's head, images
 * and other_images, trying to avoid a duplicate head image. Other getters report whether every
 * product shares one status.
 */
package com.pririnix.cgs.entity

import android.text.TextUtils
import java.io.Serializable

class EggDetailResponseBean {
    var machine //详情-机头奖励
            : Machine? = null
    var products: List<ProductsBean>? = null

    @Suppress("unused")
    class ProductsBean : Serializable {
        var id = 0
        var status = 0  //  1=预售;2=全款;0=正常在售
        var name = ""
        var image = ""
        var rarity: RarityType = RarityType.HeiTie
        var preorder_price = 0
        var price = 0
        var exist = false //是否存在此奖品
        var stock = 0 // 库存
        val sellable // 是否可售
                = false
        var favorite //收藏的人数
                = 0
        var is_favorite //当前用户是否收藏 true-是 false-否
                = false
        var luck = 0
        var limit //产品限制
                = 0
        val worth  //预计价值
                : Long = 0
        var reserve =
            false

        var predict_info
                = ""

        var level_name: String =

            ""
        var level_color: String =

            ""
        var level_transparency_rate = 1.0f

        val allow_sell: Boolean = false

        //是否允许卖出
        var is_allow_sell: Boolean = false

        var isSelled: Boolean = false

        var bought_num = 0
        var sell_luck = 0
        var free_shipping_quantity: Int? = null

        var isSelect:Boolean? = null
        val cabinet_id: Long = 0

        var source_type = 0

        constructor() {

        }

        constructor(id: Int, name: String, image: String, limit: Int, price: Int) {
            this.id = id
            this.name = name
            this.image = image
            this.limit = limit
            this.price = price
        }

        fun getPayMoney(count: Int): Int {
            return price * count
        }

        fun getPreOrderMoney(count: Int): Int {
            return preorder_price * count
        }

        /**
         * Returns the balance left after the presale deposit, times the count. For example, price
         * 100, preorder_price 30 and count 2 give 140. Returns null when the deposit is greater
         * than the price.
         */
        fun getFillingMoney(count: Int): Int? {
            if (price >= preorder_price) {
                return (price - preorder_price) * count
            }
            return null
        }

        override fun toString(): String {
            return ("ProductsBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", image='" + image + '\'' +
                    ", limit=" + limit +
                    '}')
        }

        /**
         * These three flags come from status, so only one is true for codes 0 to 2, and none is
         * true for any other code.
         */
        val isPreOrder  //是否预售
                : Boolean
            get() = status == 1

        val isAllOrder  //完全购买赏品
                : Boolean
            get() = status == 2

        //正常在售
        val isNowProduct: Boolean
            get() = status == 0
    }

    /**
     * Adds product images first, but only when the machine is a shop, and then the machine's
     * images. With isAddHead, the head goes to index 0 unless the list is empty or already starts
     * with it, so a head that matches a later entry is still added. The list is empty when machine
     * is null.
     */
    fun getTotalImgList(isAddHead: Boolean): ArrayList<String> {
        val result = ArrayList<String>()
        machine?.also {
            if (it.is_shop) {
                products?.forEach {
                    it.image?.also {
                        result.add(it)
                    }
                }
            }
            result.addAll(it.images as List<String>)
            if (isAddHead && !TextUtils.isEmpty(it.head)) {
                if (result.size != 0) {
                    if (!it.head.equals(result[0])) {
                        result.add(0, it.head!!)
                    }
                }
            }
        }
        return result
    }

    /**
     * The head goes first only when neither images nor other_images contains it. Both lists are
     * then appended, in that order.
     */
    val gachaMachineImages: ArrayList<String>
        get() {
            val imgList = ArrayList<String>()
            // 机头图已在图片列表中时不再单独添加
            if (machine?.images?.contains(machine?.head) == true) {

            } else if (machine?.other_images?.contains(machine?.head) == true) {

            } else {
                machine?.head?.also {
                    imgList.add(it)
                }
            }
            machine?.images?.apply {
                imgList.addAll(this)
            }
            machine?.other_images?.apply {
                imgList.addAll(this)
            }
            return imgList
        }

    val machineBuyProductImgList: ArrayList<String>
        get() {
            val result = ArrayList<String>()
            machine?.also {
                result.addAll(it.images as List<String>)
            }
            return result
        }

    //是否都是全款款 true 都是 false 不是都是
    val isPreAllOrder: Boolean
        get() = if (!products.isNullOrEmpty()) {
            // True only when every product has status 2. Null or empty products give false.
            products?.filter { it.status == 2 }?.size == products?.size
        } else false

    //是否都是预售款 true 都是 false 不是都是
    val isPreOrder: Boolean
        get() = if (!products.isNullOrEmpty()) {
            // Uses the same count comparison as isPreAllOrder, here for status 1.
            products?.filter { it.status == 1 }?.size == products?.size
        } else false

}
