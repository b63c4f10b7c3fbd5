/*
 * Shows a centered notice with optional scrollable text, a hint line, and agree and disagree
 * buttons; agree is called only from the agree button.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import app.ui.hide
import app.ui.show
import app.util.clickNoRepeat
import com.pririnix.cgs.R
import win.regin.base.BaseCenterPopupView

class CgjPayNotesPopup(
    mContext: Context,
    val content: String,
    val subContent: String,
    val agree: () -> Unit
) : BaseCenterPopupView(mContext) {
    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_cgj_pay
    }


    override fun onCreate() {
        super.onCreate()
        // Blank content, including whitespace only, hides the scroll area instead of showing an
        // empty box.
        if (content.isBlank()) {
            findViewById<View>(R.id.protextScroll).hide()
        } else {
            findViewById<ScrollView>(R.id.protextScroll).also { it.show() }.findViewById<TextView>(R.id.proText)
                .text = content
        }
        findViewById<TextView>(R.id.tvAgreeHint).text = subContent
        findViewById<View>(R.id.btnDisAgree).clickNoRepeat {
            dismiss()
        }
        findViewById<View>(R.id.btnAgree).clickNoRepeat {
            // Dismiss is requested before agree runs, so the callback acts after the close has
            // begun.
            dismiss()
            agree()
        }
    }
}
