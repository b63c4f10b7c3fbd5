/*
 * Hosts a horizontal pager with two pages, a MineCouponFragment and a PropFragment, bound to a tab
 * strip and opened on the page given by startPosition. initView builds the pager adapter from a
 * fixed fragment array, selects the start page on both the pager and the tab, and only then binds
 * the tab to the pager. The lifecycle and key overrides add nothing but performance-tracing hooks
 * around the superclass calls.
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
import com.pririnix.cgs.databinding.ActivityMineCouponBinding
import com.pririnix.cgs.ui.mine.fragment.MineCouponFragment
import com.pririnix.cgs.ui.mine.fragment.PropFragment
import com.pririnix.cgs.ui.mine.viewmodel.TaskCenterViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat

@QAPMInstrumented
class MineCouponActivity(private val layoutId:Int = R.layout.activity_mine_coupon): BaseVmActivity<TaskCenterViewModel, ActivityMineCouponBinding>() {

    /**
     * Read only inside initView, so it must be assigned before that runs; ViewPager2 clamps the
     * pager's value into 0..1, so 5 would open the PropFragment page.
     */
    @JvmField
    var startPosition = 0
    override fun getLayoutId(): Int  = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        mBinding().ivBack.clickNoRepeat { finish() }
        // The adapter returns these same two instances by index, so the page order and the count
        // both come from this array.
        val fragments = arrayOf(MineCouponFragment(),PropFragment())
        mBinding().couponVP.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = object : FragmentStateAdapter(this@MineCouponActivity) {
                override fun getItemCount(): Int = fragments.count()
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
        }
        // The pager and the tab are each given the start page before setupViewPager links them.
        mBinding().couponVP.setCurrentItem(startPosition)
        mBinding().couponTab.apply {
            setCurrentItem(startPosition)
            setupViewPager(TabViewPagerBinder(mBinding().couponVP, this, true))
        }

    }

    override fun initToolBar() {
        setToolbarTitle()
    }

    override fun createObserver() {

    }

    // QAPM 性能监控埋点
    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the traced span covers the base class's creation
        // work; the end marker follows it.
        QAPMTraceEngine.startTracing(MineCouponActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MineCouponActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each Begin/End pair brackets the superclass call, so the measured interval is just that
     * call.
     */
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MineCouponActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MineCouponActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MineCouponActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Only a stop event is reported, before the superclass runs; no end marker follows.
        QAPMApplicationStateMonitor.getInstance().activityStopped(MineCouponActivity::class.java.name)
        super.onStop()
    }
}
