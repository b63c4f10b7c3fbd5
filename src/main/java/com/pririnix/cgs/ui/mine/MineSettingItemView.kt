/*
 * A FrameLayout settings row whose title, message, right-hand text and colour, dividers, arrow and
 * action image come from MineSettingItemView XML attributes read once in the constructor. After
 * that, the public setters change single parts: title, right text, divider, action image, click
 * listener and the message-count badge. Every setter goes through binding, which the constructor
 * inflates first.
 */
package com.pririnix.cgs.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.setBoldStyle
import app.ui.setVisibleOrGone
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.LayoutMineSettingItemViewBinding

/**
 * @description 个人设置单个通用样式View
 */
class MineSettingItemView : FrameLayout {

    /**
     * This is set once in the constructor before any attribute is applied, and every setter
     * depends on it.
     */
    var binding: LayoutMineSettingItemViewBinding

    // 设置底部隔断是否显示
    fun setBottomGeVisible(isShow: Boolean) {
        binding.viewBottomGe.setVisibleOrGone(isShow)
    }

    // 是否显示右侧动作的图片
    fun setActionImageVisible(vis: Boolean) {
        binding.ivActionImage.setVisibleOrGone(vis)
    }

    /**
     * This is the only constructor, so the view can only be built with an AttributeSet, as during
     * XML inflation.
     */
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attributeset: AttributeSet) : super(
        context,
        attributeset
    ) {
        binding = LayoutMineSettingItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // All attributes are read into locals first, so the TypedArray can be recycled before any
        // view is touched.
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attributeset,
            R.styleable.MineSettingItemView
        )
        val leftTitle = obtainStyledAttributes.getString(
            R.styleable.MineSettingItemView_left_title
        )
        val leftMessage = obtainStyledAttributes.getString(
            R.styleable.MineSettingItemView_left_message
        )
        val isboldstyle = obtainStyledAttributes.getBoolean(
            R.styleable.MineSettingItemView_left_title_blod,
            false
        )
        val msg = obtainStyledAttributes.getString(
            R.styleable.MineSettingItemView_right_msg
        )
        // If right_msg_color is missing, the colour falls back to cgs_textcolor_gray.
        val msgcolor = obtainStyledAttributes.getColor(
            R.styleable.MineSettingItemView_right_msg_color,
            resources.getColor(
                R.color
                    .cgs_textcolor_gray
            )
        )
        val isShowTopGe2 = obtainStyledAttributes.getBoolean(
            R.styleable.MineSettingItemView_show_top_ge2,
            false
        )
        val isShowBottomGe = obtainStyledAttributes.getBoolean(
            R.styleable.MineSettingItemView_show_bottom_ge1,
            false
        )
        val isShowBottomGe2 = obtainStyledAttributes.getBoolean(
            R.styleable.MineSettingItemView_show_bottom_ge2,
            false
        )

        // The right arrow is shown by default, while all three dividers and bold titles are off
        // unless the attribute sets them.
        val showRightArrow = obtainStyledAttributes.getBoolean(
            R.styleable.MineSettingItemView_show_right_arrow,
            true
        )
        // A value of -1 means no right_action_image was given, and the image is then left as the
        // layout defines it.
        val iconResId = obtainStyledAttributes.getResourceId(
            R.styleable.MineSettingItemView_right_action_image,
            -1
        )

        // Recycling returns the TypedArray, so it must come after the last read above.
        obtainStyledAttributes.recycle()

        binding.tvLeftTitle.text = leftTitle ?: ""
        binding.tvLeftMessage.text = leftMessage ?: ""

        if (isboldstyle) {
            binding.tvLeftTitle.setBoldStyle()
        }

        // A missing right_msg leaves null here, while setRightMsg turns null into an empty string.
        binding.tvRightMsg.text = msg
        binding.tvRightMsg.setTextColor(msgcolor)

        if (iconResId != -1) {
            binding.ivActionImage.setImageResource(iconResId)
        }

        binding.viewTopGe2.setVisibleOrGone(isShowTopGe2)
        binding.viewBottomGe.setVisibleOrGone(isShowBottomGe)
        binding.viewBottomGe2.setVisibleOrGone(isShowBottomGe2)

        binding.ivRightArrow.setVisibleOrGone(showRightArrow)

    }

    fun setLeftTitle(title: String?) {
        binding.tvLeftTitle.text = title ?: ""
    }

    fun setMsgCount(count:Int){
        // A count of 0 hides the badge but still sets its text, and any other value, negative
        // included, is shown as is.
        binding.tvSettingMessage.setVisibleOrGone(count != 0)
        binding.tvSettingMessage.text = count.toString()
    }

    fun setRightActionLis(lis: OnClickListener) {
        binding.ivActionImage.setOnClickListener(lis)
    }

    fun setRightMsg(msg: String?) {
        binding.tvRightMsg.text = msg ?: ""
    }


}
