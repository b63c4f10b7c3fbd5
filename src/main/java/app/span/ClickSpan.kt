/*
 * A clickable text span that forwards clicks to an optional listener and sets colour and typeface
 * only when they are given.
 */
package app.span

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation

class ClickSpan(
    val color: Int?,
    val typeface: Typeface?,
    val listener: ((View) -> Unit)?
) : ClickableSpan() {
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    constructor(color: String, typeface: Typeface?, listener: ((View) -> Unit)?) : this(
        Color.parseColor(color),
        typeface,
        listener
    )

    override fun onClick(widget: View) {
        QAPMActionInstrumentation.onClickEventEnter(widget, this)
        if (listener != null) {
            listener.invoke(widget)
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    /**
     * super is not called, so no default link colour or underline is applied. A null colour or
     * typeface leaves the paint unchanged.
     */
    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
    }
}
