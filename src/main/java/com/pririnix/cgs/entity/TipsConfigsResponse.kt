/*
 * Holds tip texts for purchase, recharge, redeem and post screens, and turns each text into
 * styled, clickable text for display. Each builder method takes one text field and treats null as
 * empty. It strips leading and then trailing "\n" with StringHelper, passes the result to
 * StyledTextBuilder, and adds link and color spans to fixed phrases. Most builders also pass the
 * "[<铃铛>]" marker to icon(). The fields are read-only vals with defaults, and no method here
 * changes them, so any builder can be called in any order and more than once.
 */
package com.pririnix.cgs.entity

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.helper.NoticeUrls
import app.helper.StringHelper
import app.util.LinkClickSpan
import app.util.StyledTextBuilder
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.therouter.TheRouter

class TipsConfigsResponse {
    /**
     * Only this class can assign it, because the setter is private.
     */
    var tips: TipsEntity? = null
        private set
    val shop_before_reserve: String? = ""//商品购买-预约弹窗
    val shop_before_buy: String? = ""//商品购买弹窗
    val gacha_before_buy: String? = ""//一番赏摇摇乐==》扭蛋/赏袋/摇摇/套圈
    val shop_before_reserve_final: String? = ""//商品购买-尾款弹窗 链接，运费
    val circle: String = ""//发布评论
    val deposit: String? = ""//购买卡密
    val ichiban_before_buy: String? = ""
    val app_task_tips: String? = ""
    val mini_task_tips: String? = ""
    val first_swap: String? = ""
    val first_consignment: String? = ""

    /**
     * Wraps a single non-null mini_task_tips string, which is kept apart from the outer nullable
     * field of the same name.
     */
    class TipsEntity(val mini_task_tips: String)

