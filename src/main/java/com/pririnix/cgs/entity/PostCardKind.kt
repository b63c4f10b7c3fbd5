/*
 * Maps each post card kind to its kind string, with build turning a string back into a constant.
 */
package com.pririnix.cgs.entity

enum class PostCardKind(val kind: String) {
    Post_Card_Kind_ZhongCao("rich_text"),//种草
    Post_Card_Kind_JiaoYi("rich_text"),  //交易
    Post_Card_Kind_XiOu("rich_text"),    //喜欧

    Post_Card_Kind_ShouJi("collection"),//收集
    Post_Card_Kind_JiShou("consignment"),//寄售
    Post_Card_Kind_JiaoHuan("exchange"), //交换
    Post_Card_Kind_DanMu("danmu");     //弹幕

    companion object {
        /**
         * The scan runs in declaration order, so build("rich_text") returns
         * Post_Card_Kind_ZhongCao and never JiaoYi or XiOu.
         */
        fun build(kind: String): PostCardKind? {
            for (e in values()) {
                if (e.kind == kind) {
                    return e
                }
            }
            // Any string matching no constant, including an empty one, gives null.
            return null
        }
    }
}
