/*
 * Centered popup that shows an image loaded with Glide from mImg. Tapping the image opens muri
 * through AppGlobals.openUri for a logged-in user, skipping a blank value, or routes to the login
 * guide otherwise. Either way the popup then closes. The close icon only dismisses.
 */
package com.pririnix.cgs.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import app.user.UserSession

import com.bumptech.glide.Glide
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R


import win.regin.base.BaseCenterPopupView
import com.therouter.TheRouter

/**
 * 新人礼包提示弹窗View
 */
@SuppressLint("ViewConstructor")
class NoobTipPopup(
    mContext: Context, var mImg: String, var muri: String
) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_noob_tip
    }

    override fun onCreate() {
        super.onCreate()
        val close = findViewById<ImageView>(R.id.iv_close)
        val topimg = findViewById<ImageView>(R.id.topimg)

        Glide.with(context).load(mImg).into(topimg)

        topimg.setOnClickListener {
            if (UserSession.isLoggedIn()) {
                if (muri.isNotBlank()) {
                    AppGlobals.openUri(muri)
                }
            } else {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
            }
            // Dismissed on every path, including a blank muri.
            dismiss()
        }

        close.setOnClickListener {
            dismiss()
        }
    }

}
