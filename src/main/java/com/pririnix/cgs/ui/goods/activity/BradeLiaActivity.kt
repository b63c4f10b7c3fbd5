/*
 * Shows one product offered by several sellers and lets the user buy from one of them. initData
 * asks GoodsViewModel for the config, the product's deal data and one page of seller rows. The
 * observers in createObserver store the results in fields (machineDeal, configRes, preCheckRes,
 * userLevel) and refresh the header and the list. A buy tap saves the chosen seller and price and
 * calls preBuyCheck; its result runs checkBuyLimit, then showPurchaseConfirm, sometimes a points
 * notice, and finally showPayPopup, which passes the trade to PayBehaviorViewModel. On each
 * onResume, and after a trade result popup closes, paging is reset and all data is fetched again.
 */
package com.pririnix.cgs.ui.goods.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.db.room.entity.UserInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityBradeliaBinding
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.BradeLiaDealUser
import com.pririnix.cgs.entity.BradeLiaMachineDeal
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.BradeLiaMachineProductsExtra
import com.pririnix.cgs.entity.BradeLiaPreCheckRes
import com.pririnix.cgs.entity.BradeLiaTradeRequest
import com.pririnix.cgs.entity.BradeliaConfigRes
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.ShareData
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.popup.BradeLiaImgPop
import com.pririnix.cgs.popup.BradeliaPayPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.PurchaseBuyResultPop
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import app.helper.NoticeUrls
import app.order.adapter.SecondHandBuyAdapter
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.user.UserSession
import app.util.clickNoRepeat
import app.ui.ActivityUtils
import app.ui.SettingsStore
import app.ui.setFixedSize
import app.ui.setVisibleOrGone
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.StyledTextBuilder
import app.util.ToastManager
import app.util.WeChatShare
import com.therouter.TheRouter

/**
 * getLayoutId returns layoutId, so the constructor argument picks the layout. The view model and
 * binding types come from the generic arguments of BaseVmActivity.
 */
