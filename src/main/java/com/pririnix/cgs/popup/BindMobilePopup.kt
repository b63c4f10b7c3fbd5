/*
 * Shows a centred dialog whose text depends on two flags. When isBindMobile is true it shows the
 * terms text, with 《预订条款》 made into a clickable, coloured, underlined link. Otherwise it shows a
 * binding prompt in which the phrase 请绑定手机号 is styled the same way. Whether type equals
 * LoadingHelper's reserveType picks the string resource in both cases. All set-up happens in
 * onCreate, which also labels the button. A click on the button dismisses the popup and calls
 * onConfirm only when isBindMobile is true.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import app.util.LinkClickSpan
import app.util.LoadingHelper
import app.util.StyledTextBuilder
import app.util.ToastManager
import win.regin.base.BaseCenterPopupView

/**
 * 描述：绑定手机号及预订条款提示弹窗
 */
class BindMobilePopup(
    mContext: Context, private val isBindMobile: Boolean,
    private val isAgreeContract: Boolean, var type: Int, val onConfirm: () -> Unit
) :
    BaseCenterPopupView(mContext) {
    private lateinit var tvContent: TextView
    private lateinit var tvReserveTip: TextView
    private lateinit var tvAgreeAndBindMobil: OqsCommonButtonRoundView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bind_mobile_tip
    }

    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tv_text)
        tvReserveTip = findViewById(R.id.tv_reserve_tip)
        tvAgreeAndBindMobil = findViewById(R.id.oqs_button_view)
        // reserveType is read once here. Comparing type against it chooses between the plain
        // resources and the _yifan variants in both branches below.
        val reserveType = LoadingHelper.instance.reserveType()
        tvReserveTip.visibility = View.GONE
        if (isBindMobile){
            if (isAgreeContract) {
                // With both flags true the popup dismisses itself during creation. The rest of
                // onCreate still runs afterwards and labels the button.
                dismiss()
            } else {
                tvReserveTip.visibility = View.GONE
                val text = if (type == reserveType) R.string.dialog_reserve_tip else R.string.dialog_reserve_tip_yifan
                val content = resources.getString(text)
                // Click, colour and underline spans are each applied against the same literal
                // 《预订条款》, so the link's look and its tap action stay bound to that one phrase.
                tvContent.text = StyledTextBuilder(content)
                    .applySpan(
                        LinkClickSpan(::openNoticePage),
                        "《预订条款》"
                    )
                    .applySpan(
                        ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),
                        "《预订条款》"
                    )
                    .applySpan(UnderlineSpan(), "《预订条款》")
                    .getSpannable()
                // Without LinkMovementMethod the TextView does not pass taps to clickable spans,
                // and the link would do nothing.
                tvContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }else{
            val tip = "请绑定手机号"
            // For the reserve type the content is a two-item numbered list: the binding tip first,
            // then the reserve tip. Any other type uses the single _yifan resource.
            val content = if (type == reserveType) {
                "1.${resources.getString(R.string.dialog_mobile_bind_tip)}\n2.${resources.getString(R.string.dialog_reserve_tip)}"
            }else {
                resources.getString(R.string.dialog_mobile_bind_tip_yifan)
            }
            SpannableStringBuilder(content).apply {
                // The styled range comes from indexOf on tip. For example, content "1.请绑定手机号…"
                // gives start 2 and end 2 + 6 = 8.
                val start = content.indexOf(tip)
                val end = start + tip.length
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is not
                // pulled into the spans.
                setSpan(LinkClickSpan(::openBindMobilePage), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvContent.text = this
            }
            tvContent.movementMethod = LinkMovementMethod.getInstance()
        }

        tvAgreeAndBindMobil.text = if (isBindMobile) "同意条款" else "同意条款并前往绑定手机号"
        tvAgreeAndBindMobil.setOnClickListener(::onConfirmClick)
    }

    /**
     * Dismissal comes before onConfirm, so the callback runs after the popup has started closing.
     */
    private fun onConfirmClick(view: View){
        if (isBindMobile){
            dismiss()
            onConfirm.invoke()
        }
    }

    private fun openBindMobilePage(v: View) {
        ToastManager.showToastText("跳转绑定手机号页面")
    }

    private fun openNoticePage(v:View) {
        AppGlobals.openUri("https://api.shop.example/v1/notice/261")

    }
}
