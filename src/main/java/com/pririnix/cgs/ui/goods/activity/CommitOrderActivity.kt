/*
 * Shows the products of a LocalMachine and turns them into an order paid by postage coupon, in-app
 * balance or an external payment type. initView loads order info through MineViewModel, and the
 * getOrderInfoMode observer stores orderInfo, postage and gold, then sets up the bottom payment
 * area and a default choice. A commit tap checks the address and WeChat, shows a confirmation
 * popup, and its callback sends commitOrder (coupon or balance) or commitPayPlaceOrder (external
 * payment). Either success opens a popup; dismissing it closes this screen and opens the order
 * list. The refreshAddress and refreshOrder bus events reload order info, and useCoupon controls
 * whether that reload resets the payment area.
 */
package com.pririnix.cgs.ui.goods.activity

import app.order.adapter.CommitOrderAdapter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.drake.spannable.span.ColorSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityCommitOrderBinding
import com.pririnix.cgs.entity.AddressUpdateResult
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.OrderInfoResponseBean
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import app.util.clickNoRepeat
import androidx.core.content.ContextCompat
import event.EventRegister
import app.helper.NoticeUrls
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.pay.PayTypeListener
import com.lxj.xpopup.XPopup
import com.drake.spannable.addSpan
import app.ui.ActivityUtils
import app.user.UserSession
import app.util.ConfigRepository
import app.util.FormValidator
import app.util.LinkClickSpan
import app.util.Logger2
import app.util.MoneyFormatter
import app.util.StyledTextBuilder
import app.util.ToastManager
import app.util.WeChatShare
import com.therouter.TheRouter

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Android needs to create the activity; getLayoutId returns this value.
 */
