/*
 * A clickable text span that forwards clicks to a listener inside QAPM click instrumentation, and
 * can turn its underline off.
 */
package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation

class LinkClickSpan(clickListener: View.OnClickListener) : ClickableSpan() {
    var underlineEnabled: Boolean = true
    var clickListener: View.OnClickListener? = null

    init {
        this.clickListener = clickListener
    }

    override fun onClick(widget: View) {
        // Enter and exit bracket the listener call so the monitor records the click.
        QAPMActionInstrumentation.onClickEventEnter(widget,this)
        if (clickListener != null) {
            clickListener!!.onClick(widget)
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    override fun updateDrawState(ds: TextPaint) {
        // With underline on, the base span styling applies. With it off, the base styling is
        // skipped entirely, so the link color is not applied either.
        if (underlineEnabled) {
            super.updateDrawState(ds)
        } else {
            ds.isUnderlineText = false
        }
    }

    fun setUnderline(underlineEnabled: Boolean): LinkClickSpan {
        this.underlineEnabled = underlineEnabled
        return this
    }
}
