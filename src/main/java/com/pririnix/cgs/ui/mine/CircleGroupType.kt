package com.pririnix.cgs.ui.mine

/**
 * @description 朋友圈的分组类型
 */
enum class CircleGroupType(val value: Int) {

        /**
         * Values do not follow declaration order (FOLLOWING is -1, NONE is -999), so look entries
         * up by value, not by ordinal.
         */
        POST_FOLLOWING(-1),  ///有关注的人发的朋友圈

        POST_DISCOVER(0),   ///* 发现

        POST_DEFAULT(1),    ///* 全部

        POST_TRADE(2),      ///* 交易

        POST_LUCK(3),       ///* 抽卡

        POST_COLLECTION(4), ///* 藏品

        POST_CONSIGNMENT(5), ///* 寄售

        POST_EXCHANGE(6),    ///* 兑换、鉴定

        POST_DANMU(7),

        POST_NONE(-999);

        companion object

}
