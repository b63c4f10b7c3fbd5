package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityNotificationBinding
import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.pririnix.cgs.ui.mine.fragment.NotificationFragment
import com.pririnix.cgs.ui.mine.fragment.NotificationType
import com.pririnix.cgs.ui.mine.viewmodel.NotificationViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.ui.hide
import app.util.ChannelHelper
import app.util.TabViewPagerBinder

@QAPMInstrumented
class NotificationActivity(private val layoutRes: Int = R.layout.activity_notification) :
    BaseVmActivity<NotificationViewModel, ActivityNotificationBinding>() {
    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initToolBar() {
        setToolbarTitle(true, title = "消息通知")
    }

    override fun createObserver() {
        // Sticky observation delivers the last posted count even if it was posted before this
        // activity opened.
        LiveEventBus.get<NotifyMsgResponseBean>("message_count").observeSticky(this) {
            updateTabBadges(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Debug mode keeps only the notice tab and hides the tab strip. Because of that,
        // updateTabBadges must skip badge indexes 1 and 2, which have no tab in that mode.
        val tabs = if (!ChannelHelper.getDebugMode()) mutableListOf<NotificationFragment>(
            NotificationFragment(type = NotificationType.TYPE_NOTICE),
            NotificationFragment(type = NotificationType.TYPE_COMMENT),
            NotificationFragment(type = NotificationType.TYPE_LIKE)
        ) else mutableListOf<NotificationFragment>(
            NotificationFragment(type = NotificationType.TYPE_NOTICE)
        ).also {
            mBinding().notificationTab.hide()
        }
        mBinding().notificationVP.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding().notificationVP.adapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // The list is built once, and createFragment hands back those same instances, so
                // each page position equals its list index.
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position]
            }
        }

        mBinding().notificationTab.setupViewPager(
            TabViewPagerBinder(
                mBinding().notificationVP,
                mBinding().notificationTab,
                true
            )
        )
        mBinding().notificationVP.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // The enter and exit calls wrap the whole callback body, so new logic belongs
                // between them.
                QAPMActionInstrumentation.onPageSelectedEnter(position, this)
                // Opening a tab clears its badge. The badge at position 0 is never cleared here.
                if (position != 0) {
                    mBinding().notificationTab.updateTabBadge(position, null)
                }
                QAPMActionInstrumentation.onPageSelectedExit()
            }
        })
    }

    private fun updateTabBadges(data: NotifyMsgResponseBean) {
        // Only one tab exists in debug mode, so there are no badges at indexes 1 and 2 to update.
        if (ChannelHelper.getDebugMode()) {
            return
        }
        val likeCount = data.getTypeCount(2)
        val commentCount = data.getTypeCount(1)

        // A zero count clears the badge by passing null, and any other count is shown as its
        // decimal text, for example 3 becomes "3".
        if (likeCount == 0) {
            mBinding().notificationTab.updateTabBadge(1, null)
        }else {
            mBinding().notificationTab.updateTabBadge(1, likeCount.toString())

        }
        if (commentCount == 0) {
            mBinding().notificationTab.updateTabBadge(2, null)
        }else {
            mBinding().notificationTab.updateTabBadge(2, commentCount.toString())
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(NotificationActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, NotificationActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(NotificationActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(NotificationActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(NotificationActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(NotificationActivity::class.java.name)
        super.onStop()
    }


}
