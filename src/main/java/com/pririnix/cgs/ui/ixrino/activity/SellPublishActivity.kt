/*
 * Lets the user set a consignment price for one cabinet item, either as a new listing or as a
 * price change on an existing one. initView asks the view model for the consignment detail, and
 * the detail observer stores it in consignmentDetail and fills the screen. The price is typed with
 * a custom numeric keyboard. Its done key and the toolbar "发布" button both run submitPrice, which
 * checks the text and the limits, may show a warning popup, and then shows a confirm popup whose
 * confirm sends the request. On success the observer shows a toast when publishPending is set,
 * posts LiveEventBus refresh events and finishes.
 */
package com.pririnix.cgs.ui.ixrino.activity

import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import app.ui.dp
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivitySellToysPublishBinding
import com.pririnix.cgs.entity.CabinetConsignmentRequest
import com.pririnix.cgs.entity.CabinetSellProduct
import com.pririnix.cgs.entity.BradeLiaConsignmentDetail
import com.pririnix.cgs.entity.enumtype.RefreshType
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.ixrino.viewmodel.IxrinoViewModel
import com.pririnix.cgs.ui.mine.activity.MyToysStoreActivity
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import app.util.ClickUtils
import app.helper.NoticeUrls
import keyboard.NumericKeyboard
import com.lxj.xpopup.XPopup
import androidx.core.content.ContextCompat
import app.ui.ActivityUtils
import app.ui.hide
import app.ui.show
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.RegexHelper
import app.util.ToastManager
import com.therouter.TheRouter

