/*
 * Shows the user's coupons so they can pick one, and hands the choice back over an event bus.
 * initView asks the view model for coupons and wires up the list, pull-to-refresh and the click
 * handler. createObserver takes each response and splits it with condition and the two type flags.
 * It then gives the adapter a list with a header before each part. The lifecycle overrides wrap
 * the superclass calls in QAPM tracing hooks.
 */
package com.pririnix.cgs.ui.goods.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.helper.ViewHelper
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityMeCouponBinding
import com.pririnix.cgs.entity.CouponCondition
import com.pririnix.cgs.entity.CouponResponseBean
import com.pririnix.cgs.ui.mine.CouponFilter
import com.pririnix.cgs.ui.purchase.ChooseCouponViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.order.adapter.CouponAdapter
import app.order.adapter.CouponClickListener
import app.order.adapter.CouponHeaderItem
import app.ui.SpaceItemDecoration

/**
 * 选择优惠券，选中结果通过 "result" 事件发出
 */
@QAPMInstrumented
class MeCouponSelectActivity(private val layoutId: Int = R.layout.activity_me_coupon) :
    BaseVmActivity<ChooseCouponViewModel, ActivityMeCouponBinding>() {
    /**
     * While this is null, the success handler does nothing, so no coupons are ever shown.
     */
    @JvmField
    var condition: CouponCondition? = null
    /**
     * Takes precedence over isShopType: when true, the category split is used whatever isShopType
     * holds.
     */
    @JvmField
    var isSpecialType: Boolean = false

    /**
     * Only read when isSpecialType is false; it then picks the split by resource instead of the
     * default split.
     */
    @JvmField
    var isShopType: Boolean = false

    override fun getLayoutId() = layoutId

    override fun initToolBar() {
        super.initToolBar()
        // Posting null on "result" tells listeners that no coupon was chosen before the screen
        // closes.
        setToolbarTitle(title = "优惠券",
            rightTitle = "不使用",
            onRightClick = {
                LiveEventBus.get<Any>("result").post(null)
                finish()
            }
        )
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // First fetch; pull-to-refresh calls the same method, and each response goes through
        // createObserver.
        mModel().getMineCoupon()
        adapter.apply {
            mBinding().rvData.run {
                layoutManager = LinearLayoutManager(this@MeCouponSelectActivity)
                adapter = this@apply
                setTipExpanded(true)
                // Adds spacing of the dp12 dimension between items, and around the outer edges as
                // well.
                addItemDecoration(
                    SpaceItemDecoration.Builder(this@MeCouponSelectActivity)
                        .setDividerSize(this.resources.getDimension(R.dimen.dp12).toInt())
                        .setColor(this.resources.getColor(R.color.color00000000))
                        .setSpaceAroundEnabled(true)
                        .build()
                )
                isStateViewEnable = true
                // The empty view from ViewHelper gives the list something to show when there are
                // no items.
                stateView = ViewHelper.createEmptyView(this@MeCouponSelectActivity)
                mBinding().refreshView.apply {
                    // Only refresh is offered, because each fetch returns the whole list at once.
                    setEnableLoadMore(false)
                    setOnRefreshListener { mModel().getMineCoupon() }
                }
                setOnCouponClickListener(object : CouponClickListener {
                    override fun onCouponClick(data: CouponResponseBean.CouponsBean?) {
                        data?.run {
                            // 只有可用的优惠券才能被选中
                            if (enable == true) {
                                // Posts the tapped coupon bean itself. A null bean, or one whose
                                // enable flag is not true, does nothing.
                                LiveEventBus.get<Any>("result").post(this)
                                finish()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Property initializers run during construction, so the adapter exists before any lifecycle
     * callback uses it.
     */
    private val adapter = CouponAdapter()

    override fun createObserver() {
        mModel().couponList.vmObserver(this) {
            onSuccess { rsp ->
                condition?.let { cond ->
                    val split = if (isSpecialType) {
                        CouponFilter().splitUsableCouponsByCategory(rsp, cond)
                    } else {
                        if (isShopType) {
                            CouponFilter().splitUsableCouponsByResource(rsp, cond)
                        } else {
                            CouponFilter().splitUsableCoupons(rsp, cond)
                        }

                    }

                    // Example: two usable coupons and no unusable ones give [header "可用优惠券", c1,
                    // c2]. A half that is null or empty gets no header, so two empty halves give
                    // an empty list.
                    val resultList = mutableListOf<Any>()
                    split.first?.takeIf { it.isNotEmpty() }?.let {
                        resultList.add(CouponHeaderItem("可用优惠券"))
                        resultList.addAll(it)
                    }
                    split.second?.takeIf { it.isNotEmpty() }?.let {
                        resultList.add(CouponHeaderItem("不可用优惠券"))
                        resultList.addAll(it)
                    }
                    // Replaces the adapter's previous contents, so a refresh shows only the newest
                    // response.
                    adapter.submitList(resultList)
                }
            }

            onComplete {
                mBinding().refreshView.apply {
                    // Stops the spinner that pull-to-refresh started; onComplete is where both
                    // indicators are stopped.
                    finishRefresh()
                    finishLoadMore()
                }
            }
        }

    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so that the whole creation is measured.
        QAPMTraceEngine.startTracing(MeCouponSelectActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(i, MeCouponSelectActivity::class.java.name)
        return super.onKeyDown(i, keyEvent)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MeCouponSelectActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MeCouponSelectActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The state monitor hears about the start before the superclass handles it.
        QAPMApplicationStateMonitor.getInstance().activityStarted(MeCouponSelectActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MeCouponSelectActivity::class.java.name)
        super.onStop()
    }

    companion object
}
