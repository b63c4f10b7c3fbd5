/*
 * Shows another user's second-hand toy shop as a three-column grid and turns a tapped item into
 * one of three flows: the owner's own cabinet detail, a swap, or a purchase. The purchase flow is
 * a chain of calls. selectProduct stores price and cost, then requests a pre-buy check. Its
 * observer stores the result and calls checkPurchaseLimits, which either shows a blocking dialog
 * or moves on to checkPriceThenBuy, which may ask for confirmation before startPurchase opens the
 * pay popup. The buy result comes back through payViewModel, and dismissing the result popup
 * reloads the shop.
 */
package com.pririnix.cgs.ui.goods.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.user.UserSession
import app.util.MoneyFormatter
import app.util.StyledTextBuilder
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityMyToysStoreBinding
import com.pririnix.cgs.entity.BradeLiaDealUser
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.BradeLiaPreCheckRes
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.BradeLiaProductType
import com.pririnix.cgs.entity.BradeliaConfigRes
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.popup.CabinetPopup
import com.pririnix.cgs.popup.BradeliaPayPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.PurchaseBuyResultPop
import com.pririnix.cgs.ui.mine.viewmodel.MineViewModel
import com.pririnix.cgs.ui.swap.SwapViewModel
import com.lxj.xpopup.core.BasePopupView
import app.helper.ViewHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import app.util.clickNoRepeat
import app.adapter2.BradeLiaAdapter
import app.ui.ActivityUtils
import com.therouter.TheRouter

/**
 * layoutId is only read back through getLayoutId, so a caller can swap the layout while keeping
 * ActivityMyToysStoreBinding as the binding type.
 */
