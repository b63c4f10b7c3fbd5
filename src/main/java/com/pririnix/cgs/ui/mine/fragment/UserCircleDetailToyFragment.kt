/*
 * Shows one user's toys in a three-column grid and, when the user is someone else, runs a purchase
 * flow for a tapped item. Taps route three ways: your own items open a cabinet detail popup, items
 * listed in the loaded swaps open the swap confirm page, and anything else starts a purchase. The
 * purchase is a chain of calls, each started by the last one's result: selectProduct, preBuyCheck,
 * checkPurchaseLimit, showSelfBuyConfirm, an optional points notice, showSelfBuy and the pay
 * popup. Shared fields (price, cost, config, preCheck, userLevel, spannableText) carry state
 * between these steps. A finished trade, a cabinet action or onResume reloads page 0 and the
 * config.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.dp
import app.util.MoneyFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.databinding.LayoutRecyCommonBinding
import com.pririnix.cgs.entity.BradeLiaDealUser
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.BradeLiaPreCheckRes
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.BradeLiaProductType
import com.pririnix.cgs.entity.BradeLiaTradeRequest
import com.pririnix.cgs.entity.BradeliaConfigRes
import com.pririnix.cgs.entity.MyBradeLiaToys
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.popup.CabinetPopup
import com.pririnix.cgs.popup.BradeliaPayPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.PurchaseBuyResultPop
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.pririnix.cgs.ui.swap.SwapViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import app.adapter2.BradeLiaAdapter
import app.helper.ViewHelper
import app.ui.ActivityUtils
import app.ui.setLeftMargin
import app.ui.setRightMargin
import app.ui.setTopMargin
import app.user.UserSession
import app.util.StyledTextBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.pririnix.cgs.base.ext.vmObserver
import com.therouter.TheRouter

/**
 * userId is compared with UserSession.userId on every tap to choose between own-cabinet detail and
 * the swap or purchase paths; layoutId is only handed back from getLayoutId.
 */
