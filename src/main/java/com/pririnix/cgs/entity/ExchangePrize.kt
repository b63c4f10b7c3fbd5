/*
 * Pairs coupon and props exchange data. The product getter returns its own field when set, and
 * otherwise falls back to props when props' item_type equals the tool tab type.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PointsStoreTabType

data class ExchangePrize(val coupon: ExchangeProductData<PointsStoreCouponItem>?,
                         val props: ExchangeProductData<PointsStoreProductItem>?) {

    //兑换道具
    var product: ExchangeProductData<PointsStoreProductItem>? = null
        get() {
            if (field != null) return field
            if (props?.item_type == PointsStoreTabType.TYPE_TOOL.type)
                return props
            return field
        }
}
