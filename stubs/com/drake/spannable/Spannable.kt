// Stand-in for Drake Spannable (com.github.liangjingkanji:spannable, not served here): append text
// with spans, and replace matched text with spans.
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends [text] carrying [what]: one span, an array or a list of spans, or null for none. */
@JvmOverloads
fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    spansOf(what).forEach { builder.setSpan(it, start, builder.length, flags) }
    return builder
}

/** Puts the spans [replacement] returns over every match of [regex] (a plain string is matched literally). */
fun CharSequence.replaceSpan(regex: String, quoteLiteral: Boolean = true, replacement: (MatchResult) -> Any?): CharSequence =
    replaceSpan(if (quoteLiteral) Regex(Regex.escape(regex)) else Regex(regex), replacement)

fun CharSequence.replaceSpan(regex: Regex, replacement: (MatchResult) -> Any?): CharSequence {
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    regex.findAll(builder.toString()).toList().forEach { match ->
        spansOf(replacement(match)).forEach {
            builder.setSpan(it, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

private fun spansOf(what: Any?): List<Any> = when (what) {
    null -> emptyList()
    is Array<*> -> what.filterNotNull()
    is List<*> -> what.filterNotNull()
    else -> listOf(what)
}
