/*
 * Shows a bubble attached to another view, with content as its text and a background chosen from
 * type and isLeft; tapping the text dismisses it.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.widget.TextView
import app.util.Logger2
import com.pririnix.cgs.R
import com.lxj.xpopup.core.AttachPopupView

class CustomBubbleAttachPopup(
    context: Context,
    val type: Int,
    val content: String,
    private val isLeft: Boolean
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.custom_bubble_attach_popup

    override fun onCreate() {
        super.onCreate()
        // This only logs isLeft; the value otherwise matters just for types 4 to 6.
        Logger2.log("当前方向：$isLeft")
        val tvContent = findViewById<TextView>(R.id.tvContent)
        tvContent.text = content
        tvContent.setOnClickListener {
            dismiss()
        }
        tvContent.setBackgroundResource(
            when (type) {
                1 -> R.drawable.cgj_image_c
                2 -> R.drawable.cgj_image_hxqp
                3 -> R.drawable.cgj_image_ccqp
                4 -> if (isLeft) R.drawable.cgj_image_chqp2 else R.drawable.cgj_image_chqp
                5 -> if (isLeft) R.drawable.cgj_image_cdqp2 else R.drawable.cgj_image_cdqp
                6 -> if (isLeft) R.drawable.cgj_image_ysqp2 else R.drawable.cgj_image_ysqp
                else -> R.drawable.cgj_image_ysqp2
            }
        )
    }

}
