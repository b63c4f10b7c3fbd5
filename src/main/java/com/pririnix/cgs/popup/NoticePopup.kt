package com.pririnix.cgs.popup

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import click.setOnSingleClick
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopupMsgNewBinding
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.lxj.xpopup.core.CenterPopupView
import ui.hide
import ui.setVisibleOrGone
import ui.show

/**
 * 一些简单的信息确认弹框
 */
class NoticePopup(
    mContext: Context,
    val title: String? = "提示",
    val content: CharSequence? = null,
    val contentOr: Int? = null,
    val cancelBtn: String? = "取消",
    val submitBtn: String? = "确认",
    val cancelBgRes: Int = 0,
    val confirmBgRes: Int = 0,
    private var isAddClickSpan: Boolean = false,
    var viewChild: View? = null,
    val onDismiss: (() -> Unit)? = null,
    val nextStep: (() -> Unit)? = null,
    val cancelCallback: (() -> Unit)? = null,
    val submitCallback: (() -> Unit)? = null
) : CenterPopupView(mContext) {

    lateinit var binding: PopupMsgNewBinding

    override fun E() {
        super.E()
        binding = PopupMsgNewBinding.bind(popupImplView)
        if (viewChild == null) {
            binding.viewInnerContent.hide()
        } else {
            // Clearing first keeps viewChild as the only child, and detaches it if it was already
            // in this container, since Android throws when a view that still has a parent is
            // added.
            binding.viewInnerContent.removeAllViews()
            binding.viewInnerContent.show()
            binding.viewInnerContent.addView(viewChild)
        }
        binding.confirmBtnView.setOnSingleClick {
            submitCallback?.invoke()
            q()
        }
        binding.cancelBtnView.setOnSingleClick {
            cancelCallback?.invoke()
            q()
        }
        // A null or empty label hides its button, and empty content hides the message.
        binding.cancelBtnView.setVisibleOrGone(cancelBtn != null && cancelBtn.isNotEmpty())
        binding.confirmBtnView.setVisibleOrGone(submitBtn != null && submitBtn.isNotEmpty())
        binding.tvCenterMsg.setVisibleOrGone(content != null && content.isNotEmpty())
        if (cancelBtn != null && cancelBtn.isNotEmpty()) {
            binding.cancelBtnView.text = cancelBtn
        } else {
            // The confirm button switches to TYPE_BROWN only when there is no cancel text.
            binding.confirmBtnView.commonBtnType = OqsCommonBtnType.TYPE_BROWN
        }
        if (submitBtn != null && submitBtn.isNotEmpty()) {
            binding.confirmBtnView.text = submitBtn
        }
        // 设置指定文本下的点击处理
        if (isAddClickSpan) {
            // Without this movement method, ClickableSpan parts of content get no clicks. The flag
            // is read only here, so setAddClickSpan must be called before this runs.
            binding.tvCenterMsg.movementMethod = LinkMovementMethod.getInstance()
        }
        // 标题
        if (title == null) {
            // Only a null title hides the header; an empty string still shows it blank.
            binding.tvTip.hide()
        } else {
            binding.tvTip.text = title
            binding.tvTip.show()
        }
        binding.tvCenterMsg.text = content
        // 未指定时内容居中
        binding.tvCenterMsg.gravity = contentOr ?: Gravity.CENTER
        // 0 keeps the layout's own background.
        if (cancelBgRes != 0) {
            binding.cancelBtnView.setBackgroundResource(cancelBgRes)
        }
        if (confirmBgRes != 0) {
            binding.confirmBtnView.setBackgroundResource(confirmBgRes)
        }
    }

    override fun F() {
        super.F()
        // onDismiss runs after super.F() returns.
        onDismiss?.invoke()
    }

    fun showNotice() {
        mc.a_2.a_3(context)
            .g(false)
            .s(true)
            .w(R.color.color333333)
            .e(this)
            .K()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_msg_new
    }

    fun setAddClickSpan(addClickSpan: Boolean) {
        this.isAddClickSpan = addClickSpan
    }
}
