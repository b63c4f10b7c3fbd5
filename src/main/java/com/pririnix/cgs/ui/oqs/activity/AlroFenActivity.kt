/*
 * Shows one box, chosen by yiFanId, on a detail screen where the user browses rewards,
 * probabilities, draw records and ranks, and buys draws. initView puts contentAdapter in front of
 * a one-item footer adapter and calls loadData, which sends view model requests chosen by tabType
 * and the paging state. The createObserver handlers then fill currentBox, coupons, float buttons,
 * records and ranks, and close the swipe layout's refresh and load-more states. A draw starts in
 * onLotteryClick, which passes loaded pay configs to PayItemsLoaded. The buy popup from
 * onBuyPopupAction calls buyYiFanWithType, and the payViewModel result plays an animation, opens a
 * result popup and reloads when that popup is dismissed.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.db.room.entity.UserInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityAlroFenBinding
import com.pririnix.cgs.entity.CouponCondition
import com.pririnix.cgs.entity.CouponValid
import com.pririnix.cgs.entity.CouponValidList
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.FootData
import com.pririnix.cgs.entity.MachinePayData
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.YiFanRecord
import com.pririnix.cgs.entity.YifanCouponResBean
import com.pririnix.cgs.entity.enumtype.AllowCouponType
import com.pririnix.cgs.entity.enumtype.AlroFenLotteryType
import com.pririnix.cgs.entity.enumtype.AlroFenTabType
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.pay.PayConfigType
import com.pririnix.cgs.popup.LottieAnimationPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.OqiBuyPopup
import com.pririnix.cgs.popup.YiFanResultPopup
import com.pririnix.cgs.ui.oqs.viewmodel.AlroFenViewModel
import com.pririnix.cgs.util.mta.MtaTargetType
import com.pririnix.cgs.widget.BalanceView
import com.pririnix.cgs.widget.SuspendButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import com.lxj.xpopup.XPopup
import analytics.MtaReporter as MtaTracker
import app.alrofen.AlroFenAdapter
import app.alrofen.AlroFenAdapter2 as AlroFenContentAdapter
import app.pay.PayItemLoader
import com.lxj.xpopup.interfaces.SimpleCallback
import app.ui.ActivityUtils
import app.ui.SettingsStore
import app.ui.setFixedSize
import app.user.UserSession
import app.util.LoadingHelper
import app.util.SoundManager
import app.util.ToastManager
import app.util.WeChatShare

@QAPMInstrumented
class AlroFenActivity(private val layoutId: Int = R.layout.activity_oqi_detail) :
    BaseVmActivity<AlroFenViewModel, ActivityAlroFenBinding>() {

    override fun getLayoutId(): Int = layoutId

    /**
     * Built in initView. Reading it earlier throws UninitializedPropertyAccessException because it
     * is lateinit.
     */
    lateinit var helper : QuickAdapterHelper
    /**
     * When true, loadData skips the coupon request. The next detail success then moves yiFanId to
     * that box's next_box_id and requests detail, coupons and play config for the new id.
     */
    @JvmField
    var loadingNextBox = false
    /**
     * Set only by a detail success and null until then. While it is null, onLotteryClick returns
     * early, and onBuyPopupAction expects it to be non-null for currentBox!!.id.
     */
    var currentBox : OuQiClassifyBox? = null
    var couponResBean : YifanCouponResBean? = null
    private var showNoobTips = false
    /**
     * Holds the last purchase response so that showPlayEggResult can set its mFromType.
     */
    private var playEggResult : PlayEggResponseBean? = null
    /**
     * Set by the refresh icon and cleared by the first detail or record success, or by a detail
     * error. Each of these also stops the icon's spin.
     */
    var refreshing = false

    /**
     * Both fields are filled from UserSession's live user info. Until the first emission they stay
     * false and 0, so any box with a level_limit above 0 blocks a draw.
     */
    private var userBindMobile = false
    private var userLevel = 0

    /**
     * Makes a hidden box's detail response request the first record page only once for the life of
     * this activity.
     */
    private var recordsLoaded = false

    @JvmField
    var yiFanId: Long = -1L
    /**
     * Decides which list requests loadData sends and whether load-more is enabled. REWARD and
     * PROBABILITY lists come from the detail response, so they are not paged.
     */
    var tabType = AlroFenTabType.REWARD
    private var orderNo = ""
    private var adapter = AlroFenAdapter()
    private var contentAdapter = AlroFenContentAdapter()
    /**
     * Rebuilt on each coupon-list success and wrapped in CouponValidList for the buy popup's pay
     * data.
     */
    private val couponValids = ArrayList<CouponValid>()
    /**
     * Both pages are reset on every full load. Each advances only after a successful response for
     * its list.
     */
    private var recordPage = PageInfo()
    private var rankPage = PageInfo()
    var jumpNoticeUrl = ""
    var favoriteId = -1 // -1: toggled from the header menu, otherwise handed to the content adapter
    /**
     * Scoped to this activity by viewModels(). Its goBuyBalanceMode carries purchase results back
     * to createObserver.
     */
    private val payViewModel: PayBehaviorViewModel by viewModels()
    /**
     * Record responses are filtered against this list by id before they are shown.
     */
    val shownRecords : ArrayList<YiFanRecord> = arrayListOf()
    /**
     * Keeps the last draw type clicked, stored before any of onLotteryClick's checks can reject
     * the draw.
     */
    private var lotteryType = AlroFenLotteryType.None
    var couponSelection = ArrayList<Any?>()

    /**
     * Sets the navigation action to finish the screen and the full background, then adds two
     * 44-size icons to the left toolbar area.
     */
    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(
            onNavClick = { finish() },
            fullBgRes = R.drawable.oqs_bg_oqi_details
        )
        val eggImg = ImageView(this)
        eggImg.setFixedSize(44)
        eggImg.setImageResource(R.mipmap.icon_gc2)
        eggImg.clickNoRepeat { }
        val serviceImg = ImageView(this)
        serviceImg.setFixedSize(44)
        serviceImg.setImageResource(R.mipmap.icon_cgj_service)
        serviceImg.clickNoRepeat { }
        setToolbarLeftExt(eggImg, serviceImg)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The helper wraps the footer adapter so that contentAdapter can be inserted before it.
        // helper.adapter is the combined adapter that the RecyclerView must use.
        helper = QuickAdapterHelper.Builder(adapter).build()
        NewButtonStyler(mBinding())

        withBind(mBinding) { }

        // Resets the per-device "yifanAgree" setting to false each time the view is set up.
        SettingsStore.putValue("yifanAgree", false)

        // contentAdapter renders the header, tabs and lists above the footer item held by adapter.
        helper.addBeforeAdapter(contentAdapter)
        mBinding().recyData.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = helper.adapter
        }

        mBinding().swipeRefreshLayout.let {
            // Load-more pages the record or rank list. Refresh shows progress and reloads from the
            // first page.
            it.setOnLoadMoreListener {
                loadData(true)
            }
            it.setOnRefreshListener {
                showProgress()
                loadData()
            }
        }

        // A non-blank orderNo checks that order's status instead of running the first loadData.
        // orderNo starts as an empty string.
        if(orderNo.isNotBlank()){
            mModel().checkOrderStatus(orderNo)
        }else{
            loadData()
        }
    }

    /**
     * A null icon adds nothing. Times are in seconds and compared against milliseconds. For
     * example, start 100 and end 200 shows the button for currentTimeMillis between 100000 and
     * 200000. A start or end of 0 shows it regardless of the clock. An icon whose image matches an
     * existing SuspendButton child is not added again.
     */
    private fun addFloatButton(floatIconBean: FloatIcon?){
        var showFloatButton = false
        if(floatIconBean != null){
            val startTime = floatIconBean.start_time
            val endTime = floatIconBean.end_time
            val time = System.currentTimeMillis()
            if (time >= startTime * 1000 && time <= endTime * 1000){
                showFloatButton = true
            }
            if(startTime == 0L || endTime == 0L){
                showFloatButton = true
            }

            var buttonExisted = false
            for (index in 0..<mBinding().yifanFloatLayout.childCount) {
                if (floatIconBean.image == (mBinding().yifanFloatLayout.getChildAt(index) as? SuspendButton)?.floatIcon?.image){
                    buttonExisted = true
                }
            }
            if (showFloatButton && !buttonExisted){
                // The top activity is used as context. -1 and -2 are MATCH_PARENT width and
                // WRAP_CONTENT height.
                val floatButton = SuspendButton(ActivityUtils.getTopActivity())
                val layoutParams = RelativeLayout.LayoutParams(-1, -2)
                floatButton.layoutParams = layoutParams
                floatButton.setData(floatIconBean)
                mBinding().yifanFloatLayout.addView(floatButton)
                mBinding().yifanFloatLayout.requestLayout()
            }
        }

    }

    /**
     * With isLoadMore false, this resets both pages, requests the first page of the active list
     * tab, then requests the detail. With isLoadMore true, it requests the next record or rank
     * page. Both paths request coupons unless loadingNextBox is set.
     */
    fun loadData(isLoadMore: Boolean = false) {
        this.refreshCent()
        if (yiFanId != -1L) {

            // These tabs have no pages, so load-more is closed at once and no request is sent.
            if (isLoadMore && (tabType == AlroFenTabType.REWARD || tabType == AlroFenTabType.PROBABILITY)) {
                mBinding().swipeRefreshLayout.finishLoadMore()
                return
            }

            if (!isLoadMore) {
                recordPage.reset()
                rankPage.reset()

                if(tabType != AlroFenTabType.REWARD && tabType != AlroFenTabType.PROBABILITY){
                    mBinding().swipeRefreshLayout.setEnableLoadMore(true)
                    // resetNoMoreData clears an earlier "no more data" state so that paging can
                    // resume after a full reload.
                    mBinding().swipeRefreshLayout.resetNoMoreData()
                }else{
                    mBinding().swipeRefreshLayout.setEnableLoadMore(false)
                }

                when(tabType){
                    AlroFenTabType.RECORD ->{
                        mModel().getYiFanRecordDetail(yiFanId, recordPage.page)
                    }
                    AlroFenTabType.RANKS ->{
                        mModel().getYiFanRanksList(yiFanId, rankPage.page)
                    }
                    else ->{}
                }
                mModel().getYiFanDetail(yiFanId)
            } else {
                // Reaching this branch means the tab is neither REWARD nor PROBABILITY, so every
                // tab other than RECORD pages ranks.
                if (tabType == AlroFenTabType.RECORD) {
                    mModel().getYiFanRecordDetail(yiFanId, recordPage.page)
                } else {
                    mModel().getYiFanRanksList(yiFanId, rankPage.page)
                }
            }

            // Skipped while switching boxes, because the detail success requests coupons for the
            // new id itself.
            if (!loadingNextBox){
                mModel().getYiFanCouponList(yiFanId)
            }
        }
    }

    override fun onClick() {
        super.onClick()
        withBind(mBinding) {
            // Each handler object gets this activity so it can call back into its public members
            // and fields.
            btnToNew.clickNoRepeat(block = NextBoxClick(this@AlroFenActivity))
            alroFenBottomView.mOnItemClickListener = LotterySelected(this@AlroFenActivity)
            iMenuDetail.ivDetailLike.clickNoRepeat(block = FavoriteClick(this@AlroFenActivity))
            ivRefresh.clickNoRepeat {
                // This guards double taps. The flag is cleared by the first detail or record
                // success, or by a detail failure.
                if (refreshing) {
                    return@clickNoRepeat
                }
                refreshing = true
                ivRefresh.startRefresh()
                loadData()
            }
            // Returns when there is no box or no share data. Otherwise it reports the share click
            // and then shares the page data through WeChat.
            iMenuDetail.ivShare.setOnClickListener l@ {
                if(currentBox == null || currentBox?.share_data == null){
                    return@l
                }
                MtaTracker.get().reportShareClick(ActivityUtils.getTopActivity())
                currentBox!!.share_data?.let { WeChatShare.getInstance().shareWebPage(it) }
            }
            // A selected icon means sound is off. After each toggle the state is read back from
            // SoundManager, so the icon always follows the stored setting.
            iMenuDetail.ivDetailMusic.setSelected(!SoundManager.isSoundEnabled())
            iMenuDetail.ivDetailMusic.setOnClickListener{
                if (SoundManager.isSoundEnabled()){
                    SoundManager.disableSound()
                }else{
                    SoundManager.enableSound()
                }
                iMenuDetail.ivDetailMusic.setSelected(!SoundManager.isSoundEnabled())
            }
            iMenuDetail.ivPlayExplain.clickNoRepeat(block = WebActivityClick(this@AlroFenActivity))
        }
    }

    /**
     * Checks run in a fixed order: ended box, missing box, level limit, then the all-draw
     * protection count. Only a draw that passes all of them loads TYPE_YIFAN pay configs through
     * LoadingHelper.runWithBindCheck with userBindMobile.
     */
    fun onLotteryClick(type : AlroFenLotteryType) {
        lotteryType = type
        if(currentBox?.is_end == true){
            ActivityUtils.getTopActivity().let {
                XPopup.Builder(it).isDestroyOnDismiss(true).navigationBarColor(resources.getColor(R.color.color333333)).hasNavigationBar(true).asCustom(
                    NoticePopup(ActivityUtils.getTopActivity(), getResources().getString(R.string.error), getResources().getString(R.string.yifan_ended),
                        cancelBtn = null
                    )).show()
            }
            return
        }

        val box = currentBox ?: return
        // A level_limit of 0 means no limit. With limit 5 and userLevel 3, a notice opens and the
        // draw stops.
        if (box.level_limit > 0 && userLevel < box.level_limit){
            ActivityUtils.getTopActivity().let {
                XPopup.Builder(it).isDestroyOnDismiss(true).navigationBarColor(resources.getColor(R.color.color333333)).hasNavigationBar(true).asCustom(
                    NoticePopup(ActivityUtils.getTopActivity(), content = "您的等级不足，Lv." + box.level_limit + "才可抽取本场次，快去其他场次升级吧!",
                        cancelBtn = null
                    )).show()
            }
            return
        }else if (type.num == 0 && box.all_lottery_protect > 0 && box.all_lottery_count < box.all_lottery_protect){
            ToastManager.showToast("还差" + (box.all_lottery_protect - box.all_lottery_count) + "抽才可解锁全收功能哦", false)
            return
        }

        LoadingHelper.runWithBindCheck(userBindMobile, false, {
            PayItemLoader().setConfigType(PayConfigType.TYPE_YIFAN).observeConfigs(this) { configs ->
                if (configs.isNullOrEmpty()) {
                    dismissProgress()
                    return@observeConfigs
                }
                PayItemsLoaded(this, box, type)(configs)
            }
        }, LoadingHelper.defaultOption())

    }

    /**
     * priceAndCount is read as (points price, coin price, count). For example, Triple(120, 30, 5)
     * with a non-TYPE_ALL draw gives price 5, priceInPoint 120 and priceInCoin 30. A TYPE_ALL draw
     * uses the box's quantity instead, or 0 if there is no box.
     */
    fun onBuyPopupAction(lotteryType: AlroFenLotteryType, targetMiniPay : String?, priceAndCount: Triple<Number, Number, Number>){
        dismissProgress()
        val box = currentBox
        // Read from a per-user key that defaults to true.
        showNoobTips = SettingsStore.getBoolean("${UserSession.userId}NoobTips", true)
        // -1 is passed when there is no box or the box has no purchase limit.
        val limitCount = if(box != null && box.purchase_limit) box.purchase_limit_number else -1
        // The coupon condition only allows coupons when the box's allow_coupon_type equals
        // TYPE_COUPON_ALLOW. The callback does nothing when payType is null.
        OqiBuyPopup(
            activity = ActivityUtils.getTopActivity(),
            purchaseLimitNumber = limitCount,
            lotteryType = lotteryType,
            targetMiniPay = targetMiniPay,
            price = (if(lotteryType == AlroFenLotteryType.TYPE_ALL) box?.quantity
            ?: 0 else priceAndCount.third.toInt()),
            boxId = currentBox!!.id,
            canDecomposedInPoint = box?.isLuckPlay == true,
            showExchangeEnterance = box?.isPointPlay == true,
            priceInPoint = priceAndCount.first.toInt().toLong(),
            priceInCoin = priceAndCount.second.toInt(),
            showTagVip = box?.is_vip_special == true,
            data = MachinePayData(
                box?.price ?: 0,
                0L,
                null,
                CouponValidList(couponValids),
                box?.allow_coupon_type ?: 0,
                true,
                CouponCondition(
                    box != null && box.allow_coupon_type == AllowCouponType.TYPE_COUPON_ALLOW.type,
                    box?.price?.toLong() ?: 0L,
                    yiFanId,
                    4
                ),
                null,
                box?.target_mini_pay,
                0L
            )
        ) { type, payType, index->
            if (payType != null) {
                // For pay types other than Balance, Energy and Cookie, the gift popup comes first
                // while UserSession is not refreshing and the per-user NoobTips key (default false
                // here) is unset. Otherwise the buy is posted 300 ms later through recyData with
                // progress shown.
                if(payType != PayType.Balance && payType != PayType.Energy && payType != PayType.Cookie && !UserSession.isRefreshing() && !SettingsStore.getBoolean("${UserSession.userId}NoobTips", false)){
                    showGiftPopup(type, payType, index)
                    return@OqiBuyPopup
                }else{
                    mBinding().recyData.postDelayed({
                        showProgress()
                        buyYiFanWithType(type, payType, index)
                    }, 300L)
                }
            }
        }.let {
            XPopup.Builder(ActivityUtils.getTopActivity()).isDestroyOnDismiss(true).navigationBarColor(resources.getColor(R.color.color333333)).hasNavigationBar(true).asCustom(it).show()
        }
    }

    private fun buyYiFanWithType(lotteryType: AlroFenLotteryType, payType: PayType?, couponid: Int){
        // yiFanId is narrowed to Int and the draw type's num is sent with the pay type and coupon
        // id. The result arrives in goBuyBalanceMode.
        payViewModel.selectYiFanBuy(yiFanId.toInt(), lotteryType.num, payType, couponid)
    }

    private fun showGiftPopup(type: AlroFenLotteryType, payType: PayType?, couponId: Int){
        // Sets the per-user key first, so later purchases skip this popup. Only cancelCallback
        // continues to the purchase.
        SettingsStore.putValue("${UserSession.userId}NoobTips", true)
        ActivityUtils.getTopActivity().let {
            XPopup.Builder(it).isDestroyOnDismiss(true).navigationBarColor(resources.getColor(R.color.color333333)).hasNavigationBar(true).asCustom(
                NoticePopup(ActivityUtils.getTopActivity(), content = "恭喜你获得隐藏福利！新人首充活动已开\n启，快来看看吧～",
                    cancelBtn = "继续购买", submitBtn = "我去看看",
                    cancelCallback = {
                        showProgress()
                        buyYiFanWithType(type, payType, couponId)
                    }, submitCallback = { })).show()
        }
    }

    /**
     * Stores the response, then plays the Lottie opening and result assets. The popup cannot be
     * dismissed by touching outside it, and its end callback opens the result popup.
     */
    private fun showPlayEggAnimation(playEggResponseBean: PlayEggResponseBean){
        playEggResult = playEggResponseBean
        val playEggResultPopup = LottieAnimationPopup(this, SoundManager.isSoundEnabled(), intArrayOf(R.raw.yifan_buy_opening), intArrayOf(R.raw.yifan_buy_result), "yifananim/images", "yifananim/yifanbuy.json", { }){
            showPlayEggResult(playEggResponseBean)
        }

        XPopup.Builder(this).dismissOnTouchOutside(false).moveUpToKeyboard(true)
            .asCustom(playEggResultPopup)
            .show()
    }

    /**
     * Reports the buy count and price to analytics. playEggResult normally holds the same bean
     * passed here, so its mFromType is set to 2 before the result popup receives it.
     */
    private fun showPlayEggResult(responseBean: PlayEggResponseBean){
        MtaTracker.get().report(ActivityUtils.getTopActivity(), responseBean.buyCount, responseBean.price, MtaTargetType.PAGE_YIFAN)
        if(playEggResult != null){
            playEggResult?.mFromType = 2
        }
        val playEggResultPopup = YiFanResultPopup(responseBean,  currentBox?.is_lucky ?: false, true, false,
            true, isLightRank = currentBox?.is_lucky_special ?: false)
        XPopup.Builder(ActivityUtils.getTopActivity())
            .shadowBgColor(resources.getColor(R.color.colorE6020202))
            .navigationBarColor(resources.getColor(R.color.color333333)).hasNavigationBar(true)
            .setPopupCallback(object : SimpleCallback(){
                // Reloading on dismissal refreshes the box's counts and lists after each draw.
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    showProgress()
                    loadData()
                }
            })
            .asCustom(playEggResultPopup).show()
    }

    override fun createObserver() {

        mModel().getYiFanDetailMode.vmObserver(this) {
            onSuccess { box ->
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
                // The balance view is built once, on the first detail success, using the box's
                // play flags. Later successes reuse it.
                val yifanCurrencyView = getBalanceView()
                if (yifanCurrencyView == null){
                    val balanceView = BalanceView(this@AlroFenActivity)
                    balanceView.updateTypeByPlays(box != null && box.isLuckPlay, box != null && box.isPointPlay, box != null && box.isCoinPlay)
                    balanceView.updateView(this@AlroFenActivity, { }, false)
                    this@AlroFenActivity.setTitle("")
                    setToolbarRightExt(balanceView)
                    setBalanceView(balanceView)
                }
                // Each detail success requests play config and box extra for this box. A null box
                // sends id 0 to getYiFanBoxExtra.
                mModel().getYiFanPlayConfig(yiFanId)
                mModel().getYiFanBoxExtra(arrayListOf(box?.id ?: 0L))
                currentBox = box
                jumpNoticeUrl = box?.jump_notice_url ?: ""
                adapter.setShowTotal(box != null && box.isHidden)
                if (tabType == AlroFenTabType.REWARD){
                    contentAdapter.showRewardList(box?.products)
                }else if (tabType == AlroFenTabType.PROBABILITY){
                    contentAdapter.showProList(box?.products)
                }
                // Copies the server's is_favorite into the box's favorite state, which the like
                // icon then reflects.
                box?.setFavorite(box.is_favorite)
                mBinding().iMenuDetail.ivDetailLike.setSelected(box != null && box.isFavorite)

                // Switches to the next box, or to id 0 if there is none. The rest of this handler
                // still renders the response that just arrived.
                if (loadingNextBox){
                    loadingNextBox = false
                    yiFanId = box?.next_box_id ?: 0L
                    mModel().getYiFanDetail(yiFanId)
                    mModel().getYiFanCouponList(yiFanId)
                    mModel().getYiFanPlayConfig(yiFanId)
                }

                if(refreshing){
                    mBinding().ivRefresh.stopRefresh()
                    ToastManager.showToastText("刷新成功")
                    refreshing = false
                }

                // Draw buttons and counters are updated only for boxes that have not ended. An
                // ended box hides the bottom bar and shows newYifanLayout.
                if (box != null && !box.isEnd) {
                    val buttons = box.lottery_type_new
                    if(buttons != null && buttons.isNotEmpty()){
                        mBinding().alroFenBottomView.updateButtons(box.lottery_type_new!!.filterNotNull(), true)
                    }
                    mBinding().alroFenBottomView.updateCount(box.all_lottery_protect, box.all_lottery_count, box.isDoNotStart)
                }
                contentAdapter.updateHeader(box, 50)
                mBinding().alroFenBottomView.setVisibility(if(box != null && box.isEnd) View.GONE else View.VISIBLE)
                mBinding().newYifanLayout.setVisibility(if(box != null && box.isEnd) View.VISIBLE else View.GONE)
                // The footer adapter always holds exactly one FootData item, and it is resubmitted
                // on each detail success.
                adapter.submitList(listOf(FootData()).toMutableList())
                // Set again on each success. Picking the current tab does nothing, and picking
                // another one changes tabType and runs a full loadData.
                contentAdapter.setTabSelectListener(SwipeTabSelected@{
                    if(it == tabType){
                        return@SwipeTabSelected
                    }
                    tabType = it
                    loadData()
                })
                // A hidden box requests the first record page once, whatever the tab. Those
                // records are only rendered when tabType is RECORD, but recordPage still advances.
                if(box != null && box.isHidden && !recordsLoaded){
                    mModel().getYiFanRecordDetail(yiFanId, recordPage.page)
                    recordsLoaded = true
                }
            }
            onError {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
                mBinding().swipeRefreshLayout.finishLoadMore()
                if(refreshing){
                    mBinding().ivRefresh.stopRefresh()
                    refreshing = false
                }
            }
        }

        // Applies the first returned box's favorite values to currentBox without changing the like
        // icon.
        mModel().getYiFanBoxExtraMode.vmObserver(this) {
            onSuccess { container ->
                if (container != null) {
                    if (container.boxes != null && container.boxes!!.size > 0) {
                        currentBox?.setFavorite(container.boxes?.get(0)?.is_favorite == true)
                        currentBox?.setFavorite(container.boxes?.get(0)?.favorite)
                    }
                }
            }
        }

        mModel().getYiFanCouponListMode.vmObserver(this) {
            onSuccess {
                couponResBean = it
                // Clearing before refilling keeps only the latest response's coupons. A null
                // response leaves the list empty.
                couponValids.clear()
                it?.coupons?.forEach { couponExtra ->
                    couponValids.add(CouponValid(couponExtra.lottery_type, couponExtra.coupon))
                }
            }
            onError {
                dismissProgress()
            }
        }

        mModel().getYiFanPlayConfigMode.vmObserver(this) {
            onSuccess {bean ->
                UserSession.setRefreshing(bean?.float_icons == null || bean.float_icons.isEmpty())

                // A null list removes every float button. A non-null list only adds missing
                // buttons, so existing ones stay. An empty list changes nothing.
                if(bean?.float_icons == null){
                    if(mBinding().yifanFloatLayout.childCount > 0){
                        mBinding().yifanFloatLayout.removeAllViews()
                    }
                }else{
                    bean.float_icons.forEach {
                        addFloatButton(it)
                    }
                }
            }
            onError {
                dismissProgress()
            }
        }

        mModel().getYiFanRecordDetailMode.vmObserver(this) {
            onSuccess { bean ->
                val recordList: MutableList<YiFanRecord> = bean?.yifan_records ?: ArrayList()
                val itr = recordList.iterator()
                while(itr.hasNext()){
                    val suspect = itr.next()
                    val isRepeat = shownRecords.firstOrNull { record ->
                        record.id == suspect.id
                    }
                    if(isRepeat != null) {
                        itr.remove()
                    }
                }
                if(refreshing){
                    mBinding().ivRefresh.stopRefresh()
                    ToastManager.showToastText("刷新成功")
                    refreshing = false
                }

                // On the first page, the header state follows whether any records remain after
                // filtering.
                if (recordPage.isFirstPage()) {
                    contentAdapter.updateHeaderState(!bean?.yifan_records.isNullOrEmpty())
                }
                if (bean?.yifan_records.isNullOrEmpty()) {
                    mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    if (tabType == AlroFenTabType.RECORD) {
                        // Records after the first page are appended rather than replacing the
                        // list.
                        contentAdapter.showYifanRecords(bean?.yifan_records ?: ArrayList<YiFanRecord>(), !recordPage.isFirstPage())
                    }
                    recordPage.nextPage()
                    mBinding().swipeRefreshLayout.finishLoadMore()
                }
            }
            onError {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
                mBinding().swipeRefreshLayout.finishLoadMore()
            }
        }

        mModel().getYiFanRanksListMode.vmObserver(this) {
            onSuccess {
                val ranks = it?.yifan_ranks ?: ArrayList()

                // The page advances before the empty check, so that check sees the advanced page.
                // An empty response is still passed to showYifanRanks.
                contentAdapter.showYifanRanks(ranks, !rankPage.isFirstPage())
                rankPage.nextPage()

                if (it?.yifan_ranks.isNullOrEmpty() && !rankPage.isFirstPage()) {
                    mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding().swipeRefreshLayout.finishLoadMore()
                }
            }
            onError {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
                mBinding().swipeRefreshLayout.finishLoadMore()
            }
        }

        mModel().addFavoriteModel.vmObserver(this) {
            onSuccess {
                // -1 means the header's like icon started the request. Any other id is passed to
                // contentAdapter. Both cases post refresh events on the event bus.
                if(favoriteId == -1){
                    mBinding().iMenuDetail.ivDetailLike.setSelected(true)
                    currentBox?.setFavorite(true)
                    ToastManager.showToastText(getString(R.string.collection_success))
                }else{
                    contentAdapter.onFavoriteSuccess(favoriteId)
                }

                LiveEventBus.get<Boolean>("refreshSearchData").post(true)
                LiveEventBus.get<Boolean>("refreshFavorite").post(true)
            }
        }

        mModel().deleteFavoriteModel.vmObserver(this) {
            onSuccess {
                // Mirrors the add handler, but clears the favorite and posts false on
                // "refreshFavorite".
                if(favoriteId == -1){
                    mBinding().iMenuDetail.ivDetailLike.setSelected(false)
                    currentBox?.setFavorite(false)
                    ToastManager.showToastText(getString(R.string.cancel_collection_success))
                }else{
                    contentAdapter.onCancelFavoriteSuccess(favoriteId)
                }

                LiveEventBus.get<Boolean>("refreshSearchData").post(true)
                LiveEventBus.get<Boolean>("refreshFavorite").post(false)
            }
        }

        mModel().yifanBoxIdRecommendTagMode.vmObserver(this) {
            onSuccess { }
            onError {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
                mBinding().swipeRefreshLayout.finishLoadMore()
            }
        }
        // Progress is always dismissed. Only a non-null purchase response starts the animation.
        payViewModel.goBuyBalanceMode.vmObserver(this) {
            onSuccess {bean ->
                dismissProgress()
                if(bean != null){
                    showPlayEggAnimation(bean)
                }
            }
            onError {
                dismissProgress()
            }
        }

        /** 监听用户信息 **/
        UserSession.liveUserInfo().observe(this) { value: UserInfo? ->
            userBindMobile = value?.user_bind_mobile ?: false
            // These values gate onLotteryClick's level check and the bind check passed to
            // LoadingHelper.
            userLevel = value?.user_level ?: 0
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the span
        // brackets the superclass's creation work.
        QAPMTraceEngine.startTracing(AlroFenActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key action for monitoring before normal key handling runs.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, AlroFenActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // The begin and end marks bracket super.onRestart.
        QAPMAppInstrumentation.activityRestartBeginIns(AlroFenActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        // The begin and end marks bracket super.onResume.
        QAPMAppInstrumentation.activityResumeBeginIns(AlroFenActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The start is reported to the state monitor before super.onStart, and the end mark comes
        // after it.
        QAPMApplicationStateMonitor.getInstance().activityStarted(AlroFenActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Reports the stop to the state monitor before the framework's stop handling.
        QAPMApplicationStateMonitor.getInstance().activityStopped(AlroFenActivity::class.java.name)
        super.onStop()
    }
}
