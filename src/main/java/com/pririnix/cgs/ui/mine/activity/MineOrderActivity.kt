/*
 * Shows the user's orders in three pages (ORDER_ALL, ORDER_UN_SEND, ORDER_SENDED) in a horizontal
 * pager bound to a tab strip and opened on startPosition. initView first runs the base class's
 * initView, then builds the adapter from a fixed fragment array. It binds the tab to the pager and
 * selects the start page only after that. The lifecycle and key overrides add nothing but
 * performance-tracing hooks around the superclass calls.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.TabViewPagerBinder
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityMineOrderBinding
import com.pririnix.cgs.ui.mine.fragment.MineOrderFragment
import com.pririnix.cgs.ui.mine.fragment.OrderFragmentType
import com.pririnix.cgs.ui.mine.viewmodel.MineOrderViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class MineOrderActivity(private val layoutId: Int = R.layout.activity_mine_order): BaseVmActivity<MineOrderViewModel, ActivityMineOrderBinding>() {

    /**
     * Read only at the end of initView, so it must be set before that runs; ViewPager2 clamps it
     * into 0..2, so 7 would open the ORDER_SENDED page.
     */
    @JvmField
    var startPosition = 0
    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Page indexes follow this order, so a startPosition of 1 opens the ORDER_UN_SEND list.
        val fragments = arrayOf(
            MineOrderFragment(type = OrderFragmentType.ORDER_ALL),
            MineOrderFragment(type = OrderFragmentType.ORDER_UN_SEND),
            MineOrderFragment(type = OrderFragmentType.ORDER_SENDED)
        )
        mBinding().orderVP.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = object : FragmentStateAdapter(this@MineOrderActivity) {
                override fun getItemCount(): Int = fragments.count()
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
        }
        mBinding().orderTab.apply {
            setupViewPager(TabViewPagerBinder(mBinding().orderVP, this, true))
        }
        // The start page is chosen here after the tab is bound to the pager, whereas the coupon
        // screen gives it to both the pager and the tab before binding.
        mBinding().orderVP.setCurrentItem(startPosition)
    }

    override fun initToolBar() {
        setToolbarTitle(
            title = "我的订单"
        )
    }

    override fun createObserver() {

    }

    // QAPM 性能监控埋点
    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the traced span covers the base class's creation
        // work; the end marker follows it.
        QAPMTraceEngine.startTracing(MineOrderActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MineOrderActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each Begin/End pair brackets the superclass call, so the measured interval is just that
     * call.
     */
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MineOrderActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MineOrderActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MineOrderActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Only a stop event is reported, before the superclass runs; no end marker follows.
        QAPMApplicationStateMonitor.getInstance().activityStopped(MineOrderActivity::class.java.name)
        super.onStop()
    }
}
