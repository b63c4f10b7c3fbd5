/*
 * Shows the friend-circle posts for one topic, with the cleaned topic name as the toolbar title.
 * initToolBar turns the public rawTopic into topicName, and initView passes topicName to a
 * FriendCircleFragment placed in R.id.topicList. That order matters: if initView ran first, the
 * fragment would get an empty topic. The lifecycle and key overrides only wrap the base calls with
 * QAPM performance instrumentation.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityCircleTopicBinding
import com.pririnix.cgs.ui.mine.fragment.FriendCircleFragment
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.FragmentHelper

@QAPMInstrumented
class CircleTopicActivity(private val layoutId: Int = R.layout.activity_circle_topic) :
    BaseVmActivity<CircleViewModel, ActivityCircleTopicBinding>() {

    /**
     * Exposed as a plain Java field so it can be set from outside before the toolbar is built; if
     * never set, both the title and the fragment's topic stay empty.
     */
    @JvmField
    var rawTopic = ""

    private var topicName = ""

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        // Strip the '#' markers and drop the trailing character
        topicName = rawTopic.replace("#", "")
        // TopicTextFormatter hands the bare title ("晒谷"), so only surrounding blanks are dropped.
        topicName = topicName.trim()
        // Every '#' is removed and then the ends are trimmed, so " #toys# " becomes "toys".
        setToolbarTitle(title = topicName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The fragment takes topicName's value when it is built, so later changes to topicName do
        // not reach it.
        FragmentHelper.showFragment(
            supportFragmentManager,
            R.id.topicList, FriendCircleFragment(topic = topicName)
        )
    }

    /**
     * No view-model data is observed on this screen.
     */
    override fun createObserver() {
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, so the timed span includes the base class's setup.
        QAPMTraceEngine.startTracing(CircleTopicActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, CircleTopicActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(CircleTopicActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(CircleTopicActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The state monitor is told before super.onStart runs, and the start-end mark comes after
        // it.
        QAPMApplicationStateMonitor.getInstance().activityStarted(CircleTopicActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(CircleTopicActivity::class.java.name)
        super.onStop()
    }
}
