// Stand-in for Drake Spannable's HighlightSpan (not served here): clickable text in a colour and typeface.
package com.drake.spannable.span

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class HighlightSpan @JvmOverloads constructor(
    private val color: String?,
    private val typeface: Typeface? = null,
    private val onClick: ((View) -> Unit)? = null
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = Color.parseColor(it) }
        typeface?.let { ds.typeface = it }
    }

    override fun onClick(widget: View) { onClick?.invoke(widget) }
}
