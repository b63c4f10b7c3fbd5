/*
 * Models an order list response, where each order holds groups of line items and each group holds
 * counted products. The two count helpers walk this nesting to total the item counts, either for
 * one order or for one group.
 */
package com.pririnix.cgs.entity

class MineOrderResponseBean {
    var orders: ArrayList<OrdersBean> = ArrayList()

    class OrdersBean {
        var detail: ArrayList<DetailBeanX> = ArrayList()
        var address: String? = null
        var create_at: Int = 0
        var express: Any? = null
        var express_id: String? = null
        var freight: Float = 0.toFloat()
        var gold: Int = 0
        var id: Int = 0
        val is_lack: Boolean? = null
        var name: String? = null
        var orderImgSavePath: String? = null
        var phone: String? = null
        var postage: Int = 0
        var remark: Any? = null
        var remark_image: Any? = null
        var service_state: Int = 0
        var state: Int = 0
        val state_name: String? = null


        // Adds up the count of every item across all groups, so groups with counts 2 and 3 plus a
        // group with count 1 give 6. It returns 0 when there are no groups, and every group must
        // have a non-null detail list.
        fun getDetailCount(): Int {
            var tmpCount = 0
            for (i in detail.indices) {
                for (j in detail[i].detail!!.indices) {
                    tmpCount += detail[i].detail!![j].count
                }
            }

            return tmpCount
        }

        class DetailBeanX {
            var source_id: Int = 0
            var source_type: Int = 0
            var title: String = ""
            var expend: Float = 0.toFloat()
            var detail: List<DetailBean>? = null

            /**
             * Sums the item counts within this group only, so this group's detail list must not be
             * null.
             */
            fun getDetailTotalCount(): Int {
                var tmpCount = 0
                for (i in detail!!.indices) {
                    tmpCount += detail!![i].count
                }

                return tmpCount
            }

            class DetailBean {
                var images: String? = null
                var name: String? = null
                var product_id: Int = 0
                var group: String? = null
                var expend_local: Float = 0.toFloat()
                var source_type_local: Int = 0
                var source_id_local: Int = 0
                var title_local: String? = null
                var tag: String? = null
                var count: Int = 0
            }
        }
    }
}
