/*
 * Runs a recharge screen where the user either picks a preset deposit from a grid or types a
 * custom amount on an in-app numeric keyboard, then chooses a pay channel. The adapter and the
 * keyboard callbacks both write the shared rechargeAmount (kept in hundredths of a yuan) and
 * customAmountEnabled, which decides how requestPayChannel validates. Requests chain through
 * observers: queryRechargeConfig fills the grid, getPayChannel opens a channel popup, and the
 * popup's pick triggers the payment whose result refreshes balance and posts events. The keyboard
 * must be created in initView before any adapter touch or click handler runs, since they use it
 * unchecked.
 */
package com.pririnix.cgs.ui.mine.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityRechargeBinding
import com.pririnix.cgs.entity.Deposit
import com.pririnix.cgs.entity.PayBanner
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.ui.mine.RechargePayPop
import com.pririnix.cgs.ui.mine.viewmodel.RechargeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.user.BalanceObserverHelper
import app.user.UserSession
import app.util.DeviceUtils
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.ToastManager
import com.bumptech.glide.request.target.SimpleTarget
import app.helper.NoticeUrls
import com.bumptech.glide.request.transition.Transition
import app.click.ClickTouchListener
import keyboard.NumericKeyboard
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.clickNoRepeat
import app.ui.DensityUtils
import app.ui.SettingsStore
import app.ui.SizeUtils
import app.ui.SpaceItemDecoration
import com.therouter.TheRouter

/**
 * Layout id is a constructor parameter with a default, so getLayoutId returns it; the QAPM hooks
 * at the end wrap each lifecycle call.
 */