class UserCircleDetailToyFragment(private val layoutId: Int = R.layout.layout_recy_common, val userId: Long) :
    BaseVmFragment<CircleViewModel, LayoutRecyCommonBinding>() {
    /**
     * Every refresh path shown sets this to 0 and nothing increases it, so each list request asks
     * for page 0.
     */
    private var pageIndex = 0
    /**
     * Filled by the bradeLiaConfigModel observer; while it is still null, checkPurchaseLimit
     * applies no limit and goes straight to showSelfBuyConfirm.
     */
    private var config: BradeliaConfigRes? = null
    /**
     * Latest preBuyCheck result; its is_need flag sends the flow to the points notice instead of
     * the price checks.
     */
    private var preCheck: BradeLiaPreCheckRes? = null
    /**
     * Comes from the session user info and is 0 when none is present; it picks the price_limit
     * tier.
     */
    private var userLevel = 0
    private var price = 0L
    /**
     * Set by selectProduct, and 0 when the product or its cost is missing, which makes the
     * price-versus-cost test fail for any positive price.
     */
    private var cost = 0L
    private var selectedProduct: BradeLiaProduct? = null
    /**
     * Last list response, kept so a tap can tell whether the item's id appears among its swaps.
     */
    private var myToys: MyBradeLiaToys? = null
    /**
     * Only written on the swap branch, and read back when the swap detail arrives to match
     * cabinet_id.
     */
    private var selectedPosition: Int = 0
    private val adapter = BradeLiaAdapter(mutableListOf())
    private val payViewModel: PayBehaviorViewModel by viewModels()
    private val swapViewModel = SwapViewModel()

    override fun getLayoutId(): Int = layoutId

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Load more is turned off, so only pull-to-refresh and the reloads in this class fetch
        // data.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        val layoutManager = GridLayoutManager(context, 3)
        // Title rows and the empty state take the full row width
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(gridPosition: Int): Int {
                // With no items the only grid cell is the state view, so it gets the full span
                // without indexing into items.
                return if (adapter.items.isNotEmpty()) {
                    if (adapter.items[gridPosition].viewType == BradeLiaProductType.typeTitle) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                } else {
                    layoutManager.spanCount
                }
            }
        })
        mBinding().recyclerView.layoutManager = layoutManager
        // Order of checks: own profile first, then membership in myToys.swaps by id, and only then
        // a purchase.
        adapter.setOnItemClickListener { _, _, position ->
            if (userId == UserSession.userId) {
                //详情
                mModel().getMeCabinetDetail(adapter.items[position].cabinet_id)
            } else if (myToys?.swaps?.find { itemA -> itemA.id == adapter.items[position].id } != null) {
                selectedPosition = position
                swapViewModel.getSwapDetail(adapter.items[position].product_id)
            } else {
                selectProduct(adapter.items[position])
            }
        }
        mBinding().recyclerView.adapter = adapter
        // The empty view below is shown whenever the submitted list is empty.
        adapter.isStateViewEnable = true
        adapter.stateView = (
            ViewHelper.createEmptyView(
                requireActivity(),
                R.mipmap.oqs_icon_empty,
                "这里什么都没有啊T T"
            )
        )
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            // Refresh resets the page and the no-more-data state before asking for page 0 again.
            pageIndex = 0
            mBinding().swipeRefreshLayout.resetNoMoreData()
            mModel().getUsetToysList(userId, pageIndex)
        }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            mModel().getUsetToysList(userId, pageIndex)
        }
        mBinding().swipeRefreshLayout.setTopMargin(8f.dp)
        mBinding().swipeRefreshLayout.setLeftMargin(8f.dp)
        mBinding().swipeRefreshLayout.setRightMargin(8f.dp)
    }

    /**
     * First step of the purchase chain; it stores the item's price and cost for the later checks.
     */
    fun selectProduct(item: BradeLiaProduct) {
        selectedProduct = item
        // Cleared so a points summary built for an earlier product is not passed to this product's
        // pay popup.
        spannableText = SpannableStringBuilder()
        price = item.price
        cost = item.product?.cost?.toLong() ?: 0L
        // The result arrives in the preBuyCheckMode observer, which stores preCheck and calls
        // checkPurchaseLimit.
        mModel().preBuyCheck(item.id)
    }

    /**
     * Applies the config's purchase limits before confirming. Blacklisted and not whitelisted
     * stops with notice 3. Otherwise, for a user who is not whitelisted, it takes the first tier
     * whose inclusive level range holds userLevel. Example: total_limit 10000, total_cost 8000,
     * price 3000 gives 11000 > 10000, so notice 1 is shown.
     */
    private fun checkPurchaseLimit() {
        config?.let { config ->
            if (config.is_blacklist && !config.is_whitelist) {
                showLimitNotice(3)
                return
            } else {
                if (!config.is_whitelist) {
                    // find returns the first matching tier, so overlapping ranges resolve to the
                    // earliest in the list.
                    val priceLevel = config.price_limit.find { it ->
                        userLevel >= it.start_level && userLevel <= it.end_level
                    }
                    priceLevel?.let {
                        val chargePrice = (config.total_cost +price)>it.total_limit
                        val priceGtPerLimit = price>it.per_limit
                        // The running-total check comes first, so an item that breaks both limits
                        // shows notice 1, not notice 2.
                        when {
                            chargePrice -> {
                                showLimitNotice(1,
                                    MoneyFormatter.formatYuan(it.total_limit), MoneyFormatter.formatYuan(config.total_cost))
                                return
                            }
                            priceGtPerLimit -> {
                                showLimitNotice(2, MoneyFormatter.formatYuan(it.per_limit))
                                return
                            }
                            else -> {
                                showSelfBuyConfirm()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when config is null, the user is whitelisted, or no tier covers userLevel.
        showSelfBuyConfirm()
    }

    private fun showLimitNotice(
        priceType: Int,
        price: String? = null,
        totalcost: String? = null
    ) {
        // Code 1 reports the total limit and the amount used so far, code 2 the per-item limit,
        // and code 3 a risk restriction; any other code gives empty text.
        val contentPrice = when (priceType) {
            1 -> {
                "您当前等级购买寄售商品累计金额不可超过￥$price，您目前已累计￥$totalcost，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。"
            }

            2 -> {
                "您当前等级购买寄售商品最高单价不可超过￥$price，请提升等级获取更高额度。具体规则请查看寄售规则或联系客服咨询。"
            }

            3 -> {
                "系统检测到您的操作存在风险，因此限制了您\n的部分功能，请您尽快联系客服解决问题，以\n便给您造成不必要的损失。"
            }

            else -> ""
        }
        // This notice has no confirm action, so the purchase ends here.
        XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                NoticePopup(
                    ActivityUtils.getTopActivity(),
                    "提示",
                    contentPrice,
                    cancelText = null,
                    confirmText = "确定"
                )
            ).show()
    }

    /**
     * selectProduct clears this and showPointDeductionNotice assigns it. showSelfBuy passes whatever it currently holds
     * to the pay popup.
     */
    private var spannableText: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * Decides whether a warning is shown before the pay popup. Example: price 3000 and cost 1000
     * gives 3000 > 2000, so the value warning is shown; price 2000 with the same cost goes
     * straight to showSelfBuy.
     */
    private fun showSelfBuyConfirm() {
        preCheck?.let {
            // The points notice's confirm calls showSelfBuy directly, so the price warnings below
            // are not shown on that path.
            if (it.is_need) {
                showPointDeductionNotice(it.points, it.current_point)
                return
            }
        }
        val contentText = when {
            // Checked before the cost test, so any price over 500000 gets this warning, even when
            // it is at most twice the cost.
            price > 500000 -> {
                "该商品寄售价格较高，请您再次确\n认是否要以￥${MoneyFormatter.formatYuan(price)}购买？"
            }

            price <= cost * 2 -> {
                showSelfBuy()
                return
            }

            else -> {
                "该寄售价格可能大幅高于商品价值，有可能\n会给您造成损失，确定要购买吗？"
            }
        }
        XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                NoticePopup(
                    ActivityUtils.getTopActivity(),
                    "提示",
                    contentText,
                    cancelText = "再想想",
                    confirmText = "继续购买"
                ) {
                    showSelfBuy()
                }
            ).show()
    }

    /**
     * Needs selectedProduct to have been set by selectProduct earlier in the same chain.
     */
    private fun showSelfBuy() {
        val item = selectedProduct!!
        // Maps the product onto the deal shape the pay popup takes: expires becomes expire_time,
        // id becomes deal_id and origin_state becomes state.
        val BradeLiaDealUser = BradeLiaDealUser(
            expire_time = item.expires,
            deal_id = item.id,
            state = item.origin_state,
            price = item.price,
        )
        val bradeLiaProduct = BradeLiaMachineProduct(
            product_name = item.product_name ?: "",
            image = item.image ?: "",
            source_name = item.source_name ?: "",
        )

        XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                BradeliaPayPopup(
                    ActivityUtils.getTopActivity(),
                    bradeLiaProduct,
                    BradeLiaDealUser,
                    spannableText,
                    //确认
                    { bean: BradeLiaTradeRequest, type: PayType? ->
                        type?.let {
                            // The API is only called when the popup reports a pay type; the result
                            // comes back through bradeLiaTradingMode.
                            payViewModel.selectBradeLiaBuyApi(bean, it)
                        }
                    }
                )
            ).show()

    }

    /** 显示小饼干抵扣提示弹窗 */
    private fun showPointDeductionNotice(points: Long, surplusPoint: Long) {
        // Dialog text with the point count coloured red.
        val contentSpan = StyledTextBuilder(
            "由于您近30天内寄售消费大幅高于普通消费，为保证平台交易公正及安全，本次购买需要额外扣除${points}个小饼干作为手续费。确认是否继续购买？"
        )
            .applySpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), "${points}", false)
            .getSpannable()
        // A shorter points summary kept in spannableText so showSelfBuy can pass it to the pay
        // popup.
        spannableText = StyledTextBuilder(
            "本次购买需扣除小饼干${points}个，当前小饼干剩余${surplusPoint}个"
        )
            .applySpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), "${points}")
            .getSpannable()
        XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .asCustom(
                NoticePopup(
                    ActivityUtils.getTopActivity(),
                    "提示",
                    contentSpan,
                    cancelText = "再想想",
                    confirmText = "继续购买"
                ) {
                    showSelfBuy()
                }
            ).show()
    }

    override fun createObserver() {
        // Keeps userLevel in step with the session for the tier lookup.
        UserSession.liveUserInfo().observe(this) { userInfo ->
            userLevel = userInfo?.user_level ?: 0
        }
        mModel().userDetailToysListResponse.vmObserver(this) {
            onStart { showProgress() }
            onFinish {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
            }
            onSuccess {
                myToys = it
                // Replaces the whole list, which matches every request being for page 0.
                adapter.submitList(it?.getBradeLiaToysList())
                mBinding().swipeRefreshLayout.finishRefresh()
            }
        }
        mModel().bradeLiaConfigModel.vmObserver(this) {
            onSuccess {
                config = it
            }
        }

        // Second step of the purchase chain: a successful pre-check moves on to the limit checks.
        mModel().preBuyCheckMode.vmObserver(this) {
            onStart { showProgress() }
            onFinish { dismissProgress() }
            onSuccess {
                preCheck = it
                checkPurchaseLimit()
            }
        }

        payViewModel.bradeLiaTradingMode.vmObserver(this) {
            onSuccess {
                if (it != null) {
                    XPopup.Builder(requireContext()).shadowBgColor(resources.getColor(R.color.colorE6020202))
                        .navigationBarColor(resources.getColor(R.color.color333333)).dismissOnTouchOutside(true)
                        .setPopupCallback(object : SimpleCallback() {
                            // Closing the result popup reloads the list and the config, so the
                            // next limit check uses the updated total_cost.
                            override fun onDismiss(view: BasePopupView) {
                                super.onDismiss(view)
                                //刷新列表
                                showProgress()
                                pageIndex = 0
                                mModel().getUsetToysList(userId, pageIndex)
                                mModel().getBradeLiaConfig()
                            }
                        }) //显示PopupView
                        .asCustom(PurchaseBuyResultPop(requireContext(),it)).show()
                }
            }
        }

        // Own-profile path: the cabinet popup's callback reloads data and posts
        // refreshCircleUserInfo so other screens update their user info.
        mModel().getMeCabinetDetailMode.vmObserver(this) {
            onStart { showProgress() }
            onFinish { dismissProgress() }
            onSuccess { data ->
                XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                    .navigationBarColor(resources.getColor(R.color.color333333)).asCustom(
                        CabinetPopup(ActivityUtils.getTopActivity(), data?.product, { id ->
                            pageIndex = 0
                            mModel().getUsetToysList(userId, pageIndex)
                            mModel().getBradeLiaConfig()
                            LiveEventBus.get<String>("refreshCircleUserInfo").post("refresh")
                        }, { _, _ -> }, isFromMyToys = true)
                    ).show()
            }
        }

        // Looks for swap entries whose cabinet_id matches the tapped item and navigates once for
        // each match.
        swapViewModel.swapDetailRes.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinish {
                dismissProgress()
            }
            onSuccess {
                it?.let { it ->
                    it.product?.swaps?.forEach { item ->
                        if (item.cabinet_id == adapter.items.get(selectedPosition).cabinet_id) {
                            // Copies the product-level free_shipping_quantity onto the entry,
                            // because only the entry object is passed to the confirm page.
                            item.free_shipping_quantity = it.product.free_shipping_quantity
                            TheRouter.build("oqcgs://activity/mine/swap_detail_confirm")
                                    .withObject("swapDetail", item).navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads page 0 and the config on every resume, so returning from the swap page or another
     * screen shows current data.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 0
        mModel().getUsetToysList(userId, pageIndex)
        mModel().getBradeLiaConfig()
    }
}