    /**
     * Builds from shop_before_buy. The link span and the blue color span both target 《包邮规则》, so
     * that phrase is clickable and colored. The presale batch warning phrase gets a red color.
     */
    fun getMachineBuyTip(context: Context): SpannableStringBuilder {
        val txt = shop_before_buy
        val trimSuffixAll = StringHelper.trimSuffixAll(
            StringHelper.trimPrefixAll(
                txt ?: "",
                "\n"
            ), "\n"
        )
        return StyledTextBuilder(trimSuffixAll)
            .applySpan(LinkClickSpan { AppGlobals.openUri(NoticeUrls.getNotice276AppUrl()) }, "《包邮规则》")
            .applySpan(ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)), "《包邮规则》")
            .applySpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), "部分预售商品分批到货请您确认后购买")
            .icon("[<铃铛>]")
            .getSpannable()
    }

    /**
     * Uses the same link and color for 《包邮规则》 as getMachineBuyTip but adds no red warning span,
     * and it reads shop_before_reserve_final.
     */
    fun getMachineBuySupplementTip(context: Context): SpannableStringBuilder {
        val txt = shop_before_reserve_final
        val trimSuffixAll = StringHelper.trimSuffixAll(
            StringHelper.trimPrefixAll(
                txt ?: "",
                "\n"
            ), "\n"
        )
        return StyledTextBuilder(trimSuffixAll)
            .applySpan(LinkClickSpan { AppGlobals.openUri(NoticeUrls.getNotice276AppUrl()) }, "《包邮规则》")
            .applySpan(ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)), "《包邮规则》")
            .icon("[<铃铛>]")
            .getSpannable()
    }

    /**
     * Applies the same spans as getMachineBuyTip and differs only in reading shop_before_reserve.
     */
    fun getMachineBuyReserveTip(context: Context): SpannableStringBuilder {
        val txt = shop_before_reserve
        val trimSuffixAll = StringHelper.trimSuffixAll(
            StringHelper.trimPrefixAll(
                txt ?: "",
                "\n"
            ), "\n"
        )
        return StyledTextBuilder(trimSuffixAll)
            .applySpan(LinkClickSpan { AppGlobals.openUri(NoticeUrls.getNotice276AppUrl()) }, "《包邮规则》")
            .applySpan(ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)), "《包邮规则》")
            .applySpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), "部分预售商品分批到货请您确认后购买")
            .icon("[<铃铛>]")
            .getSpannable()
    }

    fun getCgjBuyTip(context: Context,useGachaBefore:Boolean =true): SpannableStringBuilder {
        // This local val shadows the property of the same name, so the lines below see a non-null
        // copy.
        val gacha_before_buy = gacha_before_buy ?: ""
        val trimSuffixAll = StringHelper.trimSuffixAll(
            StringHelper.trimPrefixAll(
                gacha_before_buy,
                "\n"
            ), "\n"
        )

        return StyledTextBuilder(trimSuffixAll)
            .applySpan(LinkClickSpan { AppGlobals.openUri(NoticeUrls.getNotice276AppUrl()) }, "《包邮规则》")
            .applySpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)),
                "《包邮规则》"
            )
            .applySpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), "部分预售商品分批到货请您确认后购买")
            .applySpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), "商品抽奖存在概率性，付费请谨慎！")
            .icon("[<铃铛>]")
            .getSpannable()
    }

    fun getIChiBanBuyDepositTip(context: Context, isShowDepositTip: Boolean): SpannableStringBuilder {
        val txt = ichiban_before_buy ?: ""
        // Holds the phrase to color red, and stays empty unless both markers are found.
        var sb = ""
        // Highlight the part from "【" up to and including "谨慎】"
        if (!ichiban_before_buy.isNullOrBlank() && ichiban_before_buy!!.contains("【")) {
            // The search is on the untrimmed field, which differs from the trimmed text only by
            // leading or trailing newlines. For example, "请注意【抽赏谨慎】了" gives start 3 and end 6, so
            // substring(3, 9) is "【抽赏谨慎】".
            val start = ichiban_before_buy!!.indexOf("【")
            val end = ichiban_before_buy!!.indexOf("谨慎】", start)
            // If no "谨慎】" follows the first "【", sb keeps its empty value.
            if (end >= 0) {
                sb = ichiban_before_buy!!.substring(start, end + "谨慎】".length)
            }
        }
        val trimSuffixAll=  StringHelper.trimSuffixAll(
            StringHelper.trimPrefixAll(
                txt,
                "\n"
            ), "\n"
        );
        val span =
            StyledTextBuilder(trimSuffixAll)
                .applySpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), sb)
                .applySpan(
                    LinkClickSpan { AppGlobals.openUri(NoticeUrls.getNotice276AppUrl()) },
                    "《包邮规则》"

                )
                .icon("[<铃铛>]")
                .applySpan(ForegroundColorSpan(Color.parseColor("#63B8FF")), "《包邮规则》")
                .applySpan(
                    ForegroundColorSpan(Color.parseColor("#FF5A5A")),
                    "部分预售商品分批到货请您确认后购买"
                )
                .getSpannable()
        return span
    }

    /**
     * The two links open in different ways: the user agreement through Router, the card rules
     * through AppGlobals.
     */
    fun getRechargeTip(): SpannableStringBuilder {
        //《用户协议》
        val txt = deposit
        // The deposit text gets no bell icon, and since every color is a literal this method needs
        // no Context.
        val trimSuffixAll = StringHelper.trimSuffixAll(
            StringHelper.trimPrefixAll(
                txt ?: "",
                "\n"
            ), "\n"
        )
        return StyledTextBuilder(
            trimSuffixAll
        )
            .applySpan(
                LinkClickSpan { TheRouter.build(NoticeUrls.getUserAgreementUrl()).navigation() },
                "《用户协议》"
            )
            .applySpan(ForegroundColorSpan(Color.parseColor("#63B8FF")), "《用户协议》")
            .applySpan(
                LinkClickSpan { AppGlobals.openUri(NoticeUrls.getNotice548AppUrl()) },
                "《购卡章程》"
            )
            .applySpan(ForegroundColorSpan(Color.parseColor("#63B8FF")), "《购卡章程》")
            .getSpannable()
    }

    fun getRedeemTip(): SpannableStringBuilder {
        // A fixed text that does not come from a server field. The span targets below must match
        // its wording exactly, including the curly quotes.
        val txt =
            "兑换说明：\n1. 参与平台运营活动有机会获得礼包兑换码。\n2. 兑换成功后，注意优惠券的使用时间和商品暂存时间；\n    详情可至“我的-优惠券”或“谷仓”中查看。\n3. 提示：输入兑换码时请使用英文输入法。"
        return StyledTextBuilder(
            txt
        )
            .applySpan(
                LinkClickSpan { AppGlobals.openUri(AppGlobals.myCouponsUri()) }
                    .setUnderline(false),
                "“我的-优惠券”"
            )
            .applySpan(
                LinkClickSpan { AppGlobals.openUri(AppGlobals.warehouseUri()) }
                    .setUnderline(false),
                "“谷仓”"
            )
            .applySpan(ForegroundColorSpan(Color.parseColor("#FCA043")), "“我的-优惠券”")
            .applySpan(ForegroundColorSpan(Color.parseColor("#FCA043")), "“谷仓”")
            .getSpannable()
    }

    fun getCircleText(): String {
        // isBlank also treats whitespace-only text as missing, so a default guidance text replaces
        // it.
        if (circle.isBlank()) {
            return "注：只有高质量谷圈才会通过欧气吃谷社审核，通过审核后的谷圈才能被点赞哦，审核标准：\n" +
                    "1.请选择正确频道标签\n" +
                    "2.实拍配图更能受到青睐\n" +
                    "3.添加正确吃谷机链接"
        } else {
            return circle
        }
    }

    /**
     * Returns first_swap as it is, possibly null and untrimmed, unlike the span builders.
     */
    fun getSwapTips(): String? {
        return first_swap
    }
}
