package com.pririnix.cgs.entity

/**
 * Shop Tab Or Scan Product
 * 货架 or 扫码 or 成交
 */
data class BradeLiaMachineProduct(
    /**
     * Boolean或Int
     * 预售中或已下架
     */
    val reserve: Any = false,
    val image: String = "",
    /**
     * 标签
     */
    val tag: String = "",
    val hidden: Int = 0,
    /**
     * 商品来源类型，参考全局参数
     */
    val source_type: Int = 0,
    /**
     * 货品名称
     */
    val product_name: String = "",
    /**
     * 货品id
     */
    val product_id: Long = 0,
    /**
     * 历史销量
     */
    val historical_sales: Int = 0,
    /**
     * 销售价格 Long
     */
    var selling_price: Long = 0,
    /**
     * 上架时间
     */
    var on_sales: Int = 0,
    /**
     * 货品来源id
     */
    val source_id: Long = 0,
    /**
     * 源的名称
     */
    val source_name: String? = "",
    val created_at: Long? = null,
    /**
     * 货品标题
     */
    val title: String = "",
    /**
     * 是否收藏
     */
    var is_favorite: Boolean = false,
    /**
     * 关注量
     */
    var favorite: Long = 0,
    /**
     * 成本
     */
    var cost: Long = 0,
    /**
     * 是否已关联
     */
    var is_allow_sell: Boolean = false,
    /**
     * 预售 预测显示描述
     */
    var predict_info: String? = null,
    /**
     * 包邮起售件数
     */
    var free_shipping_quantity: Int? = null,
    /**
     * 成交有值
     * 0 右边成交金额 1 左边成交金额 2 总量
     */
    var mType: Int? = null,
    /**
     * 成交有值
     * 页面位置
     */
    var pager: Int = 0,
    //floor floorCode
    var position: Int? = null
) {
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode and toString. It
     * is fixed from product_id at construction, and copy recomputes it.
     */
    val id: Long = product_id

    fun isReserve(): Boolean {
        // reserve may hold a Boolean or an Int. An Int counts only when it is exactly 1. Any other
        // type yields false.
        return when (reserve) {
            is Boolean -> reserve
            is Int -> reserve == 1
            else -> false
        }
    }
}
