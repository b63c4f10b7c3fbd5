/*
 * A coupon picker screen. It asks ChooseCouponViewModel for the user's coupons, splits them
 * against couponCondition into usable and unusable lists, and shows each list in its own
 * RecyclerView. Choosing a usable coupon, or tapping the toolbar's right action, posts the result
 * on the "chooseCouponResult" LiveEventBus channel and closes the screen, with null meaning no
 * coupon. Pull-to-refresh repeats the same request. The lifecycle overrides only wrap the base
 * calls with QAPM tracing.
 */
package com.pririnix.cgs.ui.purchase

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CouponAdapter
import app.helper.ViewHelper
import app.ui.dp
import app.ui.hide
import app.ui.show
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityChooseCouponBinding
import com.pririnix.cgs.entity.CouponCondition
import com.pririnix.cgs.entity.CouponResponseBean.CouponsBean
import com.pririnix.cgs.ui.mine.CouponFilter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class ChooseCouponActivity(private val layoutId: Int = R.layout.activity_choose_coupon) :
    BaseVmActivity<ChooseCouponViewModel, ActivityChooseCouponBinding>(),
    BaseQuickAdapter.OnItemClickListener<CouponsBean> {

    /**
     * Must be set before coupon data arrives, since the split step dereferences it with !!. Its
     * allow_source_type picks the split rule.
     */
    @JvmField
    var couponCondition: CouponCondition? = null

    private val canUseAdapter = CouponAdapter(true)
    private val noUseAdapter = CouponAdapter(true)
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        // The right action posts null so the receiver learns that the user chose no coupon.
        setToolbarTitle(title = "优惠券", rightTitle = "不使用") {
            LiveEventBus.get<Any>("chooseCouponResult").post(null)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        withBind(mBinding()) {
            canUseRecycle.layoutManager = LinearLayoutManager(this@ChooseCouponActivity)
            noUseRecycle.layoutManager = LinearLayoutManager(this@ChooseCouponActivity)
            // Load-more is off, so each refresh reloads through getMineCoupon.
            chooseCouponRefresh.setEnableLoadMore(false)
            chooseCouponRefresh.setOnRefreshListener {
                mModel().getMineCoupon()
            }
            mBinding().canUseRecycle.adapter = canUseAdapter
        }
        // Only the usable list gets a click listener, so unusable coupons can't be chosen.
        canUseAdapter.setOnItemClickListener(this)
        mModel().getMineCoupon()
    }

    override fun createObserver() {
        mModel().couponList.observe(this, vmObserver {
            onStart {
                showProgress()
            }
            onSuccess {
                it?.run {
                    // Yields a pair whose first list feeds the usable section and whose second
                    // list feeds the unusable one. Type 1 splits by resource, 4 by category, and
                    // any other value uses the general split.
                    val usableCoupons = when (couponCondition?.allow_source_type) {
                        1 -> CouponFilter().splitUsableCouponsByResource(it, couponCondition!!)
                        4 -> CouponFilter().splitUsableCouponsByCategory(it, couponCondition!!)
                        else -> CouponFilter().splitUsableCoupons(it, couponCondition!!)
                    }
                    // When both lists are empty, the headers and the unusable list are hidden, and
                    // the usable list is stretched to MATCH_PARENT to host the empty-state view.
                    // The refresh is finished here because the bind methods below are skipped.
                    if (usableCoupons.first?.isEmpty() == true && usableCoupons.second?.isEmpty() == true) {
                        mBinding().canUseCoupon.hide()
                        mBinding().noUseCoupon.hide()
                        mBinding().noUseRecycle.hide()
                        mBinding().canUseRecycle.layoutParams =
                            LinearLayout.LayoutParams(-1, -1).apply {
                                marginStart = 12.dp
                                marginEnd = 12.dp
                            }
                        canUseAdapter.isStateViewEnable = true
                        canUseAdapter.stateView = ViewHelper.createEmptyView(this@ChooseCouponActivity)
                        mBinding().chooseCouponRefresh.finishRefresh()
                        return@onSuccess
                    }
                    // Resets the height to WRAP_CONTENT, undoing the full-height empty layout from
                    // a previous load.
                    mBinding().canUseRecycle.layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
                        marginStart = 12.dp
                        marginEnd = 12.dp
                    }
                    mBinding().canUseRecycle.show()
                    mBinding().noUseRecycle.show()
                    bindCanUseList(usableCoupons.first)
                    bindNoUseList(usableCoupons.second)
                    // An empty usable section hides its header and turns off the state view, so no
                    // empty view sits above the unusable list.
                    if (usableCoupons.first?.isEmpty() == true) {
                        mBinding().canUseCoupon.hide()
                        canUseAdapter.isStateViewEnable = false
                    }
                    if (usableCoupons.second?.isEmpty() == true) {
                        mBinding().noUseCoupon.hide()
                    }
                }
            }
            onFinish {
                dismissProgress()
            }
        })
    }

    private fun bindCanUseList(couponResponseBean: List<CouponsBean>?) {
        // Submits and ends the refresh only for a non-empty list; when the usable list is empty,
        // bindNoUseList finishes the refresh.
        if (!couponResponseBean.isNullOrEmpty()) {
            canUseAdapter.submitList(couponResponseBean)
            mBinding().chooseCouponRefresh.finishRefresh()
        }
    }

    private fun bindNoUseList(couponResponseBean: List<CouponsBean>?) {
        if (!couponResponseBean.isNullOrEmpty()) {
            // The adapter is attached here, and only once unusable coupons exist.
            mBinding().noUseRecycle.adapter = noUseAdapter
            noUseAdapter.submitList(couponResponseBean)
            mBinding().chooseCouponRefresh.finishRefresh()
        }
    }

    override fun onClick(adapter: BaseQuickAdapter<CouponsBean, *>, view: View, position: Int) {
        // Posts the clicked coupon, which can only come from canUseAdapter, then closes the
        // screen.
        LiveEventBus.get<Any>("chooseCouponResult").post(adapter.items.get(position))
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base setup is measured, and the end marker
        // follows it.
        QAPMTraceEngine.startTracing(ChooseCouponActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ChooseCouponActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ChooseCouponActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ChooseCouponActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(ChooseCouponActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(ChooseCouponActivity::class.java.name)
        super.onStop()
    }
}
