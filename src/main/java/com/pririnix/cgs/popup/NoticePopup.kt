/*
 * Shows a centred confirmation dialog with an optional title, a message or custom child view, and
 * up to two buttons. The secondary constructors map each caller's parameter names onto the primary
 * constructor. showNotice, and its aliases, hands this view to an XPopup builder. The library then
 * inflates popup_msg_new and calls onCreate, which binds the views, applies the texts and wires
 * the clicks. A button click runs its callback and then dismisses, and every dismiss ends by
 * running the onDismiss lambda.
 */
package com.pririnix.cgs.popup

import com.lxj.xpopup.XPopup

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import app.util.clickNoRepeat
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopupMsgNewBinding
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.lxj.xpopup.core.CenterPopupView
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show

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

    /**
     * Set only in onCreate, so reading it before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PopupMsgNewBinding

    /** The form most screens call: cancelText/confirmText label the buttons (null or "" hides one), submit (or a trailing lambda) runs on confirm. */
    constructor(context: Context, title: String? = "提示", content: CharSequence? = null, cancelText: String? = "取消",
                confirmText: String?, submit: (() -> Unit)? = null) :
            this(context, title, content, cancelBtn = cancelText, submitBtn = confirmText, submitCallback = submit)

    /** The form with a custom content view: buildConfirmContent is shown in the body, confirmListener runs on confirm. */
    constructor(context: Context, title: String?, buildConfirmContent: View, confirmListener: () -> Unit) :
            this(context, title, viewChild = buildConfirmContent, submitCallback = confirmListener)

    /**
     * noticePopup, showPopup and display all delegate to showNotice.
     */
    fun noticePopup() = showNotice()

    fun showPopup() = showNotice()

    /** The action form (MainActivity): confirmText/confirmAction on the confirm button, cancelText/cancelAction on the
     *  cancel button, contentView shown inside, dismissAction after any dismiss. */
    constructor(context: Context, title: String? = "提示", content: CharSequence? = null, confirmText: String?,
                cancelText: String?, contentView: View? = null, confirmAction: (() -> Unit)? = null,
                cancelAction: (() -> Unit)?, dismissAction: (() -> Unit)? = null) :
            this(context, title, content, cancelBtn = cancelText, submitBtn = confirmText, viewChild = contentView,
                onDismiss = dismissAction, cancelCallback = cancelAction, submitCallback = confirmAction)

    fun display() = showNotice()

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the layout inflated from getImplLayoutId.
        binding = PopupMsgNewBinding.bind(popupImplView)
        if (viewChild == null) {
            binding.viewInnerContent.hide()
        } else {
            // Any views already in the container are cleared first. viewChild must not already
            // have a parent, because Android's addView throws IllegalStateException in that case.
            binding.viewInnerContent.removeAllViews()
            binding.viewInnerContent.show()
            binding.viewInnerContent.addView(viewChild)
        }
        // The callback runs before dismiss, so it still sees the popup showing. The dismiss then
        // leads to the onDismiss lambda.
        binding.confirmBtnView.clickNoRepeat {
            submitCallback?.invoke()
            dismiss()
        }
        binding.cancelBtnView.clickNoRepeat {
            cancelCallback?.invoke()
            dismiss()
        }
        // A null or empty label hides that button. For example, cancelBtn = "" leaves only the
        // confirm button.
        binding.cancelBtnView.setVisibleOrGone(cancelBtn != null && cancelBtn.isNotEmpty())
        binding.confirmBtnView.setVisibleOrGone(submitBtn != null && submitBtn.isNotEmpty())
        binding.tvCenterMsg.setVisibleOrGone(content != null && content.isNotEmpty())
        // With no cancel button, the lone confirm button switches to the TYPE_BROWN style.
        if (cancelBtn != null && cancelBtn.isNotEmpty()) {
            binding.cancelBtnView.setText(cancelBtn)
        } else {
            binding.confirmBtnView.commonBtnType = OqsCommonBtnType.TYPE_BROWN
        }
        if (submitBtn != null && submitBtn.isNotEmpty()) {
            binding.confirmBtnView.setText(submitBtn)
        }
        // 设置指定文本下的点击处理
        if (isAddClickSpan) {
            // Lets ClickableSpans inside content respond to taps. This only applies if
            // setAddClickSpan(true) was called before onCreate.
            binding.tvCenterMsg.movementMethod = LinkMovementMethod.getInstance()
        }
        // 标题
        if (title == null) {
            binding.tvTip.hide()
        } else {
            binding.tvTip.text = title
            binding.tvTip.show()
        }
        binding.tvCenterMsg.text = content
        // 未指定时内容居中
        binding.tvCenterMsg.gravity = contentOr ?: Gravity.CENTER
        // A value of 0 keeps the background defined in the layout.
        if (cancelBgRes != 0) {
            binding.cancelBtnView.setBackgroundResource(cancelBgRes)
        }
        if (confirmBgRes != 0) {
            binding.confirmBtnView.setBackgroundResource(confirmBgRes)
        }
    }

    /**
     * This override runs on every dismiss, including the ones triggered by button clicks. The call
     * below resolves to the lambda property, not to this method.
     */
    override fun onDismiss() {
        super.onDismiss()
        // onDismiss runs after super.onDismiss() returns.
        onDismiss?.invoke()
    }

    /**
     * Each call builds a new XPopup around this same view instance. The popup does not request
     * focus, and the navigation bar is coloured from R.color.color333333.
     */
    fun showNotice() {
        XPopup.Builder(context)
            .isRequestFocus(false)
            .hasNavigationBar(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_msg_new
    }

    /**
     * The value is read only in onCreate, so changing it after the popup is created has no effect.
     */
    fun setAddClickSpan(addClickSpan: Boolean) {
        this.isAddClickSpan = addClickSpan
    }
}
