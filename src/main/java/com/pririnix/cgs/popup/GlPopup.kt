/*
 * Shows a centered popup with the text passed to the constructor and a button that closes it.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.clickNoRepeat
import com.pririnix.cgs.R
import win.regin.base.BaseCenterPopupView

class GlPopup(mContext: Context, val content: String) :
    BaseCenterPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.proText).text = content
        // clickNoRepeat is used here instead of a plain click listener on the close button.
        findViewById<View>(R.id.common_btn).clickNoRepeat {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gl
    }

}
