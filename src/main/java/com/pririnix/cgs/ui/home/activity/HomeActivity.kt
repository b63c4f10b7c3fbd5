/*
 * Hosts HomeFragment in the content container with its bottom padding removed, and wraps lifecycle
 * and key callbacks in QAPM performance-monitoring calls. Most traced callbacks report a begin
 * event before calling super and an end event after it, so the measured span covers the base class
 * work.
 */
package com.pririnix.cgs.ui.home.activity

import android.os.Bundle
import android.view.KeyEvent
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityHomeBinding
import com.pririnix.cgs.ui.home.fragment.HomeFragment
import com.pririnix.cgs.ui.home.viewmodel.HomeViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class HomeActivity (private val layoutId: Int = R.layout.activity_home) : BaseVmActivity<HomeViewModel, ActivityHomeBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(false)
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // replace drops any fragment already in R.id.content before adding the new HomeFragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content,HomeFragment().also{
                    fragment -> fragment.setBottomPaddingRemoved(true)
            })
            .commit()
    }
    override fun createObserver() {
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // measured creation time.
        QAPMTraceEngine.startTracing(HomeActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key press and then lets the base class handle it, so the return value is
        // unchanged.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, HomeActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(HomeActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(HomeActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(HomeActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The stop is reported to the state monitor before super.onStop, and no end event follows
        // it.
        QAPMApplicationStateMonitor.getInstance().activityStopped(HomeActivity::class.java.name)
        super.onStop()
    }
}
