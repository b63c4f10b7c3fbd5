/*
 * Limits a text view to a line count read once from the collapsedLines attribute and lets code
 * lift or restore that limit.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pririnix.cgs.R

/**
 * Text view that shows at most collapsedLines lines (default 4), ending in an ellipsis.
 * setExpanded(true) shows the whole text.
 */
class CollapsedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines = 4
        private set
    var isExpanded = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CollapsedTextView)
        collapsedLines = a.getInt(R.styleable.CollapsedTextView_collapsedLines, 4)
        a.recycle()
        ellipsize = TextUtils.TruncateAt.END
        maxLines = collapsedLines
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        // Int.MAX_VALUE removes the line limit; collapsing again reuses the value read in init,
        // and the end ellipsis only appears while a limit cuts the text.
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
    }
}
