/*
 * Shows the detail screen for one feedback entry. In initView it asks SettingViewModel to load the
 * entry for feedbackId, and the observer on feedbackDetailResult shows a progress indicator around
 * the request and passes the returned detail to showDetail. showDetail fills in the type, the
 * status, the content, the submit time, the reply and acceptance blocks, and a horizontal image
 * strip whose ImageAdapter opens ImageWatcherPop at the tapped image. The lifecycle overrides
 * report begin and end events to QAPM around each super call.
 */
package com.pririnix.cgs.ui.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.SpaceItemDecoration
import app.ui.dp
import app.ui.show
import app.util.ImageLoader
import app.util.TimeFormatter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityFeedBackDetailBinding
import com.pririnix.cgs.entity.FeedbackDetailResponse
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.pririnix.cgs.ui.purchase.ImageWatcherPop
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class FeedBackDetailActivity(private val layoutId: Int) :
    BaseVmActivity<SettingViewModel, ActivityFeedBackDetailBinding>() {

    /**
     * Activities are created through the no-argument constructor, so this one supplies the layout
     * resource that getLayoutId returns.
     */
    constructor() : this(R.layout.activity_feed_back_detail)

    /**
     * 反馈id
     */
    @JvmField
    var feedbackId: Long = 0L

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        setToolbarTitle(title = "反馈详情")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The request is fired once here, and its result reaches the screen only through the
        // observer registered in createObserver.
        mModel().getFeedBackDetail(feedbackId)
    }

    override fun createObserver() {
        mModel().feedbackDetailResult.observe(
            this,
            vmObserver {
                onRequestStart {
                    showProgress()
                }

                onRequestSuccess {
                    // A null success payload is ignored, so the views keep their layout defaults.
                    it?.let { showDetail(it.detail) }
                }

                onRequestEnd {
                    dismissProgress()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // trace, and the end marker follows it.
        QAPMTraceEngine.startTracing(FeedBackDetailActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, FeedBackDetailActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(FeedBackDetailActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(FeedBackDetailActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(FeedBackDetailActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(FeedBackDetailActivity::class.java.name)
        super.onStop()
    }

    private fun showDetail(detail: FeedbackDetailResponse.Detail) {

        withBind(mBinding()) {
            feedBackType.text =
                "反馈类型：${detail.type_name}"

            // The label starts hidden; only status 1 and status 2 give it text, so any other
            // value, for example 0, leaves it hidden.
            feedBackStatus.visibility = View.GONE
            when (detail.status) {
                1 -> {
                    feedBackStatus.text = "已受理"
                    feedBackStatus.visibility = View.VISIBLE
                }

                2 -> {
                    feedBackStatus.text = "已回复"
                    feedBackStatus.visibility = View.VISIBLE
                }
            }

            feedBackContent.text = detail.content

            // created_at is multiplied by 1000 before formatting, so a value of 1,000 becomes
            // 1,000,000 in the argument passed to TimeFormatter.
            feedBackTime.text = "提交时间：${TimeFormatter.format(detail.created_at * 1000L)}"

            // The reply block appears when either the reply text is non-blank or replied_at is
            // non-zero, so a reply time alone is enough to show it.
            if (!detail.reply_content.isNullOrBlank() || detail.replied_at != 0L) {
                clReplay.show()
                clReplay.show()
                tvResultReplay.visibility = View.VISIBLE
                tvFirstContent.text = "针对您提出的问题我们的回复是${detail.reply_content}"
                tvFirstTime.text = TimeFormatter.format(detail.replied_at *1000L)
            } else {
                tvResultReplay.visibility = View.GONE
            }
            // The acceptance block depends only on accepted_at, and zero hides it. Both branches
            // share the clReplay container, and neither branch hides that container.
            if (detail.accepted_at == 0L) tvResultReplaySecond.visibility = View.GONE else {
                clReplay.show()
                clReplay.show()
                tvResultReplaySecond.visibility = View.VISIBLE
                tvSecondContent.text = "您的反馈已受理，我们会尽快为您处理，请耐心等候，感谢您的反馈！"
                tvSecondTime.text = TimeFormatter.format(detail.accepted_at * 1000L)
            }

            if (!detail.images.isNullOrEmpty()) {
                // The decoration is added only while none is present, so a repeated result does
                // not stack another 12dp gap between the images.
                if (feedBackImg.itemDecorationCount == 0) {
                    feedBackImg.addItemDecoration(
                        SpaceItemDecoration.Builder(
                            this@FeedBackDetailActivity
                        )
                            .setDividerSize(12f.dp)
                            .setColor(Color.TRANSPARENT)
                            .build()
                    )
                }
                // The layout manager and a new adapter are set on every call, replacing whatever
                // the previous detail showed.
                feedBackImg.layoutManager = LinearLayoutManager(
                    this@FeedBackDetailActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                feedBackImg.adapter =
                    ImageAdapter(this@FeedBackDetailActivity, detail,detail.images, R.layout.item_feedback_detail)
            }
        }
    }

    /**
     * Binds each image string to the item's ImageView and registers itself as its own item click
     * listener, which onClick handles.
     */
    class ImageAdapter(
        private val activity: FeedBackDetailActivity,
        private val detail: FeedbackDetailResponse.Detail,
        list:ArrayList<String>,
        layoutId: Int,
        ) :
        CgsQuickAdapter<String>(list, layoutId) {
        init {
            setOnItemClickListener(this)
        }

        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: String) {
            ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.image), item)
        }

        override fun onClick(adapter: BaseQuickAdapter<String, *>, view: View, position: Int) {
           // Passes the detail's whole image list plus the tapped index, so tapping the third
           // thumbnail opens the viewer at position 2.
           ImageWatcherPop(activity).showImages(detail.images, position)
        }

    }
}
