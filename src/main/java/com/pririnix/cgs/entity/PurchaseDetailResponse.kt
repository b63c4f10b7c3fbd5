/*
 * Holds purchase detail data: purchase count and position, a machine, its product list and a
 * coupon list. The nested ProductsBean carries per-product prices, limits and status flags, and
 * computes money amounts from a count. The outer methods check whether every product shares one
 * status and build image lists from the machine's head, images and other_images, sometimes with
 * product images.
 */
package com.pririnix.cgs.entity

import android.text.TextUtils
import java.io.Serializable

class PurchaseDetailResponse {
    var purchaseCount: Int = 0
    var purchasePosition: Int = 0
    var machine: Machine? = null
    /**
     * Null or empty makes isPreOrder and isPreAllOrder return false and adds no product images to
     * getTotalImgList.
     */
    var products: ArrayList<ProductsBean>? = null
    var mCouponList: CouponValidList? = null
    class ProductsBean : Serializable {
        var isSelect: Boolean? = null

        /**
         * 商品 id
         */
        var id: Long = 0

        /**
         * 商品名称
         */
        var name: String = ""

        /**
         * 商品图片
         */
        var image: String = ""

        /**
         * 限购数量
         */
        var limit: Int = 0

        /**
         * 商品价格
         */
        var price: Int = 0
        var preorder_price: Int = 0
        var isSelled: Boolean = false
        var worth: Long = 0
            private set
        var sell_luck: Int = 0
        var luck:Int = 0
        var allow_sell: Boolean = false
            private set
        var bought_num: Int = 0
        var cabinet_id: Long = 0
            private set
        var status: Int=0


        /**
         * Status 0 gives isNowProduct, 1 gives isPreOrder and 2 gives isAllOrder; any other value
         * leaves all three false.
         */
        val isNowProduct: Boolean
            get() = status == 0

        val isPreOrder: Boolean
            get() = status == 1

        val isAllOrder: Boolean
            get() = status == 2

        /**
         * Uses plain Int multiplication; for example, count 3 at price 500 gives 1500.
         */
        fun getPayMoney(count: Int): Int = count * price

        fun getPreOrderMoney(count: Int): Int = count * preorder_price

        /**
         * Returns the gap between price and preorder_price times count, or null when
         * preorder_price is higher; for example, price 500, preorder_price 300 and count 2 give
         * 400.
         */
        fun getFillingMoney(count: Int): Int? {
            return if (price >= preorder_price) (price - preorder_price) * count else null
        }
        var is_allow_sell:Boolean=false
        var stock:Int=0
        var sellable: Boolean=false
            private set
        var exist: Boolean=false
        var reserve: Boolean=false

        var rarity: RarityType=RarityType.HeiTie

        var predict_info: String=""
        var level_name:String =""
        var level_color: String=""
        var free_shipping_quantity: Int? = null

        //商品透明度 默认为1
        var level_transparency_rate: Float = 1f

        constructor()

        /**
         * Sets only these five fields; every other field keeps its default.
         */
        constructor(id: Long, name: String, image: String, limit: Int, price: Int) : this() {
            this.id = id
            this.name = name
            this.image = image
            this.limit = limit
            this.price = price
        }

        /**
         * Only id, name, image and limit appear in the text.
         */
        override fun toString(): String {
            return "ProductsBean{" +
                    "id=" + id +
                    ", name='" + name + '\''.toString() +
                    ", image='" + image + '\''.toString() +
                    ", limit=" + limit +
                    '}'.toString()
        }
    }

    /**
     * True only when the list is non-empty and every product has status 1; for example, statuses 1
     * and 2 give false.
     */
    fun isPreOrder(): Boolean {
        if (products == null || products!!.isEmpty()) {
            return false
        }
        val result = products!!.filter {
            it.status == 1
        }
        return result.size == products!!.size
    }

    /**
     * Same check as isPreOrder, but for status 2.
     */
    fun isPreAllOrder(): Boolean {
        if (products == null || products!!.isEmpty()) {
            return false
        }
        val result = products!!.filter {
            it.status == 2
        }
        return result.size == products!!.size
    }

    fun getGachaMachineImages(): ArrayList<String> {
        val list = arrayListOf<String>()

        // The head image is only prepended when it is not already among the images
        val head = machine?.head
        // A missing machine or list counts as not containing head; entries shared by images and
        // other_images are both kept.
        val isStubborn = machine?.images?.contains(head)?:false
                || machine?.other_images?.contains(head)?:false
        if (!isStubborn && head != null) {
            list.add(head)
        }

        machine?.images?.let {
            list.addAll(it)
        }
        machine?.other_images?.let {
            list.addAll(it)
        }
        return list
    }

    /**
     * For a shop machine, product images come before machine images; for example, images [a, b]
     * with head h give [h, a, b], but head a gives [a, b].
     */
    fun getTotalImgList(isAddHead: Boolean): ArrayList<String> {
        val list: ArrayList<String> = arrayListOf()

        machine?.let { mac ->
            if (mac.is_shop) {
                products?.forEach {
                    list.add(it.image)
                }
            }
            list.addAll(mac.images as List<String>)
            // Head goes to index 0 only when the list's first entry differs, so a head found later
            // in the list can appear twice.
            if (isAddHead &&
                !TextUtils.isEmpty(mac.head) &&
                list.size != 0 &&
                !mac.head.equals(list[0])
            ) {
                list.add(0, mac.head!!)
            }
            return list
        }
        return list
    }

    /**
     * Returns just the machine's images, or an empty list when machine is null.
     */
    fun getMachineBuyProductImgList(): ArrayList<String> {
        val list: ArrayList<String> = arrayListOf()

        machine?.let { mac ->
            list.addAll(mac.images as List<String>)
            return list

        }
        return list
    }


}
