/*
 * Shows the user's feedback in three list pages (ALL_TYPE, TYPE_SHOULI, TYPE_HUIFU) in a
 * horizontal pager bound to a tab strip, with unread badges on the second and third tabs.
 * updateTabBadges writes counts into those two badges. The page-change callback clears a badge and
 * sets a flag when its page is selected. After that, the flag stops updateTabBadges from showing
 * that badge again. The lifecycle and key overrides add nothing but performance-tracing hooks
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
import com.pririnix.cgs.databinding.ActivityMineFeedbackBinding
import com.pririnix.cgs.ui.mine.FeedBackType
import com.pririnix.cgs.ui.mine.fragment.MineFeedbackListFragment
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class MineFeedBackActivity(private val layoutId:Int = R.layout.activity_mine_feedback):BaseVmActivity<SettingViewModel, ActivityMineFeedbackBinding>() {
    override fun getLayoutId(): Int  = layoutId
    /**
     * Set once page 2 is selected and never reset, so tab 2's badge stays cleared for the rest of
     * this instance; it starts false in every new instance.
     */
    private var replyBadgeHidden = false
    /**
     * Same rule as replyBadgeHidden, for page 1 and the shouli count.
     */
    private var handleBadgeHidden = false
    override fun initView(savedInstanceState: Bundle?) {
        // Array order fixes the tab indexes used below: 0 is ALL_TYPE, 1 is TYPE_SHOULI, 2 is
        // TYPE_HUIFU.
        val fragments = arrayOf(
            MineFeedbackListFragment(type = FeedBackType.ALL_TYPE),
            MineFeedbackListFragment(type = FeedBackType.TYPE_SHOULI),
            MineFeedbackListFragment(type = FeedBackType.TYPE_HUIFU)
        )
        withBind(mBinding()) {
            feedBackVP.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = object : FragmentStateAdapter(this@MineFeedBackActivity) {
                    override fun getItemCount(): Int = fragments.count()
                    override fun createFragment(position: Int): Fragment = fragments[position]
                }
            }.apply {
                feedBackTab.apply {
                    // Binds the tab strip to the pager only after the adapter has been set on it.
                    setupViewPager(TabViewPagerBinder(feedBackVP, feedBackTab, true))
                }
            }
            //设置Vp的页面变化
            feedBackVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The enter and exit hooks bracket the whole handler; the when block has no
                    // early return, so every selection reaches onPageSelectedExit.
                    QAPMActionInstrumentation.onPageSelectedEnter(position, this)
                    // Page 0 carries no badge, so selecting it changes nothing; for pages 1 and 2
                    // the flag is set before the badge is cleared.
                    when (position) {
                        1 -> {
                            handleBadgeHidden = true
                            feedBackTab.updateTabBadge(1,null)
                        }
                        2 -> {
                            replyBadgeHidden = true
                            feedBackTab.updateTabBadge(2,null)
                        }
                    }
                    QAPMActionInstrumentation.onPageSelectedExit()
                }
            })
        }
    }

    /**
     * 更新Tab未读消息
     */
    fun updateTabBadges(huifu: Int, shouli: Int) {
        // 回复为0  则不显示
        if (!replyBadgeHidden){
            // Example: updateTabBadges(3, 0) with neither flag set shows "3" on tab 2 and clears
            // tab 1; once page 2 has been opened, the same call only clears tab 1. Any nonzero
            // count, negatives included, is shown as its decimal text.
            if (huifu == 0) {
                mBinding().feedBackTab.updateTabBadge(2,null)
            } else {
                mBinding().feedBackTab.updateTabBadge(2,huifu.toString())
            }
        }
        // 受理为0  则不显示
        if (!handleBadgeHidden){
            if (shouli == 0) {
                mBinding().feedBackTab.updateTabBadge(1,null)
            } else {
                mBinding().feedBackTab.updateTabBadge(1,shouli.toString())
            }
        }
    }
    override fun initToolBar() {
        setToolbarTitle( title = "我的反馈")
    }

    override fun createObserver() {

    }

    // QAPM 性能监控埋点
    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the traced span covers the base class's creation
        // work; the end marker follows it.
        QAPMTraceEngine.startTracing(MineFeedBackActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MineFeedBackActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each Begin/End pair brackets the superclass call, so the measured interval is just that
     * call.
     */
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MineFeedBackActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MineFeedBackActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MineFeedBackActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Only a stop event is reported, before the superclass runs; no end marker follows.
        QAPMApplicationStateMonitor.getInstance().activityStopped(MineFeedBackActivity::class.java.name)
        super.onStop()
    }
}
