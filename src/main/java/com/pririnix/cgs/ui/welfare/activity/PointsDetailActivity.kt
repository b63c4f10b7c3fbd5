/*
 * Shows one points-store prize (a product, a tool or a coupon) and lets the user exchange it for
 * points. exchangeId and tabType drive everything: initView shows the layout blocks for the tab
 * and calls loadDetail. The detail observer stores the result in prize, then calls
 * bindProductDetail or bindCouponDetail. Each bind method ends by requesting benefits, and that
 * observer reshapes the VIP notice and the exchange button last. Tapping the button opens a
 * confirm popup; on confirm goExchange runs, and its success lowers the local stock and reloads
 * the detail.
 */
package com.pririnix.cgs.ui.welfare.activity

import app.ui.dp
import com.pririnix.cgs.entity.OuCardResponse
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.util.ConfigRepository
import app.util.FormValidator
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.StyledTextBuilder
import app.util.ToastManager
import app.util.UiConstants

import com.drake.spannable.span.CenterImageSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.observeVm
import com.pririnix.cgs.databinding.ActivityPointsExProductDetailBinding
import com.pririnix.cgs.entity.ExchangePrize
import com.pririnix.cgs.entity.ExchangeRequest
import com.pririnix.cgs.entity.PointsStoreCouponItem
import com.pririnix.cgs.entity.enumtype.BalanceType
import com.pririnix.cgs.entity.enumtype.PointsStoreTabType
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.purchase.ImageWatcherPop
import com.pririnix.cgs.ui.welfare.viewmodel.WelfareViewModel
import com.pririnix.cgs.widget.BalanceView
import com.pririnix.cgs.widget.ExchangeLayout
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import app.ui.ActivityUtils
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show

import com.drake.spannable.replaceSpan as applyImgTag

import com.pririnix.cgs.base.ext.VmRequestScope
import app.util.clickNoRepeat


