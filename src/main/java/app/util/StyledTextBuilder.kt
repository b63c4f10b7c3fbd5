/*
 * Builds styled label text by attaching spans to substrings of a fixed string. Each styling method
 * finds its target in the original text, and this class never changes the spannable's characters,
 * so every index it finds stays valid. applySpan marks a single occurrence, while the other
 * styling methods go through applyToMatches and findIndices to mark every occurrence. The styling
 * methods return the builder for chaining, and getSpannable hands out the live
 * SpannableStringBuilder. The companion factories compose whole labels from bracketed placeholder
 * tags, swapping tags for drawables and adding color and click spans.
 */
package app.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import app.helper.NoticeUrls
import app.ui.ActivityUtils
import com.pririnix.cgs.AppGlobals
import app.ui.AppUtils
import com.pririnix.cgs.R
import com.pririnix.cgs.widget.CenteredImageSpan

class StyledTextBuilder(
    private val text: String
) {
    private val spannable = SpannableStringBuilder(text)
    /**
     * Returns the same builder instance that the spans were set on, not a copy.
     */
    fun getSpannable() = spannable

    // Returns the [start, end) range of every occurrence of [what] inside [string]
    private fun findIndices(string: String, what: String): ArrayList<Pair<Int, Int>> {
        val indexes = ArrayList<Pair<Int, Int>>()
        var str = string
        var move = 0
        // Each pass searches the text left after the last match, and adding move shifts the result
        // back to positions in the full string. For example, searching a-b-a for a gives (0,1) and
        // then (4,5). A miss reaches continue, which jumps to the while check, where the negative
        // index ends the loop.
        do {
            if (str.length < what.length) break
            val startIndex = str.indexOf(what)
            if (startIndex < 0) {
                Logger2.log("span_text", "should break")
                continue
            }
            val endIndex = startIndex + what.length
            Logger2.log("span_text", "startIndex = $startIndex,endIndex = $endIndex")
            indexes.add(Pair(startIndex + move, endIndex + move))
            move += endIndex
            str = str.substring(endIndex)
        } while (startIndex >= 0)
        return indexes
    }

    // Applies the span to the first (or last) occurrence only; failures are ignored
    fun applySpan(span: CharacterStyle?, spanText: String, first: Boolean = true): StyledTextBuilder {
        try {
            // When spanText is absent, the index is -1 and setSpan throws, so the span is dropped
            // and the text is left as it was.
            val startIndex: Int = if (first) {
                text.indexOf(spanText)
            } else {
                text.lastIndexOf(spanText)
            }
            val endIndex = startIndex + spanText.length
            spannable.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }

        return this
    }

    fun bold(spanText: String): StyledTextBuilder {
        applyToMatches(spanText) {
            StyleSpan(Typeface.BOLD)
        }
        return this
    }

    fun clickable(viewOnClickListener: View.OnClickListener, spanText: String): StyledTextBuilder {
        applyToMatches(spanText) {
            LinkClickSpan(viewOnClickListener)
        }
        return this
    }

    fun foregroundColor(color: Int, spanText: String): StyledTextBuilder {
        applyToMatches(spanText) {
            ForegroundColorSpan(color)
        }
        return this
    }

    fun drawable(d: Drawable, spanText: String): StyledTextBuilder {
        applyToMatches(spanText) {
            CenteredImageSpan(d)
        }
        return this
    }


    /**
     * Replaces each match with the bell drawable, which is sized dp13 wide by dp12 high.
     */
    fun icon(spanText: String): StyledTextBuilder {
        drawable(bellIcon(), spanText)
        return this
    }

    fun absoluteSize(size: Int, spanText: String): StyledTextBuilder {
        applyToMatches(spanText) {
            AbsoluteSizeSpan(size)
        }
        return this
    }

    fun underline(spanText: String): StyledTextBuilder {
        applyToMatches(spanText) {
            UnderlineSpan()
        }
        return this
    }

    // Applies a fresh span to every occurrence of spanText
    private fun applyToMatches(spanText: String, makeSpan: () -> Any) {
        // makeSpan runs once per match because setting the same span object again on a Spannable
        // moves it rather than adding a second copy.
        findIndices(text, spanText).map {
            SpanRange(makeSpan(), it.first, it.second)
        }.forEach {
            spannable.setSpan(it.span, it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {

        fun energyCookieText(energy: Int,cookie: Int): SpannableStringBuilder {
            val context = ActivityUtils.getTopActivity()
            val res =context.resources
            val energyDrawable =res.getDrawable(R.mipmap.oqs_icon_energy)
            energyDrawable.setBounds(0, 0, res.getDimension(R.dimen.dp14).toInt(), res.getDimension(R.dimen.dp14).toInt())
            val cookieDrawable =res.getDrawable(R.mipmap.oqs_icon_cookie)
            cookieDrawable.setBounds(0, 0, res.getDimension(R.dimen.dp14).toInt(), res.getDimension(R.dimen.dp14).toInt())

            val energyText ="[能量值]"
            val cookieText ="[小饼干]"
            // For energy 5 and cookie 0, the text is [能量值]5, so the cookie drawable finds no tag
            // and adds nothing. When both are zero, the cookie branch yields [小饼干]0.
            val text = if (energy !=0 && cookie !=0){
                "[能量值]" + energy +"+" +"[小饼干]" + cookie
            } else if (energy !=0) {
                "[能量值]" + energy
            }else {
                "[小饼干]" + cookie
            }

            return StyledTextBuilder(text)
                .drawable(energyDrawable, energyText)
                .drawable(cookieDrawable, cookieText)
                .getSpannable()
        }

        fun couponUnlockText(clickUrl: String, unlocked: Boolean): SpannableStringBuilder {
            val context = ActivityUtils.getTopActivity()!!
            val res =context.resources
            val iconRes = if (unlocked) R.mipmap.oqs_icon_coupon_level_lock else R.mipmap.oqs_icon_coupon_level_unlock
            val drawable = res.getDrawable(iconRes)
            drawable.setBounds(0, 0, res.getDimension(R.dimen.dp14).toInt(), res.getDimension(R.dimen.dp14).toInt())
            // When unlocked is true, the link text is empty, so both applySpan calls find it at
            // index 0 and attach empty spans there.
            val unlockText = if (unlocked) "" else "立即开通"
            val text ="[解锁] 欧神专属  $unlockText"

            return StyledTextBuilder(text)
                .applySpan(LinkClickSpan(View.OnClickListener { openUrl(clickUrl, it)}), unlockText)
                .drawable(drawable, "[解锁]")
                .applySpan(ForegroundColorSpan(res.getColor(R.color.colorFCA043)), unlockText)
                .getSpannable()
        }

        /**
         * The view parameter is unused and exists only to fit the OnClickListener lambda that
         * calls this method.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun openUrl(url: String, view: View) {
            AppGlobals.openUri(url)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun openPackageRulesFromCoupon(view: View) {
            AppGlobals.openUri(NoticeUrls.getNotice276AppUrl())
        }

        @Suppress("UNUSED_PARAMETER")
        private fun openPackageRulesFromNotice(view: View) {
            AppGlobals.openUri(NoticeUrls.getNotice276AppUrl())
        }

        fun bellIcon(): Drawable {
            val drawable =AppUtils.getApp().resources.getDrawable(R.mipmap.oqs_icon_bell)
            drawable.setBounds(0, 0, AppUtils.getApp().resources.getDimension(R.dimen.dp13).toInt(),
                AppUtils.getApp().resources.getDimension(R.dimen.dp12).toInt()
            )
            return drawable
        }

        fun singlePackageText(packageCount: Int, overrideTextColor: Int?): SpannableStringBuilder {
            val context = AppUtils.getApp()
            val res =context.resources
            val topActivity =ActivityUtils.getTopActivity()
            val prefix = "单笔集满$packageCount"
            val icon ="[<猫爪>]"
            val suffix = " 即可包邮   包邮规则>"
            val jumpUrl ="包邮规则>"
            // For packageCount 3, the text is 单笔集满3 [<猫爪>] 即可包邮   包邮规则>. The paw tag becomes the
            // bell icon, 包邮规则> becomes a colored link, and each occurrence of the count string
            // takes the count color.
            return StyledTextBuilder(text = prefix + " " + icon + suffix).apply {
                applySpan(LinkClickSpan(View.OnClickListener { openPackageRulesFromCoupon(it)}), jumpUrl)
                applySpan(ForegroundColorSpan(res.getColor(R.color.cgs_free_color)), jumpUrl)
                icon(icon)
                // overrideTextColor is passed through getColor, so it must be a color resource id
                // rather than a color value.
                foregroundColor(res.getColor(overrideTextColor ?: R.color.colorAAAAAA), packageCount.toString())
            }.getSpannable()
        }

        fun packageNoticeText(packageCount: Int, overrideTextColor: Int?): SpannableStringBuilder {
            val context = AppUtils.getApp()
            val res =context.resources
            val topActivity =ActivityUtils.getTopActivity()
            val prefix = "单笔订单集满"
            val packageCountText = packageCount.toString()
            val icon ="[<猫爪>]"
            val suffix = " 即可包邮   包邮规则>"
            val jumpUrl ="包邮规则>"
            // Follows the same layout as singlePackageText, but the count comes right after the
            // prefix, and the link has a different color and click handler.
            return StyledTextBuilder(text = prefix +packageCountText + " " + icon + suffix).apply {
                applySpan(LinkClickSpan(View.OnClickListener { openPackageRulesFromNotice(it)}), jumpUrl)
                applySpan(ForegroundColorSpan(res.getColor(R.color.color63B8FF)), jumpUrl)
                icon(icon)
                foregroundColor(res.getColor(overrideTextColor ?: R.color.colorAAAAAA), packageCountText)
            }.getSpannable()
        }

    }

}

/**
 * Holds a span and its [start, end) range between finding the matches and setting the spans.
 */
private class SpanRange(val span: Any, val start: Int, val end: Int)
