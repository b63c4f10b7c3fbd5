/*
 * Shows a check box beside a purchase-agreement sentence whose two bracketed titles are colored,
 * tappable links. A tap on the check box flips its selection and passes the new state to lis.
 * isAgreed reads that same selection, and setArgeement sets it without calling lis itself. The
 * sentence stays unset until setMachineText or setYifanText runs, and both build identical text
 * and spans.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.util.LinkClickSpan

import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R


import app.helper.NoticeUrls
import com.therouter.TheRouter

class BuyAgreementView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	private var checkView: SelectCheckView
	private var agreementText: TextView
	init {
		LayoutInflater.from(context).inflate(R.layout.layout_view_buy_agreement, this, true)
		checkView = findViewById(R.id.viewCheck)
		agreementText = findViewById(R.id.agreementText)
		checkView.setOnClickListener { onCheckClick(it) }
	}
	private fun onCheckClick(view: View) {
		// The new state is the inverse of the current isSelected, and the listener is then given
		// the value read back after setChecked.
		checkView.setChecked(!checkView.isSelected)
		lis?.onChecked(checkView.isSelected)
	}
	fun isAgreed(): Boolean = checkView.isSelected
	fun setMachineText() {
		agreementText?.apply {
			val text = SpannableStringBuilder("本人已满18周岁，已阅读并同意《用户协议》和《预售条款》，购买此类商品具有随机性，不适用七日无理由退款，账户余额支持退款（不涉及集市收益、活动奖励领取、活动买赠、福利抽奖等部分的金额），可联系客服核实退款详情。")
			val posXY = text.indexOf("《预售条款》")
			// The end is the start plus the six characters of 《预售条款》, brackets included. indexOf
			// gives -1 if the sentence lacks the title, and setSpan throws on that negative range.
			val posXYEnd = posXY + 6
			text.setSpan(LinkClickSpan {
				// Tapping the terms link opens a fixed notice address through AppGlobals, while
				// the user-agreement link below is resolved through NoticeUrls and TheRouter.
				AppGlobals.openUri("https://api.shop.example/v1/notice/261")
			}, posXY, posXYEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			val posUser = text.indexOf("《用户协议》")
			val posUserEnd = posUser + 6
			text.setSpan(LinkClickSpan {
				TheRouter.build(NoticeUrls.getUserAgreementUrl()).navigation()
			}, posUser, posUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			// Both link ranges get the same color resource on top of their click spans.
			text.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)), posXY, posXYEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			text.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)), posUser, posUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			setText(text)
		}
		// Without LinkMovementMethod the TextView does not dispatch taps to the LinkClickSpan
		// ranges, so the titles would only look like links.
		agreementText.movementMethod = LinkMovementMethod.getInstance()
	}
	fun setYifanText() {
		agreementText.apply {
			val text = SpannableStringBuilder("本人已满18周岁，已阅读并同意《用户协议》和《预售条款》，购买此类商品具有随机性，不适用七日无理由退款，账户余额支持退款（不涉及集市收益、活动奖励领取、活动买赠、福利抽奖等部分的金额），可联系客服核实退款详情。")
			val posXY = text.indexOf("《预售条款》")
			val posXYEnd = posXY + 6
			text.setSpan(LinkClickSpan {
				AppGlobals.openUri("https://api.shop.example/v1/notice/261")
			}, posXY, posXYEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			val posUser = text.indexOf("《用户协议》")
			val posUserEnd = posUser + 6
			text.setSpan(LinkClickSpan {
				TheRouter.build(NoticeUrls.getUserAgreementUrl()).navigation()
			}, posUser, posUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			text.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)), posXY, posXYEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			text.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)), posUser, posUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			setText(text)
		}
		agreementText.movementMethod = LinkMovementMethod.getInstance()
	}
	fun setArgeement(isargee: Boolean) {
		checkView.setChecked(isargee)
	}
	var lis: OnAgreementCheckedListener? = null

	interface OnAgreementCheckedListener {
		fun onChecked(checked: Boolean)
	}
}
