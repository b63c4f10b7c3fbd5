/*
 * Holds a response with an order number and optional lists of received entries and notices. Each
 * ReceiveBean holds ItemBeans, which nest their own items lists to any depth and wrap an ItemBeanX
 * value with coupon-like fields.
 */
package com.pririnix.cgs.entity

import app.util.UiConstants

public class BaseBeanNoData {
    var orderNo: String = ""
    var receives: List<ReceiveBean>? = null
    var notices: List<NoticeBean>? = null

    class NoticeBean {
        var content: String? = null
        var title: String? = null

        /**
         * Rewards reuse the coupon entry type from CouponResponseBean.
         */
        var rewards: List<CouponResponseBean.CouponsBean>? = null
    }

    class ReceiveBean {
        var content: String? = null
        var title: String? = null
        var type: Int? = null
        var delayTime: Long? = null
        var description: String? = null
        var items: List<ItemBean> = ArrayList()

        class ItemBean {
            var type: Int? = 0
            var value: ItemBeanX = ItemBeanX()

            var title: String = ""

            // Children of the same type, so item trees nest recursively; the list is empty by
            // default.
            var items: List<ItemBean> = ArrayList()

            class ItemBeanX {
                var id: Int? = 0
                var kind: Int = 0
                var name: String? = null
                var title: String? = null
                get() {
                    if (this.type == UiConstants.CODE_ZERO) {
                        return "全场均可使用此优惠券(除特例商品外)"
                    }
                    if (this.type == UiConstants.CODE_THREE) {
                        return "包邮券发货时使用可抵扣运费"
                    }
                    return field
                }
                var create_at: Long? = null
                var deduct: Long? = null
                var condition: Int? = null
                var type: Int? = 0
                var discount: Float? = null
                var expires: Long? = null
                var image: String = ""
                var target_uri: String? = null
                var gold: Long = 0
                var description: String? = null
                var points: Int = 0
            }
        }
    }


}
