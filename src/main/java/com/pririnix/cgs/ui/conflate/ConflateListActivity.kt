/*
 * Holds one FreeConflateListFragment in a ViewPager2 whose tab strip is bound and then hidden,
 * with swiping turned off, so the user sees a single page. The toolbar's right action routes to
 * the conflate record screen. Each lifecycle override wraps its super call in QAPM calls: start or
 * begin markers run before super and end markers after it, so the measured span includes the base
 * activity's own work.
 */
package com.pririnix.cgs.ui.conflate

import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.util.TabViewPagerBinder

import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityConflateListBinding
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import app.ui.hide



import com.therouter.TheRouter

@QAPMInstrumented
class ConflateListActivity(private val layoutId: Int = R.layout.activity_conflate_list) :
    BaseVmActivity<ConflateViewModel, ActivityConflateListBinding>() {
    /**
     * layoutId defaults to activity_conflate_list; because every constructor parameter has a
     * default, Kotlin also emits the no-argument constructor that Android uses to create the
     * activity.
     */
    override fun getLayoutId() = layoutId

    /**
     * Nothing is observed here; the view model is not read on this screen.
     */
    override fun createObserver() {
    }

    override fun initToolBar() {
        setToolbarTitle(
            title = "合成专区", rightTitle = "合成记录",
            onRightClick = {
                TheRouter.build("oqcgs://activity/conflate_record").navigation()
            },
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The array fixes the page count, now 1; adding a page means adding an instance here, in
        // the order the tabs should show.
        val fragmentList = arrayOf(FreeConflateListFragment(), )
        mBinding().orderVP.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding().orderVP.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            // Returns the instance built above for that position rather than creating a new
            // fragment.
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // The tab strip is bound to the pager before it is hidden, so showing it again later needs
        // no extra wiring.
        mBinding().conflateTab.setupViewPager(TabViewPagerBinder(mBinding().orderVP, mBinding().conflateTab, true))
        mBinding().conflateTab.hide()
        // With one page, swiping is disabled so the pager never drifts off it.
        mBinding().orderVP.isUserInputEnabled=false
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the measured
        // span.
        QAPMTraceEngine.startTracing(ConflateListActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ConflateListActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ConflateListActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ConflateListActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(ConflateListActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Only the stop is reported here; no end marker follows super.onStop.
        QAPMApplicationStateMonitor.getInstance().activityStopped(ConflateListActivity::class.java.name)
        super.onStop()
    }
}
