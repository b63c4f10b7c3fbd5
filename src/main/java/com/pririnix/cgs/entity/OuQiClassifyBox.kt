/*
 * Describes a lottery box built on Box, with flags and limits for display, and derives labels and
 * state from them. The labels getter builds a new list from the purchase-limit flag and from
 * values on Box. isDoNotStart, isEnd and isCollectEnd turn times, stock and status into state.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.R
import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType

/**
 * contend_tip	String	进度匹配提示
 */
data class OuQiClassifyBox(
        val recommend: Boolean = false,  ///是否推荐
        val benefits: Boolean = false,  ///是否是福利场
        val preference: Boolean = false,  ///是否是特权场
        val limited: Boolean = false,  ///是否是限时场
        val special_award: Int = 0,  //0：普通场；1：一番场；2：最后赏场
        val start_time: Long = 0,  //起始时间，不存在则为0
        val end_time: Long = 0,  //结束时间，不存在则为0
        val purchase_limit: Boolean = false,  ///限购
        var is_favorite: Boolean = false,  ///是否已收藏 false：否；true：是
        val is_first: Int = 0,  // 是否第一次发售 0 :否  1:是
        val is_last: Int = 0,  // 是否是最后一个抽赏  0 :否  1:是
        val special_award_tips: String = "",
        val contend_tip: String = "",
        val purchase_limit_number: Int = 0,  // 限购数量
        val all_lottery_protect: Int = 0, // 是否开启全收保护 0:未开启  1:已开启
        val all_lottery_count: Int = 0,  // 全收保护剩余次数
        val outline: String = "",  // 进度匹配文案
        val jump_notice_url:String = "", // 欧气屋跳转链接
        val ext_tip: String = "",  // 点击结算提示
        val level_limit: Int = -1,  // 区分等级的限制
        var position:Int = -1, // 在扭蛋机种类的第几个位置
        val status: Int = 0 // 项目状态，3：已完结

) : Box() {

    /**
     * JvmName stops this getter from clashing on the JVM with getLabels(), which would otherwise
     * have the same signature; each read builds a new list.
     */
    val labels: MutableList<OuQiLabel>
        @JvmName("labelList") get() = getLabels()

    /*标签处理*/
    fun getLabels(): MutableList<OuQiLabel> {
        // Labels are added in a fixed order: purchase limit, chongchong, all, routine, hidden; a
        // box with none of these gets an empty list.
        val labels: MutableList<OuQiLabel> = ArrayList()
        if (purchase_limit) {
            labels.add(OuQiLabel(R.mipmap.oqs_icon_lable_xiangou, "限购"))
        }
        if (is_chongchong) {
            labels.add(OuQiLabel(R.mipmap.oqs_icon_lable_chongchong, "冲冲场"))
        }
        if (isAllBuy) {
            labels.add(OuQiLabel(R.mipmap.oqs_icon_lable_all, "全收"))
        }
        if (is_routine) {
            labels.add(OuQiLabel(R.mipmap.oqs_icon_lable_changgui, "常规场"))
        }
        if (isHidden()) {
            labels.add(OuQiLabel(R.mipmap.oqs_icon_lable_chaoshen, "超神场"))
        }
        return labels
    }

    /**
     * A null lottery_type_new counts as not all-buy.
     */
    val isAllBuy: Boolean
        get() = lottery_type_new?.contains(AlroFenLotteryType.TYPE_ALL.num) ?: false

    /**
     * 判断扭蛋项目是否为完结项目
     */
    val isCollectEnd: Boolean
        get() = status == 3

    /**
     * Values compared with special_award by isFirst and isLast.
     */
    companion object {
        val SPECIAL_COMMON = 0 // 普通场
        val SPECIAL_FIRST = 1 // 一番
        val SPECIAL_LAST = 2 // 最后赏
    }

    val isDoNotStart: Boolean
        get() {
            val now = System.currentTimeMillis()
            // open_time is scaled by 1000 to compare with the millisecond clock, e.g. 1000 becomes
            // 1,000,000 ms; a null open_time counts as 0, so the box counts as started.
            return now < (open_time ?: 0L) * 1000  // 开赏时间
        }

    /**
     * Any one of the three ends the box; status 3 also makes isCollectEnd true.
     */
    val isEnd: Boolean
        get() = is_end == true || quantity == 0 || status == 3

    val isFirst: Boolean
        get() = special_award == SPECIAL_FIRST

    val isLast: Boolean
        get() = special_award == SPECIAL_LAST
}
