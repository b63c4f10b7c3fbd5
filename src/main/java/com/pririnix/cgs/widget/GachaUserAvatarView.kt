/*
 * Shows a user's rounded avatar over one of two backgrounds chosen by VIP status, then sets the
 * corner radius to half the view's layout width once the view has been posted.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.pririnix.cgs.R
import com.pririnix.cgs.entity.User

import app.util.ImageLoader

import app.ui.setVisibleOrInvisible

import win.regin.common.RoundImageView

class GachaUserAvatarView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    private var avatarImage: RoundImageView? = null
    private var vipBg: View? = null
    private var normalBg: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_gacha_user_avatar, this)
        avatarImage = findViewById(R.id.iv_gacha_user_avatar)
        vipBg = findViewById(R.id.v_gacha_user_vip_bg)
        normalBg = findViewById(R.id.v_gacha_user_normal_bg)

    }

    fun setData(user: User?) {
        avatarImage?.let { image ->
            ImageLoader.loadImage(
                image,
                user?.image
            )
        };
        // A null user or null is_vip gives false to both visibility calls below; only true or
        // false selects a background.
        val isVip =
            user?.is_vip
        vipBg?.let { it.setVisibleOrInvisible(isVip == true) };
        normalBg?.let { it.setVisibleOrInvisible(isVip == false)   };


        // Posted so it runs after the work already queued; the radius is half the layoutParams
        // width, so 80 px gives 40, and missing params give 0.
        avatarImage?.post{
            // 读取 XML 中定义的宽度
            val widthFloat = avatarImage?.layoutParams?.width?:0
            val viewWidth = widthFloat

            // 重新计算并设置半径
            avatarImage?.redius = viewWidth / 2f

            avatarImage?.invalidate()       }
    }

}
