/*
 * Shows a centred popup with an image loaded from img by Glide. Tapping the image opens url
 * through AppGlobals.openUri and closes the popup. The close button only closes it. disCall runs
 * from onDismiss, so it fires after either path.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pririnix.cgs.R
import com.pririnix.cgs.AppGlobals
import app.util.clickNoRepeat
import win.regin.base.BaseCenterPopupView

class UserBackTipPopup(context: Context, val img: String, val url: String, val disCall: ()-> Unit) : BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val closeBtn = findViewById<View>(R.id.iv_close)
        closeBtn.clickNoRepeat {
            dismiss()
        }
        val topImg = findViewById<ImageView>(R.id.topimg)
        Glide.with(mContext).load(img).into(topImg)
        topImg.clickNoRepeat {
            AppGlobals.openUri(url)
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        disCall.invoke()
    }

    override fun getImplLayoutId()= R.layout.popup_user_back_tip
}
