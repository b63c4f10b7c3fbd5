package com.pririnix.cgs.entity

//物流详情列表
data class LogisticResponseBean(
    val order_details: List<OrderDetail> //物流详情列表
) {

    //单个商品列表
    data class Detail(
        val detail: List<DetailX>, //具体商品
        val price: Int,  //商品总价格
        val source_id: Int, // 订单id
        val source_type: Int,//订单类型
        val title: String, //商家名称
        val history: List<HistoryBean>,
    )

    //单个商品
    data class DetailX(
        val count: Int,    //商品数量
        val group: String,   //商品规格
        val images: String,   //商品url
        val name: String,    //商品名称
        val product_id: Int,   //商品id
        val tag: String //标签
    )
    //物流信息
    data class OrderDetail(
        val detail: List<Detail>, //单个商品列表
        val express: String, //快递单号
        val history: List<HistoryBean>? = listOf(),
        val number: String, //物流单号
        val notice: String? = null,//快递备注
        val state: Int, //物流状态
        var isSelected: Boolean,//是否选中
    )
    //物流信息时间线
    data class HistoryBean(
        val ftime: String, //订单处理时间
        val context: String, //处理结果
        val location: String, //物流所在城市
    )
}