class UserToysStoreActivity(private val layoutId: Int = R.layout.activity_my_toys_store) :
    BaseVmActivity<MineViewModel, ActivityMyToysStoreBinding>() {

    // 店铺所属用户
    @JvmField
    var user: User? = null

    private var adapter: BradeLiaAdapter? = null
    private var myToys: MyBradeLiaToys? = null

    /**
     * Set by the item click listener before selectProduct runs; the swap detail observer reads it
     * to find the tapped item's cabinet_id.
     */
    private var clickedPosition = 0 // adapter position
    /**
     * Null until getBradeLiaConfig succeeds; while it is null, checkPurchaseLimits skips every
     * limit and goes straight to checkPriceThenBuy.
     */
    private var config: BradeliaConfigRes? = null
    private var selectedProduct: BradeLiaProduct? = null
    /**
     * Written only by the preBuyCheck observer, just before checkPurchaseLimits runs, and read by
     * checkPriceThenBuy to decide whether a fee confirmation comes first.
     */
    private var preCheckResult: BradeLiaPreCheckRes? = null
    /**
     * price and cost are set only on the purchase path of selectProduct and are compared against
     * config limits and against each other in the threshold checks.
     */
    private var price: Long = 0
    private var cost: Long = 0
    /**
     * Comes from UserSession's live user info, defaulting to 0, and selects which price_limit band
     * applies.
     */
    private var userLevel: Int = 0

    private val pageInfo = PageInfo()

    // 检查是否是同款，跳转换款流程
    private var swapProductId: Long = -1L
    /**
     * Built directly rather than through viewModels(), so each activity instance gets its own
     * instance.
     */
    private val swapViewModel = SwapViewModel()

    private val payViewModel: PayBehaviorViewModel by viewModels()

    /**
     * Extra fee line shown inside the pay popup; selectProduct clears it for each new purchase and
     * showFeeConfirmDialog fills it.
     */
    private var tipText: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * The state view only appears while the adapter holds no items.
     */
    private fun showEmptyView() {
        adapter?.isStateViewEnable = true
        adapter?.stateView = ViewHelper.createEmptyView(this, R.mipmap.oqs_icon_empty, "这里什么都没有啊T T")
    }

    /**
     * 检查购买价格并进入购买流程
     */
    private fun checkPriceThenBuy() {
        // A pre-check that flags is_need takes priority: the fee dialog is shown and the price
        // checks below are skipped, so confirming it goes straight to startPurchase.
        preCheckResult?.also { data ->
            val isHeavyUser = data.is_need
            if (isHeavyUser) {
                // 需额外扣除手续费时先确认
                showFeeConfirmDialog(data.points, data.current_point)
                return
            }
        }
        // Only one warning is ever shown. A price above 500000 wins over the cost check; otherwise
        // the price must exceed double the cost. For example, cost 1000 with price 2500 warns
        // (2500 > 2000), while price 2000 buys directly.
        if (price > 500000) {
            XPopup.Builder(ActivityUtils.getTopActivity())
                .isDestroyOnDismiss(true)
                .hasNavigationBar(true)
                .navigationBarColor(resources.getColor(R.color.color333333))
                .asCustom(
                    NoticePopup(
                        ActivityUtils.getTopActivity(), "提示",
                        "该商品寄售价格较高，请您再次确\n认是否要以￥${MoneyFormatter.formatYuan(price)}购买？",
                        cancelText = "再想想", confirmText = "继续购买",
                        submit = { startPurchase() }
                    )
                ).show()
        } else if (price > cost * 2) {
            XPopup.Builder(ActivityUtils.getTopActivity())
                .isDestroyOnDismiss(true)
                .hasNavigationBar(true)
                .navigationBarColor(resources.getColor(R.color.color333333))
                .asCustom(
                    NoticePopup(
                        ActivityUtils.getTopActivity(), "提示",
                        "该寄售价格可能大幅高于商品价值，有可能\n会给您造成损失，确定要购买吗？",
                        cancelText = "再想想", confirmText = "继续购买",
                        submit = { startPurchase() }
                    )
                ).show()
        } else {
            startPurchase()
        }
    }

    /**
     * 费用确认弹窗
     */
    private fun showFeeConfirmDialog(points: Long, surplusPoint: Long) {
        // Two texts are built with the fee count in red: _content is shown in this dialog, and
        // tipText is kept for the pay popup that startPurchase opens after confirmation.
        var content = "由于您近30天内寄售消费大幅高于普通消费，为保证平台交易公正及安全，本次购买需要额外扣除${points}个小饼干作为手续费。确认是否继续购买？"
        val _content = StyledTextBuilder(content).applySpan(
            span = ForegroundColorSpan(Color.parseColor("#FF5A5A")),
            spanText = points.toString(),
            false
        ).getSpannable()
        // content is reused here for the shorter line, so _content must already be built from the
        // first text.
        content = "本次购买需扣除小饼干${points}个，当前小饼干剩余${surplusPoint}个"
        tipText = StyledTextBuilder(content).applySpan(
            span = ForegroundColorSpan(Color.parseColor("#FF5A5A")),
            spanText = points.toString(),
        ).getSpannable()
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .hasNavigationBar(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                NoticePopup(
                    ActivityUtils.getTopActivity(), "提示",
                    _content, cancelText = "再想想", confirmText = "继续购买",
                    submit = { startPurchase() }
                )
            ).show()
    }

    /**
     * 检查购买限制
     */
    private fun checkPurchaseLimits() {
        // Order of checks: blacklisted and not whitelisted is refused with dialog type 3,
        // whitelisted skips all limits, and everyone else is checked against the first price_limit
        // band whose inclusive level range holds userLevel. No band means no limit.
        this.config?.also { data ->
            if (data.is_blacklist && !data.is_whitelist) {
                showLimitDialog(3)
                return
            } else if (!data.is_whitelist) {
                // 限制相关判断
                data.price_limit.find { userLevel in it.start_level..it.end_level }?.let { priceLimit ->
                    val totalOver =
                        data.total_cost + price > priceLimit.total_limit
                    // The cumulative check runs before the per-item check. For example, with
                    // total_limit 10000, total_cost 8000 and price 3000, the sum 11000 exceeds the
                    // limit and dialog type 1 is shown even if the per-item limit would pass.
                    val onceOver = price > priceLimit.per_limit
                    if (totalOver) {
                        showLimitDialog(
                            1,
                            MoneyFormatter.formatYuan(priceLimit.total_limit),
                            MoneyFormatter.formatYuan(data.total_cost)
                        )
                    } else if (onceOver) {
                        showLimitDialog(2, MoneyFormatter.formatYuan(priceLimit.per_limit))
                    } else {
                        checkPriceThenBuy()
                    }
                } ?: checkPriceThenBuy()
            } else {
                checkPriceThenBuy()
            }
        } ?: checkPriceThenBuy()
    }

    /**
     * 限制弹窗
     */
    private fun showLimitDialog(priceType: Int, price1: String? = null, price2: String? = null) {
        // Type 1 expects the total limit and the amount already spent, and type 2 expects the
        // per-item limit; any other type gives an empty message. The dialog only informs and has
        // no action that continues the purchase.
        val txt = when (priceType) {
            1 -> "您当前等级购买寄售商品累计金额不可超过￥$price1，您目前已累计￥${price2}，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。"
            2 -> "您当前等级购买寄售商品最高单价不可超过￥${price1}，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。"
            3 -> "系统检测到您的操作存在风险，因此限制了您\n的部分功能，请您尽快联系客服解决问题，以\n便给您造成不必要的损失。"
            else -> ""
        }
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .hasNavigationBar(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(NoticePopup(ActivityUtils.getTopActivity(), "提示", txt, cancelText = null, confirmText = "确定")).show()
    }

    /**
     * 选择商品
     */
    fun selectProduct(item: BradeLiaProduct?) {
        // A null item does nothing. The item is kept in selectedProduct before any request,
        // because startPurchase builds the pay popup from it.
        item?.also {
            selectedProduct = item
            // When the viewer owns the shop, a tap opens the cabinet detail instead of a swap or
            // purchase.
            if (user?.id == UserSession.userId) {
                mModel().getMeCabinetDetail(it.cabinet_id)
                return
            }
            // 商品在可换列表中时走换款流程
            val mySwap = myToys?.swaps?.find { it -> it.id == item.id }
            if (mySwap != null) {
                swapProductId = it.product_id
                swapViewModel.getSwapDetail(it.product_id)
            } else {
                // price and cost must be stored before preBuyCheck, because the observer chain
                // that follows reads them.
                price = it.price
                cost = it.cost
                tipText = SpannableStringBuilder()
                mModel().preBuyCheck(it.id)
            }
        }
    }

    /**
     * Builds both popup models from selectedProduct, with null text fields turned into empty
     * strings, and passes the current tipText (empty unless a fee was confirmed).
     */
    fun startPurchase() {
        selectedProduct?.also { product ->
            XPopup.Builder(ActivityUtils.getTopActivity())
                .isDestroyOnDismiss(true)
                .hasNavigationBar(true)
                .navigationBarColor(resources.getColor(R.color.color333333))
                .asCustom(
                    BradeliaPayPopup(
                        ActivityUtils.getTopActivity(),
                        BradeLiaMachineProduct(
                            image = product.image ?: "",
                            product_name = product.product_name ?: "",
                            source_name = product.source_name ?: ""
                        ),
                        BradeLiaDealUser(
                            deal_id = product.id,
                            expire_time = product.expires,
                            price = product.price,
                            state = product.origin_state
                        ),
                        tipText,
                        onCommit = { bean, type ->
                            if (type != null) {
                                // The buy API is called only when the popup returns a pay type;
                                // its result arrives in the bradeLiaTradingMode observer.
                                payViewModel.selectBradeLiaBuyApi(bean, type)
                            }
                        })
                ).show()
        }
    }

    /**
     * Each load restarts from the first page and also refetches config, so the limit checks use
     * fresh data after every refresh or resume.
     */
    private fun initData() {
        pageInfo.reset()
        mModel().bradeLiaShop(pageInfo.page, user?.id)
        mModel().getBradeLiaConfig()
    }

    override fun createObserver() {
        // Only success updates config; a failed fetch leaves the previous value, or null, in
        // place.
        mModel().getBradeLiaConfigModel.vmObserver(this) {
            success {
                config = it
            }
        }

        mModel().bradeLiaShopMode.vmObserver(this) {
            success {
                // The loaded shop is kept because selectProduct searches its swaps list.
                this@UserToysStoreActivity.myToys = it
                // The first page replaces the list using getBradeLiaToysList(). Later pages
                // append the raw products.
                pageInfo.isLastNext(it?.products, {
                    if (pageInfo.isFirstPage()) {
                        adapter?.submitList(it?.getBradeLiaToysList() ?: mutableListOf())
                    } else adapter?.addAll(it?.products ?: mutableListOf())
                }) {
                    if (pageInfo.isFirstPage()) {
                        adapter?.submitList(it?.getBradeLiaToysList() ?: mutableListOf())
                    }
                    mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (!pageInfo.isFirstPage()) {
                    adapter?.addAll(listOf(BradeLiaProduct(), BradeLiaProduct(), BradeLiaProduct()))
                    adapter?.notifyDataSetChanged()
                }
            }
            // Runs whatever the outcome, ending both the spinner and the refresh and load-more
            // states.
            endFinal {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
                mBinding().swipeRefreshLayout.finishLoadMore()
            }
        }

        // The progress spinner brackets the detail request, and on success the cabinet popup opens
        // for the owner's item.
        mModel().getMeCabinetDetailMode.vmObserver(this) {
            startFinal { showProgress() }
            endFinal { dismissProgress() }
            success {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .hasNavigationBar(true)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(resources.getColor(R.color.color333333))
                    .asCustom(
                        CabinetPopup(
                            ActivityUtils.getTopActivity(),
                            it?.product,
                            {
                                // reset data
                                pageInfo.reset()
                                mModel().bradeLiaShop(pageInfo.page)
                            },
                            { _, _ -> },
                            isShowPublic = true
                        )
                    ).show()
            }
        }

        mModel().preBuyCheckMode.vmObserver(this) {
            success {
                // The result is stored before checkPurchaseLimits, because checkPriceThenBuy reads
                // it at the end of the chain.
                preCheckResult = it as BradeLiaPreCheckRes?
                checkPurchaseLimits()
            }
        }

        // A successful buy shows the result popup; nothing else reloads the list, so the reload
        // happens in its dismiss callback.
        payViewModel.bradeLiaTradingMode.vmObserver(this) {
            success {
                it?.also { payEgg ->
                    XPopup.Builder(this@UserToysStoreActivity)
                        .shadowBgColor(resources.getColor(R.color.colorE6020202))
                        .navigationBarColor(
                            resources.getColor(
                                R.color.color333333
                            )
                        )
                        .hasNavigationBar(true)
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss(pop: BasePopupView) {
                                super.onDismiss(pop)
                                showProgress()
                                pageInfo.reset()
                                initData()
                            }
                        })
                        .asCustom(PurchaseBuyResultPop(this@UserToysStoreActivity, payEgg)).show()
                }
            }
        }

        // Any change to the session user updates the level used for the next limit check.
        UserSession.liveUserInfo().observe(this) { info ->
            userLevel = info?.user_level ?: 0
        }

        // Among the product's swaps, the one whose cabinet_id matches the tapped item's gets the
        // parent product's free_shipping_quantity copied onto it and is passed to the confirm
        // screen. Every match navigates, so two matches would open two screens.
        swapViewModel.swapDetailRes.vmObserver(this) {
            startFinal { showProgress() }
            endFinal { dismissProgress() }
            success {
                it?.also { resEntity ->
                    resEntity.product?.swaps?.forEach {
                        if (it.cabinet_id == adapter?.items?.get(clickedPosition)?.cabinet_id) {
                            it.free_shipping_quantity = resEntity.product.free_shipping_quantity
                            TheRouter.build("oqcgs://activity/mine/swap_detail_confirm").withObject("swapDetail", it).navigation()
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        super.initToolBar()
        // The owner sees a title for their own shop; anyone else sees the shop owner's nickname in
        // the title.
        setToolbarTitle(title = if (user?.id == UserSession.userId) "我の中古玩具店" else "${user?.nickname}の中古玩具店")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With load-more turned off, pull-to-refresh and onResume are the only paths that call
        // initData.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        //刷新回调
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            initData()
        }
        adapter = BradeLiaAdapter(mutableListOf())
        mBinding().oqsBtnShareFriends.setText("我也要开店")
        mBinding().oqsBtnPosterGeneration.setText("逛更多玩具")
        mBinding().recyData.apply {
            val grid = GridLayoutManager(this@UserToysStoreActivity, 3)
            // Items of the product view type take one of the three columns, while any other type,
            // or a position with no item, spans the full row.
            grid.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = this@UserToysStoreActivity.adapter?.getItem(position)
                    return if (item != null && item.viewType == BradeLiaProductType.typeBradeLiaProduct) 1 else 3
                }
            })
            layoutManager = grid
            adapter = this@UserToysStoreActivity.adapter
        }
        adapter?.isStateViewEnable = true
        showEmptyView()
    }

    override fun onClick() {
        super.onClick()
        mBinding().oqsBtnShareFriends.clickNoRepeat {
            // 去开店
            TheRouter.build("oqcgs://activity/toysstore").navigation()
        }
        mBinding().oqsBtnPosterGeneration.clickNoRepeat {
            // 逛更多玩具
            TheRouter.build("oqcgs://activity/mine/flea_home").navigation()
        }

        // The position is recorded before selectProduct because the swap detail observer later
        // looks up the item by that position.
        adapter?.setOnItemClickListener { adapter, _, position ->
            clickedPosition = position
            val item = adapter.items[position]
            selectProduct(item)
        }
    }

    /**
     * Reloads on every resume, including the first, so the shop and config are refreshed after
     * returning from the pay or swap screens.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }
}