@QAPMInstrumented
class BradeLiaActivity(private val layoutId: Int = R.layout.activity_bradelia) :
    BaseVmActivity<GoodsViewModel, ActivityBradeliaBinding>() {

    @JvmField
    var buyRequest: BradeLiaBuyRequest? = null
    /**
     * Holds the last deal response. The header, the favorite toggle, the image popup and the pay
     * popup all read its product. Favorite fields on that product are changed locally, not fetched
     * again.
     */
    private var machineDeal: BradeLiaMachineDeal? = null
    private var shareData: ShareData? = null
    /**
     * Stays null until the config response arrives. While it is null, checkBuyLimit skips every
     * limit and goes straight to showPurchaseConfirm.
     */
    private var configRes: BradeliaConfigRes? = null
    /**
     * Set only by the preBuyCheck response. Its is_need flag decides whether the points-deduction
     * notice comes before payment.
     */
    private var preCheckRes: BradeLiaPreCheckRes? = null
    /**
     * Taken from the seller row on a buy tap and compared against the config limits and against
     * productCost in the later checks.
     */
    private var price: Long = 0
    /**
     * Holds the product cost at the time of the buy tap. It is 0 when the product is missing,
     * which sends every positive price to the overpriced warning.
     */
    private var productCost: Long = 0
    /**
     * The seller row chosen on the last buy tap. Every confirm path passes it to showPayPopup.
     */
    private var selectedUser: BradeLiaDealUser? = null
    /**
     * Kept up to date from UserSession's live user info. It falls back to 0 when there is no info,
     * and it picks the matching price_limit range in checkBuyLimit.
     */
    private var userLevel: Int = 0


    /**
     * Tracks the seller-list page. It must be reset before initData so a full reload starts again
     * from the first page.
     */
    private var pageInfo = PageInfo()
    private var adapter: SecondHandBuyAdapter = SecondHandBuyAdapter()

    /**
     * Reset to empty by each showPurchaseConfirm and filled only on the points path. It is handed
     * to BradeliaPayPopup as its extra text.
     */
    private var priceSpannable: SpannableStringBuilder = SpannableStringBuilder()
    /**
     * Records the pay type chosen in the last pay popup callback.
     */
    private var payType: PayType = PayType.Balance

    /**
     * Scoped to this activity through viewModels(). Its bradeLiaTradingMode carries the trade
     * result that createObserver observes.
     */
    private val payBehaviorViewModel: PayBehaviorViewModel by viewModels()

    /**
     * Always requests the config. The deal and the seller page are requested only when buyRequest
     * is present, and the page comes from pageInfo.page, so callers reset pageInfo first to reload
     * from the start.
     */
    private fun initData() {
        mModel().getBradeLiaConfig()
        buyRequest?.let { request ->
            mModel().bradeLiaGachaDeal(request)
            mModel().bradeLiaUsersDeal(request, pageInfo.page)
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun createObserver() {
        // The header is not drawn here. A deal response only triggers getBradeLiaExtra, and
        // updateTopView runs once those extra favorite fields have arrived.
        mModel().bradeLiaGachaDealModel.observe(this, vmObserver {
            onSuccess { data: BradeLiaMachineDeal? ->
                shareData = data?.share_data
                machineDeal = data
                buyRequest?.let { request ->
                    val reArr = arrayListOf<HashMap<String, Long>>()
                    reArr.add(
                        hashMapOf(
                            "source_type" to request.sourceType.toLong(),
                            "source_id" to request.sourceId,
                            "product_id" to request.productId
                        )
                    )
                    mModel().getBradeLiaExtra(reArr)
                }

            }
            // Runs on success and on failure. It stops both the refresh and the load-more
            // indicators, because either gesture may have started the request.
            onFinally {
                dismissProgress()
                mBinding().refreshView.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }
        })

        // pageInfo.initData gets the user list, a callback for when rows exist and one for when
        // they do not. With rows, later pages are appended and the first page replaces the whole
        // list.
        mModel().bradeLiaUsersDealModel.observe(this, vmObserver {
            onSuccess { data: BradeLiaMachineDeal? ->
                pageInfo.initData(data?.users, {
                    if (!pageInfo.isFirstPage()) adapter.addAll(data?.users ?: arrayListOf())
                    else adapter.submitList(data?.users)
                }) {
                    // No users returned: stop paging, or drop this product when the first page is empty
                    if (!pageInfo.isFirstPage()) {
                        mBinding().refreshView.finishLoadMoreWithNoMoreData()
                    } else {
                        // Posts the product id as text on the Fleamark_remove event, then clears
                        // the list.
                        LiveEventBus.get<String>("Fleamark_remove").post(buyRequest?.productId.toString())
                        adapter.submitList(arrayListOf())
                    }
                }
            }
            onFinally {
                dismissProgress()

                mBinding().refreshView.apply {
                    finishRefresh()
                    finishLoadMore()
                }
            }
        })

        // Copies is_favorite and favorite from every extra entry whose product_id matches the
        // current product; if several match, the last one wins. The header is redrawn even when
        // extra is null, as long as the product exists.
        mModel().getBradeLiaExtraMode.observe(this, vmObserver {
            onSuccess { data: BradeLiaMachineProductsExtra? ->
                data?.extra?.let { list ->
                    val keys = list.filter { machineDeal?.product?.product_id == it.product_id }


                    keys.forEach {
                        machineDeal?.product?.is_favorite = it.is_favorite
                        machineDeal?.product?.favorite = it.favorite
                    }
                }
                machineDeal?.product?.let {
                    updateTopView(it)
                }
            }
        })

        // After a successful like, the flag is set and the count goes up by one locally, with no
        // refetch. refreshSearchData is posted so that any listeners can update.
        mModel().likeBradeLiaMode.observe(this, vmObserver {
            onSuccess { _: Any? ->
                ToastManager.showToastMessage("收藏成功")
                LiveEventBus.get<Boolean>("refreshSearchData").post(true)
                machineDeal?.product?.is_favorite = true
                machineDeal?.product?.let { it.favorite = it.favorite + 1 }
                machineDeal?.product?.let {
                    updateTopView(it)
                }
            }
        })

        // Mirrors the like observer: it clears the flag, lowers the count and redraws the header.
        mModel().deleteBradeLiaMode.observe(this, vmObserver {
            onSuccess { _: Any? ->
                ToastManager.showToastMessage("取消收藏成功")

                LiveEventBus.get<Boolean>("refreshSearchData").post(true)
                machineDeal?.product?.is_favorite = false
                machineDeal?.product?.let {
                    // The count is kept at zero or above. For example, a favorite of 0 gives -1
                    // here, and the next line resets it to 0.
                    var likeCount = it.favorite - 1
                    if (likeCount < 0) likeCount = 0
                    it.favorite = likeCount
                }
                machineDeal?.product?.let {
                    updateTopView(it)
                }
            }
        })

        // This is the step that follows onBuyClick. The pre-check result has to be stored before
        // checkBuyLimit, because showPurchaseConfirm reads it.
        mModel().preBuyCheckMode.observe(this, vmObserver {
            onSuccess { it: BradeLiaPreCheckRes? ->
                preCheckRes = it
                checkBuyLimit()
            }
        })

        // Only stores the config and changes no UI. A buy tap that comes before this response sees
        // null and skips the limits.
        mModel().getBradeLiaConfigModel.observe(this, vmObserver {
            onSuccess { it: BradeliaConfigRes? ->
                this@BradeLiaActivity.configRes = it
            }
        })

        // Shows the trade result popup. When it closes, the screen reloads from the first page and
        // refreshCent runs.
        payBehaviorViewModel.bradeLiaTradingMode.observe(this, vmObserver {
            onSuccess { data: PlayEggResponseBean? ->
                data?.let {
                    PurchaseBuyResultPop(this@BradeLiaActivity, it)
                        .showWithCallback(object : PurchaseBuyResultPop.DismissCallback {
                            override fun onDismiss() {
                                showProgress()
                                pageInfo.reset()
                                initData()
                                refreshCent()
                            }
                        })
                }
            }
        })

        // Only userLevel is taken from the session here; no other user field is read.
        UserSession.liveUserInfo().observe(this) { info: UserInfo? ->
            userLevel = info?.user_level ?: 0
        }
    }

    /**
     * Adds three toolbar icons with click debouncing and then shows the balance view.
     */
    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle()
        setToolbarLeftExt(
            ImageView(this).apply {
                setFixedSize(36)
                setImageResource(R.mipmap.cgs_icon_gucang)
                clickNoRepeat {
                    TheRouter.build("oqcgs://activity/ixrino").navigation()
                }
            },
            ImageView(this).apply {
                setFixedSize(36)
                setImageResource(R.mipmap.icon_cgj_share)
                clickNoRepeat {
                    shareData?.let { shareData ->
                        WeChatShare.getInstance().shareWebPage(shareData)
                    }
                }
            },
            ImageView(this).apply {
                setFixedSize(36)
                // The setting flearule defaults to true, which shows the new rule icon. The first
                // tap stores false and swaps in the plain icon, so later screens start with the
                // plain one.
                val showRuleNew = SettingsStore.getBoolean("flearule", true)
                setImageResource(if (showRuleNew) R.mipmap.icon_cgj_rule_new else R.mipmap.icon_cgj_rule)
                clickNoRepeat {
                    if (showRuleNew) {
                        SettingsStore.putValue("flearule", false)
                        setImageResource(R.mipmap.icon_cgj_rule)
                    }
                    TheRouter.build(NoticeUrls.getNotice197AppUrl()).navigation()
                }
            },
        )

        showBalanceView()
    }

    /**
     * Connects the RecyclerView to the shared adapter field, whose rows are filled by the users
     * observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding().rvData.apply {
            layoutManager = LinearLayoutManager(this@BradeLiaActivity)
            adapter = this@BradeLiaActivity.adapter
        }
    }

    /**
     * Connects the row click, the buy button, pull-to-refresh, load-more, the header image and the
     * like button.
     */
    override fun onClick() {
        super.onClick()
        adapter.addOnDebouncedChildClick(R.id.con_item_container, block = ::onUserItemClick)
        mBinding().refreshView.apply {
            setOnRefreshListener(::onPullDownRefresh)
            setOnLoadMoreListener(::onLoadMoreUsers)
        }
        adapter.addOnDebouncedChildClick(R.id.oqs_common_btn_go_buy, block = ::onBuyClick)
        mBinding().iTop.ivContent.clickNoRepeat() {
            showProductImage()
        }
        // A user who is not logged in is sent to the login guide. Otherwise the current
        // is_favorite value decides whether to delete or to like, and nothing is sent when
        // buyRequest is null.
        mBinding().iTop.likeLayout.ivLike.clickNoRepeat() {
            if (!UserSession.isLoggedIn()) {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
                return@clickNoRepeat
            }
            buyRequest?.let { request ->
                if (machineDeal?.product?.is_favorite == true) {
                    mModel().deleteBradeLia(request)
                } else {
                    mModel().likeBradeLia(request)
                }
            }
        }
    }

    /**
     * Logged-out users go to the login guide. Logged-in users open the store page of the row's
     * user, passed as a Serializable extra.
     */
    private fun onUserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val route = if (!UserSession.isLoggedIn()) {
            TheRouter.build("oqcgs://activity/login_guide")
        } else {
            val user = (adapter.getItem(position) as BradeLiaDealUser?)?.user as User
            TheRouter.build("oqcgs://activity/mine/user_toys_store").withSerializable("user", user)
        }
        route.navigation()
    }

    /**
     * Clears paging and fetches the config, the deal and the first seller page again.
     */
    private fun onPullDownRefresh(refreshEvent: RefreshLayout) {
        pageInfo.reset()
        initData()
    }

    /**
     * Asks for pageInfo.page as the last users response left it; the page value is not changed
     * here.
     */
    private fun onLoadMoreUsers(refreshEvent: RefreshLayout) {
        buyRequest?.let { request ->
            mModel().bradeLiaUsersDeal(request, page = pageInfo.page)
        }
    }

    /**
     * Requires login, then saves the chosen seller, its price and the product cost for the checks
     * that follow. The flow continues in the preBuyCheckMode observer.
     */
    private fun onBuyClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UserSession.isLoggedIn()) {
            TheRouter.build("oqcgs://activity/login_guide").navigation()
            return
        }
        selectedUser = (adapter.items[position] as BradeLiaDealUser?)!!

        price = selectedUser!!.price
        productCost = machineDeal?.product?.cost ?: 0

        // A null deal_id is sent as 0L.
        mModel().preBuyCheck(selectedUser!!.deal_id ?: 0L)
    }

    /**
     * Copies the fields of the deal's product into a Product for BradeLiaImgPop. An empty or null
     * predict_info is replaced by a fixed default text, and reserve is false when the product is
     * null.
     */
    private fun showProductImage() {
        machineDeal?.let { machineDeal ->
            val product = Product()
            product.image = machineDeal.product?.image
            product.name = machineDeal.product?.product_name
            product.reserve = machineDeal.product != null && machineDeal.product!!.isReserve()
            product.predict_info = when {
                machineDeal.product?.predict_info.isNullOrEmpty() -> "到货时间以显示为准"
                else -> machineDeal.product?.predict_info ?: ""
            }
            product.sellable = machineDeal.is_allow_sell
            product.free_shipping_quantity = machineDeal.product?.free_shipping_quantity ?: 0

            XPopup.Builder(ActivityUtils.getTopActivity())
                .navigationBarColor(resources.getColor(R.color.color333333))
                .dismissOnTouchOutside(true)
                .asCustom(
                    BradeLiaImgPop(
                        ActivityUtils.getTopActivity(),
                        product
                    )
                ).show()
        }
    }

    /**
     * Type 1 fills in the total limit (price1) and the amount used so far (price2). Type 2 fills
     * in only the per-item limit. Type 3 is a fixed restriction text, and any other type shows an
     * empty message.
     */
    private fun showLimitNotice(priceType: Int, price1: String? = null, price2: String? = null) {
        val content = when (priceType) {
            1 -> "您当前等级购买寄售商品累计金额不可超过￥${price1}，您目前已累计￥${price2}，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。"
            2 -> "您当前等级购买寄售商品最高单价不可超过￥${price1}，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。"
            3 -> "系统检测到您的操作存在风险，因此限制了您\n的部分功能，请您尽快联系客服解决问题，以\n便给您造成不必要的损失。"
            else -> ""
        }

        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                NoticePopup(
                    ActivityUtils.getTopActivity()!!,
                    "提示", content, cancelText = null, confirmText = "确定"
                )
            ).show()
    }


    // Applies the blacklist, whitelist and level-based price limits before the purchase goes on
    private fun checkBuyLimit() {
        configRes?.let { config ->
            when {
                // Whitelisted users skip every check. Blacklisted users who are not on the
                // whitelist only see the type 3 notice and cannot go on.
                config.is_blacklist && !config.is_whitelist -> showLimitNotice(3)

                !config.is_whitelist -> {
                    val userLevel = userLevel
                    // Example: userLevel 4 matches a range with start_level 1 and end_level 5. If
                    // no range matches, the purchase goes on without price limits.
                    val limit = config.price_limit.find {
                        userLevel in it.start_level..it.end_level
                    }

                    limit?.let {
                        // Example: total_limit 100000, total_cost 90000 and price 20000 give
                        // 110000 > 100000, so notice 1 is shown. The total check comes before the
                        // per-item check, so only one notice appears.
                        val exceedsTotalLimit = config.total_cost + price > it.total_limit
                        val exceedsSingleLimit = price > it.per_limit

                        when {
                            exceedsTotalLimit -> showLimitNotice(
                                1,
                                MoneyFormatter.formatYuan(it.total_limit),
                                MoneyFormatter.formatYuan(config.total_cost)
                            )

                            exceedsSingleLimit -> showLimitNotice(
                                2,
                                MoneyFormatter.formatYuan(it.per_limit)
                            )

                            else -> showPurchaseConfirm()
                        }
                    } ?: run {
                        showPurchaseConfirm()
                    }
                }

                else -> showPurchaseConfirm()
            }
        } ?: run {
            showPurchaseConfirm()
        }
    }

    /**
     * When the pre-check requires points, the points notice replaces all the price checks below,
     * and its confirm button opens payment directly.
     */
    private fun showPurchaseConfirm() {
        priceSpannable = SpannableStringBuilder()
        preCheckRes?.let {
            if (it.is_need) {
                showPointsDeduction(it.points, it.current_point)
                return
            }
        }

        when {
            // A price above 500000 always asks for a second confirmation that shows the price
            // formatted, even when it is within twice the cost.
            price > 500000 -> {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .asCustom(
                        NoticePopup(
                            ActivityUtils.getTopActivity()!!,
                            "提示", "该商品寄售价格较高，请您再次确\n认是否要以￥${MoneyFormatter.formatYuan(price)}购买？",
                            cancelText = "再想想", confirmText = "继续购买", submit = {
                                showPayPopup(selectedUser)
                            }
                        )
                    ).show()
            }

            // Up to twice the product's cost goes straight to payment
            price <= productCost * 2 -> {
                showPayPopup(selectedUser)
            }

            else -> {
                // Example: with productCost 1000, a price of 2000 goes straight to payment, while
                // 2001 lands here and shows the overpriced warning. Every branch ends in
                // showPayPopup with selectedUser.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .asCustom(
                        NoticePopup(
                            ActivityUtils.getTopActivity()!!,
                            "提示", "该寄售价格可能大幅高于商品价值，有可能\n会给您造成损失，确定要购买吗？",
                            cancelText = "再想想", confirmText = "继续购买", submit = {
                                showPayPopup(selectedUser)
                            }
                        )
                    ).show()
            }
        }
    }

    /**
     * Fills the header from the product: image, name, formatted price, count, favorite state and
     * count. It always hides fleanoBianMai.
     */
    private fun updateTopView(product: BradeLiaMachineProduct) {
        ImageLoader.loadFadeImage(mBinding().iTop.ivContent, product.image)
        mBinding().iTop.tvHeadTitle.text = product.product_name
        mBinding().iTop.tvProductPrice.text = MoneyFormatter.formatYuan(product.selling_price)
        mBinding().iTop.tvStampCount.text = (product.free_shipping_quantity).toString()
        mBinding().iTop.likeLayout.ivLike.isSelected = product.is_favorite
        mBinding().iTop.likeLayout.tvLikeCount.isSelected = product.is_favorite
        mBinding().iTop.likeLayout.tvLikeCount.text = product.favorite.toString()
        mBinding().iTop.fleanoBianMai.setVisibleOrGone(false)
    }

    /**
     * The popup calls tt with the trade request and the chosen pay type. A null type does nothing.
     * Otherwise the type is saved and selectBradeLiaBuyApi starts the trade, whose result comes
     * back through bradeLiaTradingMode.
     */
    private fun showPayPopup(user: BradeLiaDealUser?) {
        val product = machineDeal?.product
        val tt: (BradeLiaTradeRequest, PayType?) -> Unit = { bean, type ->
            type?.let {
                payType = it
                payBehaviorViewModel.selectBradeLiaBuyApi(bean, it)
            }
        }
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                BradeliaPayPopup(
                    ActivityUtils.getTopActivity(),
                    product, user, priceSpannable, tt
                )
            ).show()

    }


    /**
     * Builds two texts with the points value in red. One is the dialog body; the other is stored
     * in priceSpannable so the pay popup shows the deduction. Confirming opens the pay popup for
     * selectedUser.
     */
    private fun showPointsDeduction(points: Long, surplusPoint: Long) {
        val tips =
            "由于您近30天内寄售消费大幅高于普通消费，为保证平台交易公正及安全，本次购买需要额外扣除" + points + "个小饼干作为手续费。确认是否继续购买？"
        val str = StyledTextBuilder(tips).applySpan(
            ForegroundColorSpan(Color.parseColor("#FF5A5A")), points.toString(), false
        ).getSpannable()

        val tips1 = "本次购买需扣除小饼干${points}个，当前小饼干剩余${surplusPoint}个"
        priceSpannable = StyledTextBuilder(tips1).applySpan(
            ForegroundColorSpan(Color.parseColor("#FF5A5A")), points.toString()
        ).getSpannable()

        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                NoticePopup(
                    ActivityUtils.getTopActivity()!!, "提示", str,
                    cancelText = "再想想", confirmText = "继续购买", submit = { showPayPopup(selectedUser) }
                )
            ).show()
    }

    /**
     * initData is private and called from nowhere at creation, so this is also the first load.
     * Coming back to the screen reloads the first page, and any pages loaded before are dropped.
     */
    override fun onResume() {
        super.onResume()
        pageInfo.reset()
        initData()
    }

}