@QAPMInstrumented
class RechargeActivity(private val layoutId: Int = R.layout.activity_recharge) :
    BaseVmActivity<RechargeViewModel, ActivityRechargeBinding>(), NumericKeyboard.KeyboardListener {

    /**
     * Amount in hundredths of a yuan: typing "350" stores 35000, and requestPayChannel divides by
     * 100 to compare against the yuan bounds.
     */
    private var rechargeAmount = 0L
    private lateinit var mRechargeKeyBoard: NumericKeyboard
    private val payViewModel by viewModels<PayBehaviorViewModel>()
    /**
     * True while the custom field is the input source, so requestPayChannel checks the min/max
     * range; false for preset picks, which only need a positive amount.
     */
    private var customAmountEnabled = false
    /**
     * Bounds in whole yuan; 200 and 3000 hold until the config's customize_rule replaces them.
     */
    private var maxAmount = 3000
    private var minAmount = 200

    /**
     * Grid of preset deposits plus at most one custom-entry item, told apart by a non-blank
     * customPriceDesc; it is also its own click listener.
     */
    private val adapter = object : CgsQuickAdapter<Deposit>(ArrayList()
        , R.layout.item_recharge_list), BaseQuickAdapter.OnItemClickListener<Deposit> {
        // Holds the single custom EditText currently bound and its watcher, so a rebind can detach
        // the old watcher instead of stacking a second one.
        private var customPriceEdit: EditText? = null
        private var customPriceWatcher: TextWatcher? = null

        init {
            setOnItemClickListener(this)
        }

        // Switches to custom mode: clears the displayed amount, zeroes rechargeAmount and
        // deselects any preset, rebinding only the rows that changed.
        fun resetSelection() {
            customAmountEnabled = true
            mBinding().rechargeCardNum.setText("")
            rechargeAmount = 0
            items.forEachIndexed { index, deposit ->
                if (deposit.isSelected) {
                    deposit.isSelected = false
                    notifyItemChanged(index)
                }
            }
        }

        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: Deposit) {
            if (!item.customPriceDesc.isNullOrBlank()) {
                // Removed before the view is replaced so a recycled or rebound holder never fires
                // two watchers for one edit.
                customPriceWatcher?.let { customPriceEdit?.removeTextChangedListener(it) }
                this.customPriceEdit = holder.getView(R.id.customPriceEd) as EditText
                val hit = SpannableString(item.customPriceDesc)
                hit.setSpan(AbsoluteSizeSpan(12, true),0, hit.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                customPriceEdit!!.hint = hit
                // Touching the field attaches the app keyboard to it and switches to custom mode,
                // but only when the keyboard is not already up.
                customPriceEdit!!.setOnTouchListener { view, motionEvent ->
                    if (!mRechargeKeyBoard.isShowing) {
                        mRechargeKeyBoard.attach(customPriceEdit!!)
                        resetSelection()
                        mRechargeKeyBoard.show()
                    }
                    // Returning false lets the EditText still handle the touch itself, so focus
                    // and the cursor behave normally.
                    false
                }
                // Every change pushes the text into applyAmountInput, so rechargeAmount tracks the
                // custom field live.
                customPriceWatcher = object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun afterTextChanged(p0: Editable?) {
                        if (p0 != null) {
                            // Leading zeros are stripped by setting the text again, which
                            // re-enters this watcher with the trimmed value: "0050" becomes "50"
                            // and then sets 5000; a lone "0" becomes empty and resets the amount
                            // to 0.
                            if (p0.toString().startsWith("0")) {
                                val replace1 = p0.toString().trimStart('0')
                                customPriceEdit!!.setText(replace1)
                            } else {
                                // The keyboard's done key is enabled only while there is text to
                                // confirm.
                                mRechargeKeyBoard.mDoneView.setDoneEnable(!p0.isNullOrBlank())
                                if (!p0.isNullOrBlank()) {
                                    applyAmountInput(p0.toString())
                                } else {
                                    applyAmountInput("")
                                }
                            }
                        }
                    }
                }
                customPriceEdit!!.addTextChangedListener(customPriceWatcher)
            } else {
                val rechargeLevelTv = holder.getView(R.id.rechargeLevelTv) as SleTextButton
                rechargeLevelTv.text = item.priceDescribe ?: ""
                rechargeLevelTv.isSelected = item.isSelected
            }
            // Each row shows either the custom-entry layout or the preset button, never both.
            holder.setGone(R.id.customRechargeLayout, item.customPriceDesc.isNullOrBlank())
            holder.setGone(R.id.rechargeLevelTv, !item.customPriceDesc.isNullOrBlank())
            holder.setVisible(R.id.tip_msg, false)
            val hasCustom = !item.customPriceDesc.isNullOrBlank()
            // Custom item gets half the screen width and presets a quarter, less 40 px: on a 1080
            // px screen that is 500 px and 230 px.
            val px = if (hasCustom) DeviceUtils.instance.getScreenWidth() / 2 else DeviceUtils.instance.getScreenWidth() / 4
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = px - 40
        }

        // Picking a preset hides the keyboard and leaves custom mode; tapping the already-selected
        // preset does nothing.
        override fun onClick(adapter: BaseQuickAdapter<Deposit, *>, view: View, position: Int) {
            if (mRechargeKeyBoard.isShowing) {
                mRechargeKeyBoard.hide()
            }
            // 如果当前已选中，不再响应
            if (items[position].isSelected) return

            // Clearing the custom text fires its watcher, which zeroes rechargeAmount and the
            // display, so this must run before the picked amount is written below.
            customPriceEdit?.setText("")
            customPriceEdit?.clearFocus()
            rechargeAmount = 0

            //自定义价格
            customAmountEnabled = false

            // 取消之前选中的item
            items.forEachIndexed { index, deposit ->
                if (deposit.isSelected) {
                    deposit.isSelected = false
                    notifyItemChanged(index)
                }
            }

            // 设置新的选择
            items[position].isSelected = true
            notifyItemChanged(position)
            // Deposit amounts are already in hundredths, so they go straight into rechargeAmount
            // and are formatted as yuan for display.
            rechargeAmount = items[position].amount
            mBinding().rechargeCardNum.setText(MoneyFormatter.formatYuan(items[position].amount))
        }
    }

    override fun onKeyboardKeyInput(keyCode: Int, text: String) {

    }

    /**
     * Done on the keyboard requests pay channels only when the typed amount passes the max check;
     * blank input just resets the amount to 0.
     */
    override fun onKeyboardConfirm(keyCode: Int, text: String) {
        if (!text.isBlank()) {
            if (applyAmountInput(text)) {
                requestPayChannel()
            }
        } else {
            applyAmountInput("")
        }
    }

    fun hideKeyboard() {
        if (mRechargeKeyBoard.isShowing) mRechargeKeyBoard.hide()
    }

    /**
     * Stores the typed yuan as hundredths, shows the raw text, and returns false when above
     * maxAmount; the minimum is left to requestPayChannel.
     */
    private fun applyAmountInput(num: String): Boolean {
        rechargeAmount = if (num.isBlank()) 0 else 100L * num.toInt()
        mBinding().rechargeCardNum.setText(num)
        // With maxAmount 3000, "3500" sets rechargeAmount to 350000 but shows a toast and returns
        // false, so no channel request follows.
        if (!num.isNullOrBlank() && num.toInt() > maxAmount) {
            ToastManager.showToast("充值金额超出自定义范围")
            return false
        }
        return true
    }

    /**
     * Shared by the confirm button and keyboard done; on passing validation it asks for channels,
     * and the payChannelConfig observer opens the popup.
     */
    private fun requestPayChannel() {
        val fRechargeAmount = rechargeAmount / 100f
        // Custom mode checks both bounds in yuan: 150.0 fails against a 200 minimum, 350.0 passes
        // within 200 to 3000.
        if (customAmountEnabled) {
            when {
                fRechargeAmount <= 0 -> {
                    ToastManager.showToast("请输入要充值的金额")
                    return
                }
                fRechargeAmount < minAmount || fRechargeAmount > maxAmount -> {
                    ToastManager.showToast("充值金额超出自定义范围")
                    return
                }
            }
        } else if (fRechargeAmount <= 0) {
            ToastManager.showShortToast(this@RechargeActivity, "请选择或输入要充值的金额")
            return
        }
        mModel().getPayChannel()
    }

    /**
     * Banners without an image are skipped entirely, including the click handler.
     */
    private fun showBanner(banner: PayBanner) {
        if (banner.image.isNullOrBlank()) {
            return
        }
        // Params are captured before the asynchronous load and written back once the bitmap
        // arrives.
        var mInfoLayoutParams = mBinding().ivRechargeBanner.layoutParams as ConstraintLayout.LayoutParams
        ImageLoader.loadIntoTarget(this, banner.image!!,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Fits the image to screen width and keeps its aspect ratio: a 750x300 image
                    // on a 1080 px screen scales by 1.44 to 1080x432.
                    val resourceWidth = resource.width
                    val resourceHeight = resource.height
                    //得到宽度对比得到缩放比例
                    val scale = DensityUtils.getScreenWidth(this@RechargeActivity).toFloat() / resourceWidth
                    mInfoLayoutParams.width = DensityUtils.getScreenWidth(this@RechargeActivity)
                    //高度按比例缩放
                    mInfoLayoutParams.height = (resourceHeight * scale).toInt()
                    mBinding().ivRechargeBanner.layoutParams = mInfoLayoutParams
                    mBinding().ivRechargeBanner.setImageBitmap(resource)
                }
            })
        // A missing target_uri is passed on as an empty string.
        mBinding().ivRechargeBanner.setOnClickListener {
            AppGlobals.openUri(banner.target_uri ?: "")
        }
    }

    /**
     * The popup reports the chosen pay type and amount, which go straight to the pay view model;
     * its outcome arrives through payResultAction.
     */
    private fun showPayChannels(rechargeChannelList: ArrayList<PayType>) {
        val rechargePayPop = RechargePayPop(this@RechargeActivity, rechargeChannelList, rechargeAmount) { payTyp, rechargeAmount ->
            payViewModel.toRechargePrice(rechargeAmount, payTyp)
        }
        rechargePayPop.showPayPopup()
    }

    /**
     * Wires all request observers; each progress-driven one shows the spinner on start and hides
     * it in onFinally.
     */
    override fun createObserver() {
        mModel().rechargeConfig.observe(this, vmObserver {
            onStart {
                showProgress()
            }
            onSuccess { response ->
                response?.banner?.let { showBanner(it) }
                val mutableListOf = mutableListOf<Deposit>()
                //选择金额充值
                response?.deposits?.let { mutableListOf.addAll(it) }
                //自定义区间
                response?.customize_rule?.let {
                    // If either bound fails to parse, the custom item is not added; minAmount may
                    // already be updated since it is assigned first.
                    runCatching {
                        this@RechargeActivity.minAmount = MoneyFormatter.formatYuan(it.gte).toInt()
                        this@RechargeActivity.maxAmount = MoneyFormatter.formatYuan(it.lte).toInt()
                        val deposit = Deposit()
                        deposit.customPriceDesc = "${minAmount}-${maxAmount}元自定义"
                        mutableListOf.add(deposit)
                    }
                }
                Log.e(TAG, "safeBindViewHolder: $rechargeAmount")
                // When an amount was already chosen before this config arrived, the matching
                // preset is marked selected again.
                if (rechargeAmount.toInt() != 0) {
                    mutableListOf.forEach {
                        if (it.amount == rechargeAmount) {
                            mBinding().rechargeCardNum.setText(MoneyFormatter.formatYuan(it.amount))
                            it.isSelected = true
                        }
                    }
                }
                adapter.submitList(mutableListOf)
                // With nothing chosen yet, the first list entry is preselected and its amount
                // becomes the current recharge amount.
                if (rechargeAmount.toInt() == 0) {
                    val firstOrNull = mutableListOf.firstOrNull()
                    firstOrNull?.apply {
                        isSelected = true
                        rechargeAmount = amount
                        mBinding().rechargeCardNum.setText(MoneyFormatter.formatYuan(amount))
                        adapter.notifyItemChanged(0)
                    }
                }
                // Shows the card count from the config, or 0 when absent.
                mBinding().mineRechargeCardNum.setText("${response?.card_size ?: 0}")
            }
            onFinally {
                dismissProgress()
            }
        })

        // An empty or missing channel list shows a retry toast instead of the popup.
        mModel().payChannelConfig.observe(this, vmObserver {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess { configs ->
                val rechargeChannelList = configs?.support_pay_channels?.getRechargeChannelList()
                if (rechargeChannelList.isNullOrEmpty()) {
                    ToastManager.showToast("支付渠道获取失败，请稍后重试")
                } else {
                    showPayChannels(rechargeChannelList)
                }
            }
        })

        // On success this stores a per-user flag, refreshes the balance and posts refreshCent and
        // refreshOrder so other screens reload.
        payViewModel.payResultAction.observe(this@RechargeActivity, vmObserver {
            onStart {
                showProgress()
            }

            onFinally {
                dismissProgress()
            }

            onSuccess {
                // Flag key is the user id followed by "NoobTips", so each account keeps its own
                // value.
                SettingsStore.putValue("${UserSession.userId}NoobTips", true)
                ToastManager.showToast("充值成功")
                BalanceObserverHelper.observeBalance(this@RechargeActivity) { }
                LiveEventBus
                    .get<Boolean>("refreshCent")
                    .post(true)
                LiveEventBus
                    .get<Boolean>("refreshOrder")
                    .post(true)
            }
        })
        mModel().getRechargeTips()
        mModel().tipsResponse.observe(this, vmObserver {
            onSuccess { response ->
                mBinding().tvUserTip.movementMethod = LinkMovementMethod.getInstance()
                mBinding().tvUserTip.text = response?.getRechargeTip()
            }
        })

        // Only errors are surfaced here; a successful sign-up needs no action on this screen.
        mModel().getNoobSignUpModel().observe(this, vmObserver {
            onStart {
                showProgress()
            }
            onError {
                ToastManager.showToastText("服务器开小差了请稍后再试！")
            }
            onSuccess {

            }
            onFinally {
                dismissProgress()
            }
        })
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        setToolbarTitle(title = "充值", rightTitle = "明细") {
            TheRouter.build("oqcgs://activity/mine/mine_consume_details").navigation()
        }
    }

    /**
     * Builds the keyboard first, because adapter touch and click handlers use mRechargeKeyBoard
     * directly; config and tips are requested last, once the views are wired.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mModel().noobSignUp()
        // Keyboard is given its host layout plus the root and scroll views it works with.
        mRechargeKeyBoard =  NumericKeyboard(applicationContext
            , mBinding().layoutKeyBoard
            , R.layout.item_key_board
            , R.id.kv_key_board
            , mBinding().rechargeRoot
            , mBinding().rechargeScroll)
        mRechargeKeyBoard.keyboardListener = this
        // Touching the scroll area hides the keyboard.
        mBinding().rechargeScroll.setOnTouchListener(ClickTouchListener { hideKeyboard() })
        mBinding().recyDataContent.layoutManager = GridLayoutManager(this@RechargeActivity, 4)
        mBinding().recyDataContent.adapter = adapter
        // With no item animator, notifyItemChanged rebinds a row without a change animation.
        mBinding().recyDataContent.itemAnimator = null
        mBinding().recyDataContent.addItemDecoration(
            SpaceItemDecoration.Builder(this@RechargeActivity)
                .setDividerSize(SizeUtils.dp2px(8f))
                .setCenterLastItem(true)
                .setColor(Color.TRANSPARENT)
                .build()
        )
        // Current balance label updates whenever the session's user info changes.
        val userDataItem = UserSession.liveUserInfo()
        userDataItem.observe(this@RechargeActivity) {
            it?.let {
                mBinding().tvCurrentMoney.text = "${resources.getString(R.string.gacha_money_label)}${MoneyFormatter.formatYuan(it.user_gold)}"
            }
        }
        mBinding().confirmPayBtn.clickNoRepeat { requestPayChannel() }

        mBinding().mineRechargeCardLayout.clickNoRepeat {
            TheRouter.build("oqcgs://activity/mine/mine_recharge_card").navigation()
        }
        mBinding().rechargeCardTip.clickNoRepeat {
            TheRouter.build(NoticeUrls.getNotice547AppUrl()).navigation()
        }
        // Tips and config are requested here; their observers were registered in createObserver.
        mModel().getRechargeTips()
        mModel().queryRechargeConfig()
    }

    /**
     * QAPM tracing starts before super.onCreate so the whole creation is measured.
     */
    override fun onCreate(p0: Bundle?) {
        QAPMTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(p0)
        QAPMAppInstrumentation.activityCreateEndIns()
    }
    override fun onKeyDown(p0: Int, p1: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(p0, this.javaClass.name)
        return super.onKeyDown(p0, p1)
    }
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }
    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        // Balance is observed again on each resume.
        BalanceObserverHelper.observeBalance(this) { }
        QAPMAppInstrumentation.activityResumeEndIns()
    }
    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }
    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}
