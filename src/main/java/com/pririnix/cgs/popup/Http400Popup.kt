/*
 * Shows a centered notice with a fixed title, the message in msg and a single brown confirm button
 * that closes it.
 */
package com.pririnix.cgs.popup

import android.view.Gravity
import app.ui.hide
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopupMsgNewBinding
import com.pririnix.cgs.widget.OqsCommonBtnType
import win.regin.base.BaseCenterPopupView

class Http400Popup(context: android.content.Context) : BaseCenterPopupView(context) {

    // the setter stores the value and updates the shown text once bound
    var msg: String = ""
        set(txt) {
            field = txt
            binding?.tvCenterMsg?.text = txt
        }

    /**
     * Stays null until onCreate binds the inflated view, so a msg set earlier is only stored in
     * the field.
     */
    private var binding: PopupMsgNewBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopupMsgNewBinding.bind(popupImplView)
        binding?.tvTip?.text = "提示"
        binding?.confirmBtnView?.let {
            it.commonBtnType = OqsCommonBtnType.TYPE_BROWN
            it.text = "确定"
            it.setOnClickListener {
                dismiss()
            }
        }
        // Applies any msg that was set before onCreate, while the binding was still null.
        binding?.tvCenterMsg?.text = msg
        binding?.tvCenterMsg?.gravity = Gravity.CENTER
        // The cancel button is hidden, leaving confirm as the only button in the notice.
        binding?.cancelBtnView?.hide()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_msg_new
    }
}
