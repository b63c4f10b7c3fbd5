/*
 * Builds a spanned caption in which every "#topic#" run is a tappable blue span that reports its
 * title, and an optional range is coloured red. format returns a FormattedText, and applyTo sets
 * the text on a TextView together with the movement method the spans need to receive taps.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * Turns "#topic#" runs in a post caption into clickable spans, and colours an optional top tag
 * (e.g. "置顶" at LabelRange(0, 2)).
 */
class TopicTextFormatter {

    interface TopicClickListener {
        fun onTopicClick(topicTitle: String)
    }

    class FormattedText(val text: CharSequence) {
        fun into(view: TextView) = applyTo(view)
        fun applyTo(view: TextView) {
            view.text = text
            // Without LinkMovementMethod, ClickableSpan.onClick never fires. The transparent
            // highlight stops the pressed span from being tinted.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor = Color.TRANSPARENT
        }
    }

    fun format(
        text: String,
        context: Context,
        clickListener: TopicClickListener?,
        topTag: LabelRange?,
        underline: Boolean
    ): FormattedText {
        val sb = SpannableStringBuilder(text)
        val color = Color.parseColor("#3D7EFF")
        // The hash signs are included in the span, and a topic cannot contain '#' or a newline.
        // For example, in "#a#b#" the only match is "#a#" (title "a"), because the search resumes
        // after that match.
        TOPIC.findAll(text).forEach { m ->
            val title = m.groupValues[1]
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener?.onTopicClick(title)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }, m.range.first, m.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The tag is skipped when its range runs past the text or is empty; for example,
        // LabelRange(0, 2) on a one-character caption colours nothing.
        if (topTag != null && topTag.end <= text.length && topTag.start < topTag.end) {
            sb.setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5F")), topTag.start, topTag.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return FormattedText(sb)
    }

    companion object {
        private val TOPIC = Regex("#([^#\\n]+)#")
    }
}