class CommitOrderActivity(private val layoutId: Int = R.layout.activity_commit_order) :
    BaseVmActivity<MineViewModel, ActivityCommitOrderBinding>() {

    /**
     * Used only after commitPayPlaceOrder succeeds: it receives the server response and runs the
     * success-popup callback it is given.
     */
    private val payBehaviorViewModel = PayBehaviorViewModel()
    /**
     * Postage in the unit that MoneyFormatter.formatYuan takes; 0 means free shipping, which hides
     * the payment area and forces balance payment on commit.
     */
    private var postage = 0
    private var address: AddressUpdateResult? = null
    /**
     * Balance from the latest order info; goldEnough compares it with postage.
     */
    private var gold: Long = 0
    /**
     * When true, the order-info observer leaves the payment area as it is and only refreshes the
     * address and tip. It is true after an address change and false on first load and after
     * refreshOrder.
     */
    private var useCoupon = false
    /**
     * Public field that must hold the machine before initView runs; a null machine or null product
     * list gives an empty list and an empty product-id list.
     */
    @JvmField
    var localMachine: LocalMachine? = null
    /**
     * Null until the first successful load; until then the commit button does nothing.
     */
    private var orderInfo: OrderInfoResponseBean? = null

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(title = "订单")
    }

    //展示的商品
    private var adapter: CommitOrderAdapter? = null

    private fun initRecycler() {
        adapter = CommitOrderAdapter()
        // The adapter takes this type string as given; the list shows the machine's products in
        // their stored order.
        adapter!!.setOrderType("TYPE_COMMIT_ORDE")
        mBinding().recyData.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding().recyData.adapter = adapter
        adapter!!.submitList(localMachine?.products)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The button starts gray and is enabled by setEnable(true) on each successful order-info
        // load.
        mBinding().tvCommitButton.applyGrayType()
        initRecycler()
        useCoupon = false
        showProgress()
        // address is still null here, so the first request always sends id -1; the address in the
        // response then fills the address card through showAddress.
        mModel().getOrderInfo(address?.id ?: -1, getProductIds(localMachine))
        // Placeholder tip showing 7 for non-VIP users and 9 otherwise; updateShippingTip later
        // replaces it with config-based text or hides it.
        mBinding().tvTip.text = String.format(
            resources.getString(R.string.commit_order_tip),
            if (UserSession.isNonVip) 7 else 9
        )
    }

    /**
     * Keeps product order and any duplicates; every order-info request and commit call sends this
     * list.
     */
    fun getProductIds(mIxriNoResponseBean: LocalMachine?): ArrayList<Long> {
        val productIds = arrayListOf<Long>()
        mIxriNoResponseBean?.products?.forEach {
            productIds.add(it.id)
        }
        return productIds
    }

    /**
     * Equal values count as enough: gold 800 with postage 800 gives true, and gold 500 with
     * postage 800 gives false.
     */
    private val goldEnough: Boolean
        get() = gold >= postage

    /**
     * True only when at least one coupon exists and postage is not zero. Two coupons on a
     * free-shipping order still give false, so a coupon is never spent on free postage.
     */
    private val couponEnough: Boolean
        get() = orderInfo?.coupons != null && orderInfo?.coupons?.size != 0 && postage != 0

    override fun createObserver() {
        // Posted after the address page returns. The reload uses the new id, and useCoupon = true
        // keeps the user's current payment choice. The address field itself is set later by
        // showAddress from the response.
        LiveEventBus.get<Any>("refreshAddress")
            .observe(this) { o: Any? ->
                val result = o as AddressUpdateResult?
                useCoupon = true
                mModel().getOrderInfo(result?.id ?: -1, getProductIds(localMachine))
            }

        // Reloads with the current address and a full reset of the payment area.
        LiveEventBus.get<Any>("refreshOrder")
            .observe(this) {
                useCoupon = false
                mModel().getOrderInfo(address?.id ?: -1, getProductIds(localMachine))
            }
        vmObserver(mModel().getOrderInfoMode) {
            onSuccess { result ->
                orderInfo = result
                // A missing postage counts as 0, which takes the free-shipping branch below.
                postage = result?.postage ?: 0
                gold = result?.gold?.longValueExact() ?: 0L
                mBinding().tvCommitButton.setEnable(true)
                if (!useCoupon) {
                    // Row count taken before the background change; only the second-to-last row is
                    // redrawn, e.g. row 3 of 5.
                    val size = adapter?.items?.size ?: 0

                    // 包邮时：隐藏支付相关UI并禁用背景
                    if (postage == 0) {
                        // Free shipping: the coupon row and pay selector are hidden, so commit
                        // skips payment choice and the WeChat check.
                        mBinding().iBottom.run {
                            clPostageBg.isVisible = false
                            cvPay.isVisible = false
                        }
                        adapter?.setUseSimpleBackground(false)
                        if (size != 0) {
                            adapter?.notifyItemChanged(size - 2)
                        }
                    }
                    // 需支付运费时：启用背景并刷新列表
                    else {
                        // 显示支付选择区域
                        mBinding().iBottom.run {
                            clPostageBg.isVisible = true
                            cvPay.isVisible = true
                        }

                        // 启用简单背景样式
                        adapter?.setUseSimpleBackground(true)
                        if (size != 0) {
                            adapter?.notifyItemChanged(size - 2)
                        }

                        // 更新金币余额显示
                        gold = result?.gold?.longValueExact() ?: 0L
                        // Shows the balance formatted the same way as postage.
                        mBinding().iBottom.pvcbSelectPay.setPrice(MoneyFormatter.formatYuan(gold))

                        // 更新优惠券信息
                        val couponCount = if (result?.coupons.isNullOrEmpty()) {
                            0
                        } else {
                            result.coupons!!.size
                        }
                        mBinding().iBottom.tvRemainStamp.text = "剩余包邮券${couponCount}张"

                        // 重置支付选择状态
                        resetPaySelection()

                        // 更新所有UI状态
                        mBinding().iBottom.run {
                            // The coupon option can be used and is checked only when couponEnough;
                            // otherwise it stays unchecked and disabled.
                            sckPostageSelcetCheckView.isEnabled = couponEnough
                            sckPostageSelcetCheckView.isChecked = couponEnough
                        }
                        setPostageEnabled(couponEnough)

                        // 根据金币/优惠券情况选择默认支付方式
                        if (!couponEnough) {
                            if (goldEnough)
                                mBinding().iBottom.pvcbSelectPay.selectBalancePay()
                            else
                                mBinding().iBottom.pvcbSelectPay.selectOtherPay()
                        } else {
                            lifecycleScope.launch {
                                // 延时200ms后清除支付方式选择
                                delay(200)
                                mBinding().iBottom.pvcbSelectPay.clearSelection()
                            }
                        }

                    }
                }
                // Runs on every success, including the useCoupon reload, so the cached address
                // always follows the last response.
                showAddress(result?.address)
                updateShippingTip()
            }
            // Ends the progress shown in initView; the event-driven reloads show none of their
            // own, and this still runs on failure.
            onFinally {
                dismissProgress()
            }
        }

        // External payment path: the server creates the order, then the returned response drives
        // the payment, and the success popup shows that response's id.
        vmObserver(mModel().commitPayPlaceOrderMode) {
            onSuccess {
                it?.let { response ->
                    payBehaviorViewModel.startPayment(response) {
                        showOrderSuccessPopup(response.id.toString())
                    }
                }

            }
            // Both order paths show the same failure toast.
            onError {
                ToastManager.showToastText("订单支付失败")
            }
            onStart {
                showProgress()
            }
            onFinally() {
                dismissProgress()
            }
        }

        vmObserver(mModel().commitOrderMode) {
            onSuccess {
                // A null result turns the id text into the string "null".
                showOrderSuccessPopup(it?.id.toString())
            }
            onError {
                ToastManager.showToastText("订单支付失败")
            }
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
        }
    }

    /**
     * Registers this activity with EventRegister and posts the machine on commitCabinet before
     * showing the notice. However the popup is dismissed (back, outside tap or otherwise), it
     * finishes this activity, posts refreshCabinet and opens the order list.
     */
    private fun showOrderSuccessPopup(id: String) {
        EventRegister.getInstance().register(this)
        LiveEventBus.get<Any>("commitCabinet").post(localMachine)
        // The popup takes the top activity as context rather than this activity.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    ActivityUtils.finish(this@CommitOrderActivity)
                    LiveEventBus.get<Any>("refreshCabinet").post(true)
                    TheRouter.build("oqcgs://activity/mine/mine_order")
                        .navigation()
                }
            })
            .asCustom(
                NoticePopup(
                    ActivityUtils.getTopActivity()!!,
                    content = "您已成功下单，订单号：${id}，星河商城将会为您尽快发货",
                    cancelBtn = null,
                    submitBtn = "查看订单"
                )
            )
            .show()
    }

    /**
     * Also caches the address that the commit button checks. A null address shows placeholder
     * texts and an empty phone; otherwise province, city and district are joined, with two spaces
     * before the detail.
     */
    private fun showAddress(addressBean: AddressUpdateResult?) {
        this.address = addressBean
        if (addressBean == null) {
            mBinding().iTop.tvGetAddressPerson.text =
                resources.getString(R.string.tmp_no_address)
            mBinding().iTop.tvPhoneNum.text = ""
            mBinding().iTop.tvAddress.text =
                resources.getString(R.string.add_new_address_please)
        } else {
            mBinding().iTop.tvGetAddressPerson.text = addressBean.user_name
            mBinding().iTop.tvPhoneNum.text = addressBean.user_tel
            mBinding().iTop.tvAddress.text = FormValidator.concatStrings(
                "",
                addressBean.province,
                addressBean.city,
                addressBean.district,
                "  " + addressBean.detail
            )
        }
    }

    private fun updateShippingTip() {
        // Reads the coupon check view's selected state; the same flag decides postage 0 versus
        // real postage in both tip texts.
        val isUseCoupon = mBinding().iBottom.sckPostageSelcetCheckView.isSelected
        updatePostageText(isUseCoupon)

        // Fetches config from the network on every call; only the success callback touches tvTip,
        // and a failure is only logged.
        ConfigRepository.fetchConfig(
            lifecycle = this,
            fetchSuccess = { response ->
                val miaoCount = response.free_shipping_quantity
                if (miaoCount != null) {
                    mBinding().tvTip.visibility = View.VISIBLE

                    val hasCouponNumber = miaoCount
                    // With postage 800: coupon selected shows 0, coupon not selected shows 800
                    // formatted. hasCouponNumber is the config's free-shipping threshold.
                    val postAgeNumber = if (isUseCoupon) 0 else postage

                    mBinding().tvTip.text = getPostageText(postAgeNumber, hasCouponNumber)
                    // 如果需要点击链接，设置 MovementMethod
                    mBinding().tvTip.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    mBinding().tvTip.visibility = View.GONE
                }
            },
            fetchError = { throwable ->
                Logger2.log("error", "throw ->${throwable.message}")
            },
            fromNet = true
        )

    }

    /**
     * 设置剩余邮票和包邮支付选项的启用/禁用状态
     *
     * @param enabled true 启用状态，false 禁用状态
     */
    private fun setPostageEnabled(enabled: Boolean) {
        // Enabled state uses dark label text and a red remaining-count text. Disabled state turns
        // both gray and disables the row, matching couponEnough as set by the order-info observer.
        if (enabled) {
            mBinding().iBottom.run {
                // 启用状态
                tvStampPostageLabel.setTextColor(resources.getColor(R.color.color333333))
                tvRemainStamp.setTextColor(resources.getColor(R.color.colorFF5A5A))
                tvStampPostageLabel.setEnabled(true)
                tvRemainStamp.setEnabled(true)
                clPostageBg.setEnabled(true)
            }
        } else {
            mBinding().iBottom.run {
                // 禁用状态
                tvStampPostageLabel.setEnabled(false)
                tvRemainStamp.setEnabled(false)
                clPostageBg.setEnabled(false)
                tvStampPostageLabel.setTextColor(resources.getColor(R.color.colorAAAAAA))
                tvRemainStamp.setTextColor(resources.getColor(R.color.colorAAAAAA))
            }
        }
    }



    override fun onClick() {
        super.onClick()

        // Choosing the coupon row clears any pay type and checks the coupon, making the two
        // choices mutually exclusive, then refreshes the postage texts.
        mBinding().iBottom.clPostageBg.clickNoRepeat {
            resetPaySelection()
            mBinding().iBottom.sckPostageSelcetCheckView.isChecked = true
            // 更新提示
            updateShippingTip()
        }

        // The reverse rule: picking any pay type unchecks the coupon.
        mBinding().iBottom.pvcbSelectPay.mOnItemCheckListener = (object :
            PayTypeListener {
            override fun onPayTypeChanged(pay: PayType) {
                mBinding().iBottom.sckPostageSelcetCheckView.isChecked = false
                updateShippingTip()
            }

        })

        // Sends the current address id, or -1 if there is none; the new choice comes back through
        // the refreshAddress event.
        mBinding().iTop.conEditAddress.clickNoRepeat {
            TheRouter.build("oqcgs://activity/mine/mine_address")
                .withBoolean("isFromCommitOrder", true)
                .withInt("addressId", address?.id ?: -1)
                .navigation()
        }
        mBinding().tvCommitButton.clickNoRepeat {
            // Taps before order info has loaded are ignored.
            if (orderInfo != null) {
                // A missing address stops the commit with a notice.
                if (address == null) {
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .navigationBarColor(resources.getColor(R.color.color333333))
                        .asCustom(
                            NoticePopup(
                                ActivityUtils.getTopActivity(),
                                content = resources.getString(R.string.please_write_validate_address_info),
                                cancelBtn = null
                            )
                        ).show()
                    return@clickNoRepeat
                }

                // WeChat installation is checked only when postage must be paid and WeChat is the
                // selected type.
                if (postage != 0 && mBinding().iBottom.pvcbSelectPay.getSelectPayType() == PayType.Wechat && !WeChatShare.getInstance().isWeChatInstalled(
                        this@CommitOrderActivity
                    )
                ) {
                    ToastManager.showToast("请先安装微信！")
                    return@clickNoRepeat
                }

                // The confirmation popup shows buildOrderConfirmText; the real order request is
                // sent only from its submit callback, inside address?.run, so id below is the
                // address id.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .asCustom(
                        NoticePopup(
                            ActivityUtils.getTopActivity(),
                            content = buildOrderConfirmText(),
                            contentOr = 3,
                            submitCallback = {
                                address?.run {
                                    val selected = mBinding().iBottom.sckPostageSelcetCheckView.isSelected
                                    // Free shipping forces Balance whatever the hidden selector
                                    // holds.
                                    val type =
                                        if (postage == 0) {
                                            PayType.Balance
                                        } else {
                                            mBinding().iBottom.pvcbSelectPay.getSelectPayType()
                                        }

                                    // Coupon path: the first coupon is used and the balance flag
                                    // is false; no balance check is done.
                                    if (selected && couponEnough) {
                                        mModel().commitOrder(
                                            id,
                                            orderInfo?.coupons?.firstOrNull()?.id,
                                            false,
                                            getProductIds(localMachine)
                                        )
                                    } else {
                                        // With free shipping, a non-negative balance always passes
                                        // this check, since postage is 0. A balance below postage
                                        // shows a recharge prompt instead of ordering.
                                        if (!goldEnough && type == PayType.Balance) {
                                            XPopup.Builder(ActivityUtils.getTopActivity())
                                                .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                                                .navigationBarColor(resources.getColor(R.color.color333333))
                                                .asCustom(
                                                    NoticePopup(
                                                        ActivityUtils.getTopActivity(),
                                                        content = resources.getString(R.string.balance_not_enough_go_pay),
                                                        cancelBtn = null,
                                                        submitCallback = {
                                                            TheRouter.build("oqcgs://activity/mine/mine_recharge")
                                                                .navigation()
                                                        }
                                                    )
                                                ).show()
                                            return@run
                                        }

                                        // Any non-balance type, including no selection (null, sent
                                        // as an empty string), goes through commitPayPlaceOrder.
                                        if (type != PayType.Balance) {
                                            mModel().commitPayPlaceOrder(
                                                id,
                                                type?.value ?: "",
                                                getProductIds(localMachine)
                                            )
                                        } else {
                                            // The balance flag is read from the selector itself,
                                            // not from type, so on a free-shipping order it
                                            // reflects whatever the hidden selector holds.
                                            mModel().commitOrder(
                                                id,
                                                null,
                                                isBalancePayTypeSelected(),
                                                getProductIds(localMachine)
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    ).show()

            }
        }

    }

    private fun isBalancePayTypeSelected(): Boolean {
        return mBinding().iBottom.pvcbSelectPay.getSelectPayType() == PayType.Balance
    }

    /**
     * Builds the confirmation text from the same choice the submit callback will act on: the
     * coupon appears only when it is selected and couponEnough. Address fields are read without
     * null checks; the commit handler has already ensured an address exists.
     */
    private fun buildOrderConfirmText(): SpannableStringBuilder {
        val context = this

        val useCoupon = mBinding().iBottom.sckPostageSelcetCheckView.isSelected
        val copponId = if (!useCoupon || !couponEnough) {
            null
        } else {
            orderInfo?.coupons?.firstOrNull()?.id
        }

        val title = context.resources.getString(R.string.commit_order_confirm)

        val name =
            "收货地址：${address?.province}${address?.city}${address?.district}${address?.detail}\n"

        val userName = address?.user_name
        val userTel = address?.user_tel
        var payGoldText: String? = null
        var countFee = "0"
        // The amount stays "0" for coupon and free-shipping orders. Otherwise it is the formatted
        // postage, and the payment text is the selected type's description, which is null when
        // nothing is selected.
        if (copponId == null) {
            if (postage == 0) {
                payGoldText = "免邮费"
            } else {
                countFee = MoneyFormatter.formatYuan(postage)
                payGoldText = mBinding().iBottom.pvcbSelectPay.getSelectPayType()?.payTypeDesc
            }
        } else {
            payGoldText = "包邮券"
        }


        val item =
            "收货人：\t\t ${userName}\n" +
                    "手机号：\t\t ${userTel}\n" +
                    name +
                    "支付方式：${payGoldText}\n" +
                    "支付金额：${countFee}元"

        // The title is always at index 0 and the item text starts right after the newline, so each
        // indexOf below finds its own part.
        val content = title + "\n" + item

        val spannable = SpannableStringBuilder(content)

        //标题颜色大小
        content.indexOf(title).run {
            // Title gets its own color and 14sp size, with exclusive bounds.
            val lastTitleIndex = this + title.length
            spannable.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorFF264F)),
                this,
                lastTitleIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(context.resources.getDimension(R.dimen.sp14).toInt()),
                this,
                lastTitleIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        //内容颜色大小
        content.indexOf(item).run {
            // Item text gets 12sp and a dark color; its inclusive bounds also style text inserted
            // at its edges.
            val lastItemIndex = this + item.length
            spannable.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color333333)),
                this,
                lastItemIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(context.resources.getDimension(R.dimen.sp12).toInt()),
                this,
                lastItemIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannable

    }

    /**
     * Clears both the pay type and the coupon check.
     */
    private fun resetPaySelection() {
        mBinding().iBottom.run {
            pvcbSelectPay.clearSelection()
            sckPostageSelcetCheckView.isChecked = false
        }
    }

    /**
     * Example: coupon used shows postage 0 with the used-coupon prefix. Otherwise the products'
     * free_shipping_quantity values are summed, e.g. 2 + 3 gives "5 " (with a trailing space), and
     * the prefix appears only when the sum is above 0.
     */
    private fun updatePostageText(isUseCoupon: Boolean) {
        val postText = if (isUseCoupon) "0" else MoneyFormatter.formatYuan(postage)

        var couponText = ""
        var mansongCount = "0"
        if (isUseCoupon) {
            // 如果使用了包邮卷，就不需要显示满送提示了
            couponText = "已使用包邮券，"
        } else {
            val miaoCount = localMachine?.products?.sumOf { it.free_shipping_quantity } ?: 0
            mansongCount = "${miaoCount} "
            if (miaoCount > 0) {
                couponText = "已集${mansongCount}[<猫爪>]，"
            }
        }
        val postageText = "${couponText}运费" + postText + "元"

        // Also true while orderInfo is null; the postage line then asks the user to complete the
        // address instead.
        if (orderInfo?.address == null) {
            mBinding().tvPostageShow.text = "".addSpan(
                "\t\t\t\t请完善地址信息",
                ColorSpan(
                    ContextCompat.getColor(
                        this@CommitOrderActivity,
                        R.color.colorFF264F
                    )
                )
            )
        } else {
            // 运费提示
            mBinding().tvPostageShow.text =
                StyledTextBuilder(
                    postageText
                )
                    .foregroundColor(
                        resources.getColor(
                            R.color.colorFCA043
                        ),
                        mansongCount
                    )
                    .icon("[<猫爪>]")
                    .applySpan(ForegroundColorSpan(resources.getColor(R.color.colorFF2C2C)), postText, false)
                    .getSpannable()
        }

    }

    /**
     * Joins label, formatted freight, collection phrase, threshold, marker phrase and rule title
     * in that order. The second parameter is the config threshold, not a collected count. Each
     * part is passed as a substring to color, size or bold, and the rule title also gets the click
     * span.
     */
    private fun getPostageText(
        postageCount: Int,
        mansongCount: Int
    ): SpannableStringBuilder {
        val freightLabel = "运费: "
        val freight = MoneyFormatter.formatYuan(postageCount) + "元  "
        val collectedText = " 单笔订单集满"

        val maoZhu = mansongCount.toString()
        val rightText = " [<猫爪>] 即可包邮！"
        val ruleTitle = "包邮规则>"
        val content =
            freightLabel + freight + collectedText + maoZhu + rightText + ruleTitle

        return StyledTextBuilder(content)
            .applySpan(
                LinkClickSpan(
                    View.OnClickListener { view ->
                        onPostageRuleClick(view)
                    }
                ),
                ruleTitle
            )
            .applySpan(
                ForegroundColorSpan(resources.getColor(R.color.color63B8FF)), ruleTitle
            )
            .applySpan(
                ForegroundColorSpan(resources.getColor(R.color.colorFF2C2C)), freight
            )
            .applySpan(
                ForegroundColorSpan(resources.getColor(R.color.color333333)), freightLabel
            )
            .absoluteSize(resources.getDimension(R.dimen.dp14).toInt(), freight)
            .bold(freight)
            .absoluteSize(resources.getDimension(R.dimen.dp14).toInt(), freightLabel)
            .bold(freightLabel)
            .bold(ruleTitle)
            .icon("[<猫爪>]")
            .applySpan(
                ForegroundColorSpan(resources.getColor(R.color.colorFCA043)), maoZhu, false
            )
            .getSpannable()
    }

    /**
     * Opens the web activity with the notice URL from NoticeUrls; it is the target of the rule
     * link in getPostageText.
     */
    private fun onPostageRuleClick(view: View) {
        TheRouter.build("oqcgs://activity/web_activity")
            .withString("url", NoticeUrls.getNotice276AppUrl())
            .navigation()
    }
}