/**
 * exchangeId and tabType are public fields read by initView and loadDetail, so they need their
 * values before the view is initialised; tabType also picks the bind method and the title view.
 * The only constructor parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@QAPMInstrumented
class PointsDetailActivity(private val layoutId: Int= R.layout.activity_points_ex_product_detail): BaseVmActivity<WelfareViewModel, ActivityPointsExProductDetailBinding>() {
    /**
     * 兑换ID
     */
    @JvmField
    var exchangeId = 0
    /**
     * 奖品对象
     */
    private var prize: ExchangePrize? = null
    /**
     * Tab类型
     */
    @JvmField
    var tabType = PointsStoreTabType.TYPE_PRODUCT

    /**
     * Returns the layout passed to the constructor, which is the points exchange detail layout
     * unless another was given.
     */
    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle()
        // The toolbar title is blanked and a balance view for BalanceType.All is placed on the
        // right side; it is also handed to setBalanceView.
        val balanceView = BalanceView(this)
        balanceView.updateView(
            this,
            { },
            false,
            BalanceType.All
        )
        setTitle("")
        setToolbarRightExt(balanceView)
        setBalanceView(balanceView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Product and tool share the detail blocks, and coupons use the coupon blocks; any other
        // tab type leaves visibility as the layout defines it.
        when(tabType) {
            PointsStoreTabType.TYPE_PRODUCT, PointsStoreTabType.TYPE_TOOL -> {
                mBinding().llCouponContent.hide()
                mBinding().llDetailContent.show()
                mBinding().conContentProduct.show()
                mBinding().conContentCoupon.hide()
            }
            PointsStoreTabType.TYPE_COUPON -> {
                mBinding().llCouponContent.show()
                mBinding().llDetailContent.hide()
                mBinding().conContentProduct.hide()
                mBinding().conContentCoupon.show()
            }
            else -> {}
        }
        // Results of this request arrive in the getExchangeDetailModel observer, not here.
        loadDetail()

        // Load-more is off because the page shows a single prize. The refresh indicator is closed
        // in the detail observer's onFinally, so it stops on a failed request too.
        mBinding().swipeRefreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadDetail()
            }
        }
    }

    override fun createObserver() {
        mModel().getExchangeDetailModel.observe(this, observeVm(VmRequestScope<ExchangePrize>().also {
            it.onSuccess {
                // A null result leaves the previous prize and views untouched; only a non-null
                // result replaces prize and triggers a rebind.
                it?: return@onSuccess
                prize = it

                // The bind method is chosen by tabType, not by which of product or coupon is
                // filled, so a coupon tab only ever reads prize.coupon.
                when(tabType){
                    PointsStoreTabType.TYPE_PRODUCT, PointsStoreTabType.TYPE_TOOL -> {
                        bindProductDetail()
                    }
                    PointsStoreTabType.TYPE_COUPON -> {
                        bindCouponDetail()
                    }
                    else -> {}
                }
            }
            it.onFinally {
                mBinding().swipeRefreshLayout.finishRefresh()
            }
        }))
        // Both bind methods end with mModel().benefits(), so this runs after binding and overrides
        // the button state they set. It only changes the VIP notice and the exchange button.
        mModel().benefitsModel.observe(this, observeVm(VmRequestScope<OuCardResponse>().also {
            it.onSuccess {
                when(tabType){
                    PointsStoreTabType.TYPE_PRODUCT, PointsStoreTabType.TYPE_TOOL -> {
                        val p = prize?.product
                        // Prizes that are not isMustVip hide the notice and keep the button
                        // exactly as the bind step left it.
                        if(p == null || !p.isMustVip){
                            mustVipTextView.hide()
                            return@onSuccess
                        }
                        mustVipTextView.show()
                        // If is_vip is missing, the product branch builds the notice as non-VIP,
                        // while the coupon branch below defaults to VIP.
                        mustVipTextView.text = StyledTextBuilder.couponUnlockText(it?.benefits?.see_more ?: "", it?.benefits?.is_vip ?: false)
                        mustVipTextView.movementMethod = LinkMovementMethod.getInstance()

                        // is_vip != false holds for true and for a missing value, so only an
                        // explicit false goes straight to the gray state. Example: is_vip null
                        // with isUnLock true enables the button; is_vip true with isUnLock false
                        // falls through to gray.
                        if(it?.benefits?.is_vip != false){
                            val product = prize?.product
                            if(product == null || product.isUnLock){
                                exchangeButton.setEnable(true)
                                exchangeButton.isClickable = true
                                exchangeButton.text = "兑换"
                                return@onSuccess
                            }
                        }

                        //不可兑换
                        exchangeButton.applyGrayType()
                        exchangeButton.isClickable = false
                        exchangeButton.text = resources.getString(R.string.not_lock)
                    }
                    PointsStoreTabType.TYPE_COUPON -> {
                        val p = prize?.coupon
                        if(p == null || !p.isMustVip){
                            mustVipTextView.hide()
                            return@onSuccess
                        }
                        mustVipTextView.show()
                        mustVipTextView.text = StyledTextBuilder.couponUnlockText(it?.benefits?.see_more ?: "", it?.benefits?.is_vip ?: true)
                        mustVipTextView.movementMethod = LinkMovementMethod.getInstance()

                        // Same rule as the product branch: the button is enabled when is_vip is
                        // not explicitly false and the coupon is missing or unlocked.
                        if(it?.benefits?.is_vip != false){
                            val coupon = prize?.coupon
                            if(coupon == null || coupon.isUnLock){
                                exchangeButton.setEnable(true)
                                exchangeButton.isClickable = true
                                exchangeButton.text = "兑换"
                                return@onSuccess
                            }
                        }

                        //不可兑换
                        exchangeButton.applyGrayType()
                        exchangeButton.isClickable = false
                        exchangeButton.text = resources.getString(R.string.not_lock)
                    }
                    else -> {}
                }
            }
        }))

        mModel().goExchangeModel.observe(this, observeVm(VmRequestScope<Any?>().also {
            it.onSuccess {
                ToastManager.showToastText(resources.getString(R.string.ex_success))
                // The stock of whichever item exists drops by one at once, e.g. 5 becomes 4.
                // loadDetail then fetches the server's values, and these replace prize when they
                // arrive.
                prize?.coupon?.let { c ->
                    c.quantity = c.quantity - 1
                }
                prize?.product?.let { p ->
                    p.quantity = p.quantity - 1
                }
                loadDetail()
            }
        }))
    }

    override fun onClick() {
        super.onClick()
        // Only the product tab opens the viewer; taps on tool and coupon tabs do nothing. A
        // missing image becomes an empty string, so the viewer still gets one entry, opened at
        // index 0.
        mBinding().ivContentCoreBg.clickNoRepeat {
            if(tabType == PointsStoreTabType.TYPE_PRODUCT){
                val imgs = arrayOf(prize?.product?.item?.image ?: "")
                val watcherPop = ImageWatcherPop(this)
                watcherPop.showImages(imgs.toCollection(ArrayList()), 0)
            }
        }

        // Nothing happens until prize is loaded and its item reports isCanFinalExchange; a null
        // product or coupon leaves through the elvis return.
        mBinding().includeBottomView.oqsExtBtnView.clickNoRepeat {
            when(tabType){
                PointsStoreTabType.TYPE_PRODUCT, PointsStoreTabType.TYPE_TOOL -> {
                    prize?.product?.let {
                        if(!it.isCanFinalExchange){
                            return@clickNoRepeat
                        }

                        // The popup content gets gold, points, purchase limit (0 without a
                        // condition), stock, luck and redeemCount, which the bind step took from
                        // condition.redeem_count.
                        val exchangeLayout = ExchangeLayout(this)
                        exchangeLayout.data = ExchangeLayout.ExchangeBean(
                            it.gold, it.points, it.condition?.purchase_limit ?: 0, it.quantity, redeemCount, it.luck
                        )
                        // The popup is attached to the top activity. mBuyCount is read only when
                        // the user confirms, so the count chosen in the popup is what goExchange
                        // sends; the result comes back through goExchangeModel.
                        NoticePopup(
                            ActivityUtils.getTopActivity(), "提示", buildConfirmContent = exchangeLayout, confirmListener = {
                                mModel().goExchange(it.id, ExchangeRequest(exchangeLayout.mBuyCount))
                            }).noticePopup()
                    }?: return@clickNoRepeat
                }
                PointsStoreTabType.TYPE_COUPON -> {
                    //可兑换时，再进行下单
                    prize?.coupon?.let {
                        // Coupons follow the same path as products but read prize.coupon.
                        if(!it.isCanFinalExchange){
                            return@clickNoRepeat
                        }

                        val exchangeLayout = ExchangeLayout(this)
                        exchangeLayout.data = ExchangeLayout.ExchangeBean(
                            it.gold, it.points, it.condition?.purchase_limit ?: 0, it.quantity, redeemCount, it.luck
                        )
                        NoticePopup(
                            ActivityUtils.getTopActivity(), "提示", buildConfirmContent = exchangeLayout, confirmListener = {
                                mModel().goExchange(it.id, ExchangeRequest(exchangeLayout.mBuyCount))
                            }).noticePopup()
                    }?: return@clickNoRepeat
                }
                else -> {}
            }
        }
    }

    /**
     * Fills the product or tool views from prize.product, then requests benefits so the VIP rule
     * gets the last say on the button.
     */
    private fun bindProductDetail(){
        prize?.product.let {
            val productItem = it?.item
            // Kept for the exchange popup; a missing condition gives 0.
            redeemCount = it?.condition?.redeem_count ?: 0
            // The postage text comes from the config callbacks, not from the prize. A config
            // without free_shipping_quantity, or a failed fetch, hides it.
            ConfigRepository.fetchConfig(this, fetchSuccess = {
                //包邮标签处理
                it.free_shipping_quantity?.let { freeShipping ->
                    this.postageDescTextView.text = StyledTextBuilder.packageNoticeText(
                        freeShipping,
                        R.color.colorFCA043
                    )
                    this.postageDescTextView.movementMethod = LinkMovementMethod.getInstance()
                } ?: kotlin.run {
                    this.postageDescTextView.hide()
                }
            }, fetchError = {
                this.postageDescTextView.hide()
            })

            // Tools use a fixed local icon and load no remote image. The image view is pinned to
            // all four parent edges at 160dp high before the resource is set.
            if(tabType == PointsStoreTabType.TYPE_TOOL){
                this.postageDescTextView.hide()
                this.stampCountTextView.hide()

                //重置工具样式，先重置布局再替换图片
                this.productImageView.layoutParams = (this.productImageView.layoutParams as ConstraintLayout.LayoutParams).let { ui ->
                    ui.height = 160.dp
                    ui.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    ui.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    ui.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    ui.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    ui
                }
                this.productImageView.setImageResource(R.mipmap.icon_prop2)
            }else{
                ImageLoader.loadFadeImage(this.productImageBgView, productItem?.image)
                // Products load the remote image into the background view, which is also the tap
                // target for the image viewer, and keep it in viewCache under key 0.
                viewCache.put(0, this.productImageBgView)
            }

            //标题特殊标签处理
            var title = it?.title ?: ""
            // 新品 is prefixed after 限时, so with both flags "Cup" becomes "[新品] [限时] Cup"; each tag
            // text is then turned into its icon span.
            if(it?.time_limit == true) title = "[限时] $title"
            if(it?.is_new == true) title = "[新品] $title"
            this.titleView.text = title
                .applyImgTag("[新品]") {
                    CenterImageSpan(this@PointsDetailActivity, R.mipmap.gacha_icon_item_new).setDrawableSize(40f.dp, 14.dp).setMarginHorizontal(0, 4.dp)
                }
                .applyImgTag("[限时]") {
                    CenterImageSpan(this@PointsDetailActivity, R.mipmap.gacha_icon_item_limit_time).setDrawableSize(40f.dp, 14.dp).setMarginHorizontal(0, 4.dp)
                }

            // A null product counts as not buyable. The sold-out check runs after this, so its
            // text and gray type win when both apply.
            if(it?.isCanBuy == true){
                //可兑换
                exchangeButton.setEnable(true)
                exchangeButton.isClickable = true
                exchangeButton.text = "兑换"
            }else{
                //不可兑换
                exchangeButton.commonBtnType = OqsCommonBtnType.TYPE_GRAY
                exchangeButton.text = resources.getString(R.string.not_lock)
            }

            if(it?.isSaledFinished == true){
                //已售罄
                exchangeButton.text = resources.getString(R.string.already_saled)
                exchangeButton.commonBtnType = OqsCommonBtnType.TYPE_GRAY
            }

            // The stamp count is formatted into the string resource, then that same number is
            // coloured by matching its text inside the result.
            this.stampCountTextView.text = String.format(getString(R.string.stamp_placeholder), productItem?.free_shipping_quantity)
            val spanStamp = StyledTextBuilder(this.stampCountTextView.text.toString()).applySpan( ForegroundColorSpan(resources.getColor(R.color.colorFCA043)), "${productItem?.free_shipping_quantity}")
            this.stampCountTextView.text = spanStamp.getSpannable()

            // The limit is shown only when purchase_limit is above 0; a limit of 0 or a missing
            // condition hides it.
            it?.condition?.let {
                if(it.purchase_limit > 0){
                    this.productLimitView.show()
                    this.productLimitView.text = formatLimitText(it?.purchase_limit ?: 1)
                }else{
                    this.productLimitView.hide()
                }
            }?: kotlin.run {
                this.productLimitView.hide()
            }

            // A count of 200 or less shows the exact number; anything above 200 shows the fixed 充足
            // text.
            this.productStockTextView.text = formatProductStock(prize?.product?.quantity ?: 0)

            // Both price views get points, gold and luck (0 when missing); the bottom bar uses the
            // small size.
            this.productPointMoneyView.postUpdate(it?.points, it?.gold, it?.luck ?: 0)
            this.bottomPointMoneyView.postUpdate(it?.points, it?.gold, it?.luck ?: 0, isLargeSize = false)

            //等级解锁
            if(it?.isUnLock == true){
                //可兑换
                this.unlockConditionTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.oqs_icon_coupon_level_lock, 0, 0, 0)
            }else{
                //不可兑换
                this.unlockConditionTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.oqs_icon_coupon_level_unlock, 0, 0, 0)
            }
            this.unlockConditionTextView.text = String.format(getString(R.string.user_rank_vip_desc_placeholder), it?.condition?.vip_limit)

            // The prize's own description is preferred, and a blank one falls back to the item's
            // description. The block is gone when both are blank.
            val desc = if(it?.description.isNullOrBlank()) it?.item?.description else it?.description
            this.goodsDescTextView.text = desc
            this.goodsDescLayout.setVisibleOrGone(!desc.isNullOrBlank())

            // Called last so the benefits observer sees the newly stored prize and can override
            // the button.
            mModel().benefits()
        }
    }

    /**
     * Fills the coupon views from prize.coupon, then requests benefits, like the product path.
     */
    private fun bindCouponDetail(){
        bindCouponStyle()

        redeemCount = prize?.coupon?.condition?.redeem_count ?: 0
        // Because of != false, a missing coupon or a null isCanBuy counts as buyable here, while
        // the product path needs isCanBuy to be exactly true.
        if(prize?.coupon?.isCanBuy != false){
            //可兑换
            exchangeButton.setEnable(true)
            exchangeButton.isClickable = true

            exchangeButton.text = "兑换"
        }else{
            //不可兑换
            exchangeButton.applyGrayType()
            exchangeButton.isClickable = false

            exchangeButton.text = resources.getString(R.string.not_lock)
        }

        prize?.coupon?.let {
            // Sold out overrides the buyable state set just above, forcing the gray type and
            // turning off clicks.
            if(it.isSaledFinished){
                //已售罄
                exchangeButton.text = resources.getString(R.string.already_saled)
                exchangeButton.applyGrayType()
                exchangeButton.isClickable = false
            }
        }

        //限购
        prize?.coupon?.condition?.let {
            if(it.purchase_limit > 0){
                this.couponLimitView.show()
                // Shown only for a positive purchase_limit; 0 or a missing condition hides the
                // limit.
                this.couponLimitView.text = formatLimitText(it.purchase_limit)
            }else{
                this.couponLimitView.hide()
            }
        }?: kotlin.run {
            this.couponLimitView.hide()
        }

        //库存
        this.couponStockTextView.text = formatCouponStock(prize?.coupon?.quantity ?: 0)
        // The coupon block and the bottom bar show the same price, with the bottom one in the
        // small size.
        this.couponPointMoneyView.postUpdate(prize?.coupon?.points, prize?.coupon?.gold, prize?.coupon?.luck ?: 0)
        this.bottomPointMoneyView.postUpdate(prize?.coupon?.points, prize?.coupon?.gold, prize?.coupon?.luck ?: 0, isLargeSize = false)

        prize?.coupon?.let {
            // A missing coupon gets the same icon as a coupon that is not unlocked.
            if(it.isUnLock){
                //可兑换
                this.unlockConditionTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gacha_icon_checkbox_selected, 0, 0, 0)
            }else{
                //不可兑换
                this.unlockConditionTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.oqs_icon_coupon_level_unlock, 0, 0, 0)
            }
        }?: kotlin.run {
            //不可兑换
            this.unlockConditionTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.oqs_icon_coupon_level_unlock, 0, 0, 0)
        }
        this.unlockConditionTextView.text = String.format(getString(R.string.user_rank_vip_desc_placeholder), prize?.coupon?.condition?.vip_limit)

        // Same fallback as products: an empty coupon description uses the item's description.
        val desc = if(prize?.coupon?.description.isNullOrBlank()) prize?.coupon?.item?.description else prize?.coupon?.description
        this.goodsDescTextView.text = desc
        this.goodsDescLayout.setVisibleOrGone(!desc.isNullOrBlank())

        mModel().benefits()
    }

    /**
     * Sets the coupon face: threshold, value, type badge, title and discount line. The type checks
     * run after the kind check, so they override the threshold and value it set.
     */
    private fun bindCouponStyle(){
        val item = prize?.coupon?.item
        // Builds 满X元可用, where X is MoneyFormatter.formatYuan of condition, or of 0 when the item
        // is missing.
        this.couponDescView.text = FormValidator.concatStrings("满", MoneyFormatter.formatYuan(item?.condition ?: 0), "元可用")
        // Kind 11 shows the discount string rather than a money amount, and shows the label view
        // in place of the flag view.
        if(item?.kind == 11){
            //折扣券,显示折扣比例
            this.couponNumView.text = item?.discount
            this.couponLabelView.show()
            this.couponFlagView.hide()
        }else{
            //优惠券价值
            this.couponNumView.text = MoneyFormatter.formatYuan(item?.deduct ?: 0)
        }

        // CODE_THREE replaces the threshold and value with free-shipping text and a green 包邮
        // badge. CODE_FOUR only sets a purple 专属 badge. Other types keep the badge as the layout
        // has it.
        if(item?.type == UiConstants.CODE_THREE){
            this.couponDescView.text = "订单运费"
            this.couponNumView.text = "免"
            this.couponTypeButton.text = "包邮"
            this.couponFlagView.hide()
            this.couponTypeButton.setColor(Color.parseColor("#00C67C"))
        }else if(item?.type == UiConstants.CODE_FOUR){
            this.couponTypeButton.text = "专属"
            this.couponTypeButton.setColor(Color.parseColor("#9F4AFF"))
        }

        //限时标签处理
        var title = prize?.coupon?.title ?: ""
        if(prize?.coupon?.time_limit == true) title = "[限时] $title"
        if(prize?.coupon?.is_new == true) title = "[新品] $title"
        // Same tag handling as the product title, using the coupon's time_limit and is_new.
        this.titleView.text = title
            .applyImgTag("[新品]") {
                CenterImageSpan(this@PointsDetailActivity, R.mipmap.gacha_icon_item_new).setDrawableSize(40f.dp, 14.dp).setMarginHorizontal(0, 4.dp)
            }
            .applyImgTag("[限时]") {
                CenterImageSpan(this@PointsDetailActivity, R.mipmap.gacha_icon_item_limit_time).setDrawableSize(40f.dp, 14.dp).setMarginHorizontal(0, 4.dp)
            }

        //优惠额度
        this.discountLimitView.text = buildDiscountText(item)
        //包邮券不显示优惠额度
        this.discountLimitView.setVisibleOrGone(item?.type != UiConstants.CODE_THREE)
    }

    /**
     * Kind is checked before type, so a kind-11 coupon gets the discount wording even if its type
     * is CODE_THREE. Example: if formatYuan gives 100 for condition and 10 for deduct, a plain
     * coupon reads 优惠额度：满100元减10元.
     */
    private fun buildDiscountText(couponItem: PointsStoreCouponItem?): String{
        val deduct = couponItem?.deduct ?: 0

        if(couponItem?.kind == 11){
            val condition = MoneyFormatter.formatYuan(couponItem?.condition ?: 0)
            val discount = couponItem?.discount

            return "优惠额度：满${condition}元享$discount" + "折优惠"
        }else if(couponItem?.type == UiConstants.CODE_THREE){
            //运费券不显示
            return ""
        } else {
            val condition = MoneyFormatter.formatYuan(couponItem?.condition ?: 0)
            val deducted = MoneyFormatter.formatYuan(deduct)
            return "优惠额度：满${condition}元减$deducted" + "元"
        }
    }

    /**
     * Example: 3 gives 限购：3件/人.
     */
    private fun formatLimitText(limtCount: Int): CharSequence{
        return "限购：$limtCount" + "件/人"
    }

    /**
     * Example: 201 gives 库存：充足, while 200 gives 库存：200.
     */
    private fun formatProductStock(quantity: Int): CharSequence{
        return if(quantity > 200){
            "库存：充足"
        }else "库存：$quantity"
    }

    /**
     * Same 200 threshold as the product stock, kept as its own method for the coupon view.
     */
    private fun formatCouponStock(quantity: Int): CharSequence{
        return if(quantity > 200){
            "库存：充足"
        }else "库存：$quantity"
    }

    /**
     * Requests the detail for exchangeId with the tab's type code, then calls refreshCent. It runs
     * on first load, on pull-to-refresh and after a successful exchange.
     */
    private fun loadDetail(){
        mModel().getExchangeDetail(exchangeId, tabType.type)
        refreshCent()
    }
    /**
     * 兑换次数
     */
    private var redeemCount = 0

    /**
     * These getters resolve views through mBinding() on every access instead of storing
     * references.
     */
    private val productImageView get() = mBinding().ivContentCore
    private val productImageBgView get() = mBinding().ivContentCoreBg
    /**
     * Product and tool tabs use the detail include's title; every other tab uses the coupon
     * include's title.
     */
    private val titleView get() = when(tabType){
        PointsStoreTabType.TYPE_PRODUCT, PointsStoreTabType.TYPE_TOOL -> mBinding().includeExDetailContent.tvExDetailTitle
        PointsStoreTabType.TYPE_COUPON -> mBinding().includeExCouponContent.tvExDetailTitle
        else -> mBinding().includeExCouponContent.tvExDetailTitle
    }
    private val couponDescView get() = mBinding().couDetailDesc
    private val couponNumView get() = mBinding().couDetailNum
    private val couponTypeButton get() = mBinding().couDetailType
    private val couponFlagView get() = mBinding().couDetailFlag
    private val couponLabelView get() = mBinding().couDetailLable
    private val discountLimitView get() = mBinding().includeExCouponContent.tvDiscountLimit
    private val goodsDescLayout get() = mBinding().llGoodsDesc
    private val goodsDescTextView get() = mBinding().includeGoodsDesc.tvExDetailMsgContent
    private val couponPointMoneyView get() = mBinding().includeExCouponContent.exCoinPointView
    private val productPointMoneyView get() = mBinding().includeExDetailContent.exPointMoneyView
    private val bottomPointMoneyView get() = mBinding().includeBottomView.exPointMoneyViewBottom
    private val couponLimitView get() = mBinding().includeExCouponContent.tvLimitCount
    private val productLimitView get() = mBinding().includeExDetailContent.tvLimitCount
    private val couponStockTextView get() = mBinding().includeExCouponContent.tvStockCount
    private val productStockTextView get() = mBinding().includeExDetailContent.tvStockCount
    private val stampCountTextView get() = mBinding().includeExDetailContent.tvStampCount
    /**
     * This is the view the click handler in onClick listens on, so the enabled, clickable and text
     * states from the bind and benefits steps decide what a tap does.
     */
    private val exchangeButton get() = mBinding().includeBottomView.oqsExtBtnView

    private val postageDescTextView get() = mBinding().includeExDetailContent.tvPostageDesc
    private val unlockConditionTextView get() = mBinding().includePointsDetailUnlock.tvUnlockCondition
    private val mustVipTextView get() = mBinding().includePointsDetailUnlock.tvMustvip

    /**
     * 已加载商品图片的视图
     */
    private var viewCache = SparseArray<View?>()
}
