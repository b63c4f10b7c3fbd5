/*
 * Builds styled TextView text from rows of tip segments. For each segment, setText appends its
 * text and gives that range a link, color or underline span taken from the segment's own fields.
 * Rows are joined by newlines. After each segment it also scans the whole text built so far for
 * fixed marker strings and covers their first occurrence with an icon, a rule link or a red color,
 * using getIndex to locate them.
 */
package com.pririnix.cgs.entity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import app.helper.NoticeUrls
import app.util.LinkClickSpan
import app.util.Logger2
import app.util.StyledTextBuilder

import com.drake.spannable.span.CenterImageSpan
import com.pririnix.cgs.AppGlobals

import java.io.Serializable

data class AppTip(
    val text: String? = null,
    val color: String? = null,
    val style: String? = null,
    val target: String? = null
) : Serializable


/**
 * Returns the half-open range of the first occurrence of mText; for "ab[<铃铛>]" the six-character
 * marker gives (2, 8). Callers check contains first, because a missing text would yield a start of
 * -1.
 */
private fun getIndex(textBuilder: SpannableStringBuilder, mText: String): Pair<Int, Int> {
    val startIndex = textBuilder.indexOf(mText)
    val endIndex = startIndex + mText.length
    return Pair(startIndex, endIndex)

}

fun TextView.setText(itemList: List<List<AppTip>>?) {
    // A null itemList leaves builder null, so the TextView's text is cleared and movementMethod is
    // left unchanged.
    val builder: SpannableStringBuilder? = itemList?.let {
        SpannableStringBuilder().apply {
            for (i in itemList.indices) {
                val index = itemList[i]
                for (j in index.indices) {
                    val element = index[j]
                    // Segments without text are skipped and get no spans.
                    val mText = element.text ?: continue
                    append(mText)
                    // The range covers only the segment just appended, even when its text
                    // repeats an earlier segment.
                    val appTipIndex = Pair(length - mText.length, length)
                    val start = appTipIndex.first
                    val end = appTipIndex.second
                    val target = element.target
                    // A link is made only when target contains one of the listed substrings; any
                    // other non-empty target gets no click span.
                    val clickSpan: LinkClickSpan? = if (!target.isNullOrEmpty()) {
                        if (target.contains("http") || target.contains("https") || target.contains("gacha")) {
                            LinkClickSpan {
                                AppGlobals.openUri(target)
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val color = element.color
                    if (color.isNullOrEmpty().not()) {
                        // Color.parseColor throws on a string it cannot parse, so color must be in
                        // a form it accepts, such as #RRGGBB.
                        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
                        setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        setSpan(null, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    val style = element.style
                    if ("underline" == style) {
                        val underlineSpan = UnderlineSpan()
                        setSpan(underlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        setSpan(null, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // These marker checks run on the whole text after every segment. A marker from
                    // an earlier segment is therefore found again on each pass, and only its first
                    // occurrence gets the icon.
                    if (contains("[<猫爪>]")) {
                        getIndex(this, "[<猫爪>]").apply {
                            val startImage = first
                            val endImage = second
                            val span = CenterImageSpan(StyledTextBuilder.bellIcon())
                            setSpan(span, startImage, endImage, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    if (contains("[<铃铛>]")) {
                        getIndex(this, "[<铃铛>]").apply {
                            val startImage = first
                            val endImage = second
                            val span = CenterImageSpan(StyledTextBuilder.bellIcon())
                            setSpan(span, startImage, endImage, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    // The rule phrase becomes a link to NoticeUrls.getNotice276AppUrl(), shown in
                    // #63B8FF.
                    if (contains("《包邮规则》")) {
                        getIndex(this, "《包邮规则》").apply {
                            val startImage = first
                            val endImage = second
                            val click: LinkClickSpan = LinkClickSpan { view ->
                                AppGlobals.openUri(
                                    NoticeUrls.getNotice276AppUrl()
                                )
                            }
                            setSpan(click, startImage, endImage, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#63B8FF")),
                                startImage,
                                endImage,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    if (contains("部分预售商品有可能分批到货")) {
                        getIndex(this, "部分预售商品有可能分批到货").apply {
                            val startImage = first
                            val endImage = second
                            val span = ForegroundColorSpan(Color.parseColor("#FF5A5A"))
                            setSpan(span, startImage, endImage, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    Logger2.debug("appTipIndex ", "satrt -> $start,end -> $end ,color -> ${color} , style -> $style , target-> $target")

                }
                // Adds a newline between rows only, not after the last one.
                if (i != itemList.lastIndex) {
                    append("\n")
                }

            }
        }.also {
            // LinkMovementMethod makes the TextView deliver taps to clickable spans; without it
            // the links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
    this.text = builder
}
