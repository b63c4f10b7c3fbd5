package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ext.setOnDebouncedClickListener
import com.pririnix.cgs.R
import win.regin.base.BaseCenterPopupView

class GlPopup(mContext: Context, val content: String) :
    BaseCenterPopupView(mContext) {
    override fun E() {
        super.E()
        // The text is fixed at construction through content.
        findViewById<TextView>(R.id.proText).text = content
        // Debounced, so rapid repeat taps on the button are filtered.
        findViewById<View>(R.id.common_btn).setOnDebouncedClickListener {
            q()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gl
    }

}