@QAPMInstrumented
class SellPublishActivity(@LayoutRes private val layoutId: Int = R.layout.activity_sell_toys_publish) :
    BaseVmActivity<IxrinoViewModel, ActivitySellToysPublishBinding>() {

    /**
     * Supplies the id sent with both requests, plus modifyPrice, shopPrice and isSellable. When it
     * is null, detail id 0 is requested, the screen runs in new-listing mode and no request is
     * sent.
     */
    @JvmField
    var sellProduct: CabinetSellProduct? = null
    /**
     * Set only by the detail observer. Until it arrives, submitPrice stops after its text checks,
     * and the point balance check reads my_point as 0.
     */
    private var consignmentDetail: BradeLiaConsignmentDetail? = null
    private var keyBoard: NumericKeyboard? = null
    /**
     * Set to true only in the confirm callback, just before a request. The success observer shows
     * its toast only when it is set; nothing shown here clears it.
     */
    private var publishPending = false

    /**
     * 跳转商品寄售规则页。
     */
    private fun openContractPage(v: View) {
        // Opens the web activity route with the consignment rules URL as its "url" extra.
        TheRouter.build("oqcgs://activity/web_activity").withString("url", NoticeUrls.getNotice197AppUrl()).navigation()
    }

    /** 显示键盘 */
    private fun focusAndShowKeyBoard() {
        // Positions the keyboard against the price field first, then shows it.
        keyBoard?.showAt(mBinding().etOfferingPriceLabel)
        keyBoard?.showKeyboard()
    }

    /**
     * 键盘显示时将其收起，并返回 true。
     */
    fun hideKeyBoardIfShown(): Boolean {
        // hideIfShowing reports whether the keyboard was open; only then is it also hidden.
        // onBackPressed relies on this, so Back closes the keyboard before it leaves the screen.
        if (keyBoard?.hideIfShowing(false) == true) {
            keyBoard?.hideKeyboard()
            return true
        }
        return false
    }

    /**
     * 组装寄售确认弹窗的内容视图。
     */
    private fun buildSellInfoView(price: Long, consignmentDetail: BradeLiaConsignmentDetail): View {
        // When there is no title, one is built from the percentage, for example handling_fee 5
        // gives "5%手续费".
        val tempHandingFeeTitle = consignmentDetail.handling_fee_title ?: "${consignmentDetail.handling_fee}%手续费"
        // A null fee becomes 0, which picks "暂免". Example: fee 5 and price 12300 fen give 5 *
        // 12300 / 100 = 615 fen, passed to formatYuan.
        val handlingFree = consignmentDetail.handling_fee ?: 0
        // This is 0 in modify mode, so the popup then reads "消耗小饼干：0".
        val usePoint = getConsumePoint()
        val view = LayoutInflater.from(ActivityUtils.getTopActivity())
            .inflate(R.layout.popup_bradelia_sell_product, null)
        val sellInfoTextview = view.findViewById<TextView>(R.id.tv_product_sell_info)
        val tvTip = view.findViewById<TextView>(R.id.tv_product_tip)
        val sellContract = view.findViewById<TextView>(R.id.tv_sell_contract)
        sellContract?.setOnClickListener { v: View ->
            openContractPage(v)
        }
        val sellPrice = "￥" + MoneyFormatter.formatYuan(price)
        val modeWithdraw = "$usePoint"
        // handlingFree * price / 100 is the fee in fen, truncated, then shown in yuan. A fee of 0
        // or null shows "暂免" instead.
        val modeHandling =
            if (handlingFree == 0) "暂免" else "￥" + MoneyFormatter.formatYuan(handlingFree * price / 100) + "(" + tempHandingFeeTitle + ")"
        val content = "请确认当前寄售信息\n寄售价：$sellPrice\n消耗小饼干：$modeWithdraw\n手续费：$modeHandling"
        val spannableString = SpannableStringBuilder(content)
        // Colours the first match of the price text, which sits right after "寄售价：".
        var startIndex: Int = content.indexOf(sellPrice)
        var endIndex = startIndex + sellPrice.length
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorFF264F)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The 6 skips the six characters of "消耗小饼干：", so the colour covers only the point count
        // after it.
        startIndex = content.indexOf("消耗小饼干：") + 6
        endIndex = startIndex + modeWithdraw.length
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorFF264F)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colours the whole fee text, including the title in parentheses, or just "暂免".
        startIndex = content.indexOf(modeHandling)
        endIndex = startIndex + modeHandling.length
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorFF264F)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sellInfoTextview.text = spannableString
        tvTip.text = "注意：寄售商品收入的欧币不可提现"
        return view
    }

    /**
     * 获取消耗小饼干数量，修改价格模式下不消耗。
     */
    private fun getConsumePoint(): Int {
        // Modify mode costs no points. This value feeds the service-charge label, the confirm
        // popup and the balance check before a new listing.
        return if (isModifyPrice()) {
            0
        } else {
            consignmentDetail?.use_point ?: 0
        }
    }

    /**
     * 绑定寄售商品详情。
     */
    private fun bindProductInfo() {
        ImageLoader.loadImage(mBinding().ivCover, consignmentDetail?.image)
        mBinding().tvProductName.text = consignmentDetail?.product_name
        mBinding().tvProductDesc.text = consignmentDetail?.machine_name
        // Shows the points this action consumes and the user's total, for example "5小饼干（总共12）".
        mBinding().tvServiceCharge.text =
            "${getConsumePoint()}小饼干（总共${consignmentDetail?.my_point}）"
        // The fee label is visible only when the detail has a non-empty fee title.
        if (!consignmentDetail?.handling_fee_title.isNullOrEmpty()) {
            mBinding().tvHandllingFee.show()
            mBinding().tvHandllingFee.text = "${consignmentDetail?.handling_fee_title}"
        } else {
            mBinding().tvHandllingFee.hide()
        }

        val raw = consignmentDetail?.description
        // Splits at the first "7.". For example, "1.a 7.b" gives the grey prefix "1.a 7." and the
        // red rest "b". Text without "7." is shown uncoloured.
        if (raw != null && raw.contains("7.")) {
            // "7." 及之前的说明用常规色，之后的内容用醒目色
            val prefixEnd = raw.indexOf("7.") + 2
            val prefix = raw.substring(0, prefixEnd)
            val rest = raw.substring(prefixEnd)
            // Builds the coloured text from an empty string by appending the two spanned parts in
            // order.
            val annotated = ("".addSpan(prefix, ColorSpan(ContextCompat.getColor(this, R.color.color333333)))).addSpan(rest, ColorSpan(ContextCompat.getColor(this, R.color.colorFF264F)))
            mBinding().tvSellDesc.text = annotated
        } else {
            mBinding().tvSellDesc.text = consignmentDetail?.description
        }
    }

    /**
     * 初始化数字键盘。
     */
    private fun initKeyBoard() {
        // The keyboard is given the container, key layout, root view and scroll view it works
        // with. attachTo binds it to the price field.
        keyBoard =
            NumericKeyboard(applicationContext, mBinding().layoutKeyBoard, R.layout.item_key_board, R.id.kv_key_board, mBinding().mainRoot, mBinding().scrollView).also { keyboard ->
                keyboard.setListener(object : NumericKeyboard.Listener {
                    override fun onKeyPressed(keyCode: Int, text: String) {
                        // Only the done key acts here, running the same submitPrice as the toolbar
                        // button.
                        if (keyCode == Keyboard.KEYCODE_DONE) {
                            submitPrice()
                        }
                    }
                })
                keyboard.attachTo(mBinding().etOfferingPriceLabel)
            }

    }

    /**
     * 是否处于修改寄售价格模式。
     */
    private fun isModifyPrice(): Boolean {
        // A null product or null flag means new-listing mode.
        return sellProduct?.modifyPrice ?: false
    }

    /** 激活输入框并延迟唤起键盘 */
    private fun requestPriceFocus() {
        mBinding().etOfferingPriceLabel.requestFocus()
        // Focus is requested first, and the keyboard is shown 100 ms later on the field's message
        // queue.
        mBinding().etOfferingPriceLabel.postDelayed({
            focusAndShowKeyBoard()
        }, 100)
    }

    /**
     * 价格异常时弹出提示，继续发布则进入寄售确认弹窗。
     */
    private fun showPriceNotice(title: String = "提示", message: CharSequence, price: Long, consignmentDetail: BradeLiaConsignmentDetail) = XPopup.Builder(ActivityUtils.getTopActivity())
        .dismissOnTouchOutside(true)
        .dismissOnBackPressed(true)
        .navigationBarColor(resources.getColor(R.color.color333333))
        .asCustom(
            NoticePopup(
                mContext = ActivityUtils.getTopActivity()!!,
                title = title,
                content = message,
                cancelBtn = "再想想",
                submitBtn = "继续发布",
                cancelBgRes = R.mipmap.gacha_bg_button_green,
                confirmBgRes = R.mipmap.gacha_bg_button_blue,
                cancelCallback = {
                    mBinding().etOfferingPriceLabel.requestFocus()
                    keyBoard?.showKeyboard()
                },
                submitCallback = {
                    showConfirmPopup(price = price, consignmentDetail = consignmentDetail)
                }
            )
        ).show()


    /**
     * Shows the confirm popup with the content from buildSellInfoView. On confirm it sends a price
     * change in modify mode, or a new consignment otherwise. The price is always in fen.
     */
    private fun showConfirmPopup(price: Long, consignmentDetail: BradeLiaConsignmentDetail) {
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                NoticePopup(
                    mContext = ActivityUtils.getTopActivity()!!,
                    title = "商品寄售提示",
                    viewChild = buildSellInfoView(price = price, consignmentDetail = consignmentDetail),
                    cancelBtn = "取消",
                    submitBtn = "确定",
                    submitCallback = {
                        if (isModifyPrice()) {
                            // This is set before the request so the success observer knows to show
                            // the "修改寄售成功" toast.
                            publishPending = true
                            // If sellProduct is null, no request is made, although publishPending
                            // is already true.
                            sellProduct?.let { product ->
                                mModel().modifyBradeLiaConsignmentPrice(
                                    CabinetConsignmentRequest(
                                        cabinet_id = product.id, price = price
                                    )
                                )
                            }
                        } else {
                            // A null my_point counts as 0. For example, my_point 3 against
                            // use_point 5 shows "小饼干余额不足" and returns from the callback without
                            // sending.
                            if ((this@SellPublishActivity.consignmentDetail?.my_point ?: 0) < getConsumePoint()) {
                                ToastManager.showToastText("小饼干余额不足")
                                return@NoticePopup
                            }
                            publishPending = true
                            sellProduct?.let { product ->
                                mModel().bradeLiaConsignment(
                                    CabinetConsignmentRequest(
                                        cabinet_id = product.id, price = price
                                    )
                                )
                            }
                        }
                    }
                )
            ).show()
    }

    /**
     * 校验寄售价格区间后发起寄售请求。
     */
    private fun submitPrice() {
        // Only surrounding whitespace is removed; the field text is checked as typed.
        val inputPrice = mBinding().etOfferingPriceLabel.text.toString().trim()
        if (!RegexHelper.isIntegerText(inputPrice)) {
            ToastManager.showToastText("请输入整数")
            return
        }
        // Rejects text with more than one dot or a leading zero, so "0" and "012" both fail.
        if ((inputPrice.isNotEmpty() && inputPrice.split(".").size > 2) || inputPrice.startsWith("0")) {
            ToastManager.showToastText("请输入有效价格")
            return
        }
        // At most 8 digits, so the largest price is 99999999 yuan. Times 100, that stays well
        // inside Long.
        if (inputPrice.length > 8) {
            Toast.makeText(this, "请输入合理的价格", Toast.LENGTH_SHORT).show()
            return
        }

        // Turns yuan into fen: "123" gives 12300, the unit that max_limit, min_limit, worth and
        // shopPrice are compared in.
        val price = inputPrice.toLong() * 100
        // Nothing happens if the detail has not loaded yet.
        consignmentDetail?.let { detail ->
            if (price > detail.max_limit) {
                ToastManager.showToastText("该商品售卖价格不能大于￥" + MoneyFormatter.formatYuan(detail.max_limit))
                return
            }
            if (price < detail.min_limit) {
                ToastManager.showToastText("该商品售卖价格不能小于￥" + MoneyFormatter.formatYuan(detail.min_limit))
                return
            }
            // With shopPrice 10000, a price under 5000 gets the low warning and one over 20000
            // gets the high warning. A shopPrice of 0 or null disables the high check, and the low
            // check cannot fire for a positive price.
            if (price < (sellProduct?.shopPrice ?: 0L) / 2 || (price > (sellProduct?.shopPrice?.times(2) ?: 0L) && (sellProduct?.shopPrice ?: 0L) != 0L)) {
                val message = if (price < (sellProduct?.shopPrice ?: 0L) / 2) {
                    "您填写的价格可能大幅低于商品价值，有可能会给您造成损失，确定要以此价格寄售吗？"
                } else {
                    "您填写的价格可能大幅高于商品价值，可能难以售出，确定要以此价格寄售吗？"
                }
                showPriceNotice(message = message, price = price, consignmentDetail = detail)
                return
            }
            // Checked only for sellable products and after the shop-price warnings. For example,
            // worth 8000 and price 7000 warn that the price is below the trade-in refund value.
            if (price < detail.worth && sellProduct?.isSellable == true) {
                val priceStr = "￥" + MoneyFormatter.formatYuan(price)
                val returnStr = "￥" + MoneyFormatter.formatYuan(detail.worth)
                val message = "当前设置的寄售价格$priceStr，已经低于折价退币价格$returnStr，是否继续发布寄售？"
                // If either setSpan throws, the same message is shown without colour.
                val spannableString = runCatching {
                    SpannableStringBuilder(message).apply {
                        setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),
                            message.indexOf(priceStr),
                            message.indexOf(priceStr) + priceStr.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),
                            message.indexOf(returnStr),
                            message.indexOf(returnStr) + returnStr.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }.getOrElse { SpannableStringBuilder(message) }
                showPriceNotice("低于折价退币价格", spannableString, price, detail)
                return
            }
            // With no warning triggered, the confirm popup is shown directly. Otherwise the
            // warning's "继续发布" opens it.
            showConfirmPopup(price = price, consignmentDetail = detail)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Requests the detail for the product id, or 0 when there is no product. The reply arrives
        // through bradeLiaConsignmentDetailModel.
        mModel().bradeLiaConsignmentDetail(sellProduct?.id ?: 0L)
        initKeyBoard()
        // Tapping the price field, debounced, focuses it and shows the keyboard.
        ClickUtils.debounceClick(mBinding().etOfferingPriceLabel) {
            requestPriceFocus()
        }
    }

    override fun createObserver() {
        // Stores the detail and refreshes every bound view each time a success arrives.
        vmObserver(mModel().bradeLiaConsignmentDetailModel) {
            onSuccess { detail ->
                consignmentDetail = detail
                bindProductInfo()
            }
        }
        // This handler finishes the screen after any success on this model, whether or not
        // publishPending is set.
        vmObserver(mModel().bradeLiaConsignmentModel) {
            onSuccess {
                if (publishPending) {
                    if (isModifyPrice()) {
                        ToastManager.showToastMessage("修改寄售成功")
                    } else {
                        ToastManager.showToastMessage("寄售成功")
                    }
                }
                // CircleUserDetailActivity is found by class name, and a failed lookup counts as
                // absent. If any of the three screens exists, this branch posts "refreshStore" and
                // OQS_CABINET_EVENT_AC with BradeLiaSellSuccess, in modify mode too. Otherwise it
                // posts OQS_CABINET_EVENT with the modify or sell type.
                if (ActivityUtils.isActivityExists(MyToysStoreActivity::class.java) || runCatching { Class.forName("com.pririnix.cgs.ui.mine.activity.CircleUserDetailActivity") }.getOrNull()?.let { ActivityUtils.isActivityExists(it) } == true || ActivityUtils.isActivityExists(IxriNoActivity::class.java)
                ) {
                    // 刷新店铺
                    LiveEventBus.get<Boolean>("refreshStore").post(true)
                    LiveEventBus.get<RefreshType>("OQS_CABINET_EVENT_AC").post(RefreshType.BradeLiaSellSuccess)
                } else {
                    if (isModifyPrice()) {
                        LiveEventBus.get<RefreshType>("OQS_CABINET_EVENT")
                            .post(RefreshType.BradeLiaModifySuccess)
                    } else {
                        LiveEventBus.get<RefreshType>("OQS_CABINET_EVENT").post(RefreshType.BradeLiaSellSuccess)
                    }
                }
                finish()
            }
        }
    }

    /**
     * Returns the layout given to the constructor, which defaults to the publish screen.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(showBackButton = true, title = "寄售商品")
        // Adds an 80 dp "发布" button to the toolbar; its debounced click runs submitPrice.
        setToolbarRightExt(OqsCommonButtonRoundView(this).apply {
            layoutParams = FrameLayout.LayoutParams(80.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            setText("发布")
            commonBtnType = OqsCommonBtnType.TYPE_BROWN
            ClickUtils.debounceClick(this) {
                submitPrice()
            }
        })
    }

    override fun onBackPressed() {
        if (hideKeyBoardIfShown()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The keyboard is released before super.onDestroy. Setting the field to null turns any
        // later keyBoard?. calls into no-ops.
        keyBoard?.release()
        keyBoard = null
        super.onDestroy()
    }
}
