/*
 * Shows a task list screen: a RecyclerView fed by a ConcatAdapter that puts a one-item header with
 * the point count above the task rows. The task list is requested on every resume and on
 * pull-to-refresh, and the taskListRes observer pushes each result into both the header and the
 * task adapter. Tapping a task's button opens its uri, asks the view model to finish it, or shows
 * a notice with tips text loaded once in initView. Each lifecycle override calls its super method
 * between QAPM tracing calls.
 */
package com.pririnix.cgs.ui.mine.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityTaskCenterBinding
import com.pririnix.cgs.entity.TaskCenterResponse
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.TaskCenterHeaderView
import com.pririnix.cgs.ui.mine.adapter.TaskCenterAdapter
import com.pririnix.cgs.ui.mine.viewmodel.TaskCenterViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.clickNoRepeat

@QAPMInstrumented
class TaskCenterActivity(@LayoutRes private val layoutId: Int = R.layout.activity_task_center) : BaseVmActivity<TaskCenterViewModel, ActivityTaskCenterBinding>() {
    private val taskAdapter: TaskCenterAdapter = TaskCenterAdapter()

    /**
     * Stays empty until tipsResponse succeeds, so a scope-4 tap before then shows a notice with
     * empty content.
     */
    private var tipsText = ""

    private val headerAdapter =
        object : BaseSingleItemAdapter<TaskCenterResponse, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                item: TaskCenterResponse?
            ) {
                (holder.itemView as TaskCenterHeaderView).setCookieNum(item?.points ?: 0)
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(
                    TaskCenterHeaderView(this@TaskCenterActivity).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    })
            }

        }
    /**
     * Adapter order sets row order: the header's single row comes first, then every task row.
     */
    val concatAdapter = ConcatAdapter(headerAdapter, taskAdapter)

    override fun createObserver() {
        mModel().taskListRes.vmObserver(this) {
            onStart { showProgress() }
            onEnd { dismissProgress() }
            onSuccess {
                // A null success result is ignored, so the header and list keep their previous
                // contents.
                it?.also {
                    headerAdapter.item = it
                    taskAdapter.setDataWithRefreshLayout(it.tasks, mBinding().taskRefresh, true)
                }
            }
        }
        mModel().finishTaskAction.vmObserver(this) {
            onStart { showProgress() }
            onEnd { dismissProgress() }
            onSuccess {
                // Reloads the whole list after a finish so the task's status and the header points
                // reflect the server state.
                mModel().getTaskList()
            }
        }
        mModel().tipsResponse.vmObserver(this) {
            onSuccess {
                // Falls back to a fixed string when the response or its tips field is null.
                tipsText = it?.tips?.mini_task_tips ?: "这是小程序专享哦～"
            }
        }
    }

    override fun initToolBar() {
        setToolbarTitle(false, statusBarColor = R.color.color00000000)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding().withBind {
            taskBackImg.clickNoRepeat { finish() }
            taskRefresh.setOnRefreshListener {
                mModel().getTaskList()
            }
            // Only pull-to-refresh is enabled, because each request reloads the whole list rather
            // than a page.
            taskRefresh.setEnableLoadMore(false)
            taskRecycleView.layoutManager = LinearLayoutManager(this@TaskCenterActivity)
            taskRecycleView.adapter = concatAdapter
        }
        // Tips are fetched once per creation, unlike the task list, which reloads on each resume.
        mModel().getExchangeTips()
        taskAdapter.addOnItemChildClickListener(R.id.taskBtn) { adapter, view, position ->
            val item = adapter.items[position]
            // Status 0 opens the item's uri, or an empty string when it is null. Status 1 finishes
            // the task for scope 1 or 5 and shows the tips notice for scope 4. Any other status or
            // scope does nothing.
            when (item.status) {
                0 -> AppGlobals.openUri(
                    adapter.items[position].uri ?: ""
                )
                1 -> when (item.scope) {
                    1, 5 -> mModel().finishTask(item.id)
                    4 -> NoticePopup(this@TaskCenterActivity, content = tipsText, cancelBtn = null).showNotice()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span.
        QAPMTraceEngine.startTracing(TaskCenterActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, TaskCenterActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(TaskCenterActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(TaskCenterActivity::class.java.name)
        super.onResume()
        // Runs on the first resume after create as well, so this call also performs the initial
        // load.
        mModel().getTaskList()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(TaskCenterActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(TaskCenterActivity::class.java.name)
        super.onStop()
    }
}
