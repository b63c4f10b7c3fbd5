/*
 * Shows a paged, pull-to-refresh list of raffles and draws each raffle's progress, status labels
 * and image. RaffleViewModel fetches a page into raffleListres, and createObserver passes each
 * successful result to the adapter and then advances page. The refresh, load-more and onResume
 * handlers decide which page to request. page is the state they share: it goes back to 0 for a
 * fresh load, and only a page-0 result is passed to the adapter with a true flag. The lifecycle
 * overrides wrap their base calls in performance-tracing hooks.
 */
package com.pririnix.cgs.ui.raffle

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityRaffleListBinding
import com.pririnix.cgs.entity.RaffleListRes
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.helper.ViewHelper
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.ImageLoader
import app.util.TimeFormatter
import com.therouter.TheRouter

@QAPMInstrumented
class RaffleListActivity(private val layoutId: Int = R.layout.activity_raffle_list) :
    BaseVmActivity<RaffleViewModel, ActivityRaffleListBinding>() {
    /**
     * Next page to request. It only advances after a non-null successful result, so once page 0
     * loads it holds 1, and the next load-more asks for page 1.
     */
    private var page = 0
    override fun createObserver() {
        // The progress indicator is shown when a request starts and dismissed when it finishes,
        // whatever the outcome.
        mModel().raffleListres.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinish {
                dismissProgress()
            }
            onSuccess {
                it?.also { res ->
                    adapter.setDataWithRefreshLayout(res.raffles, mBinding().raffleListRefresh, page == 0)
                    // The counter advances only once data arrives, so a failed load-more asks for
                    // the same page again.
                    page++
                }

            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
    override fun initToolBar() {
        setToolbarTitle(title = "0元抽奖")
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        withBind(mBinding()) {
            // Pull-to-refresh starts again from page 0. Load-more reuses the current value, which
            // the success handler has already moved past the last loaded page.
            raffleListRefresh.setOnRefreshListener {
                page = 0
                mModel().getRaffleList(page)
            }
            raffleListRefresh.setOnLoadMoreListener {
                mModel().getRaffleList(page)
            }
            reffleListRecy.layoutManager = LinearLayoutManager(this@RaffleListActivity)
            reffleListRecy.adapter = adapter
            adapter.isStateViewEnable = true
            // With the state view enabled, this empty view is shown when the adapter holds no
            // items.
            adapter.stateView = ViewHelper.createEmptyView(this@RaffleListActivity)
        }
    }
    /**
     * Binds one raffle row. Holders are recycled, so each bind overwrites or resets the texts,
     * visibility, image and click listener.
     */
    class RaffleAdapter: CgsQuickAdapter<RaffleListRes.RaffleItem>(arrayListOf(), R.layout.item_raffle_list) {
        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, raffle: RaffleListRes.RaffleItem) {
            holder.setText(R.id.tv_title, raffle.title)
            val currentTime = System.currentTimeMillis()
            // Both values are treated as seconds and multiplied by 1000 to compare with
            // currentTimeMillis, and a missing value counts as 0. The bar spans from created_at to
            // start_time.
            val startTime = (raffle.created_at ?: 0) * 1000L
            val endTime = (raffle.start_time ?: 0) * 1000L
            (holder.getView(R.id.pb_progressBar) as ProgressBar).also { progressView ->
                // 人数抽
                if (raffle.type == 1){
                    // Quota raffle: the bar fills with people who have joined. For example, max 50
                    // and total 12 shows 38 places left.
                    progressView.max = raffle.max_people
                    progressView.progress = raffle.total_people ?: 0
                    holder.setText(R.id.tv_progress_des, "还剩${raffle.max_people - (raffle.total_people?: 0)}个名额")
                }else if (raffle.type == 2){
                    // 时间抽
                    progressView.max = 30
                    // Elapsed share of the created_at to start_time span, scaled to 0..30. For
                    // example, created at 0 s, start_time 100 s and now 40 s gives 40000*30/100000
                    // = 12. Equal times give 0 instead of a division by zero.
                    val remindPercent = if (endTime != startTime) ((currentTime - startTime) * 30 / (endTime - startTime)).toInt() else 0
                    progressView.progress = remindPercent

                    // The description counts down to start_time.
                    holder.setText(R.id.tv_progress_des, "还剩" + TimeFormatter.formatRemainingTime(currentTime, endTime) + "开奖")

                }
            }
            // 判断各种状态
            holder.setGone(R.id.tv_go_target, false)
            // These views are forced visible on every bind.
            holder.setGone(R.id.tv_progress_des, false)
            holder.setGone(R.id.pb_progressBar, false)
            // Status 1 sets the drawn-state texts on the button and the description, overwriting
            // the progress text set above.
            when(raffle.status){
                1 -> {
                    holder.setText(R.id.tv_go_target, "查看名单")
                    holder.setText(R.id.tv_progress_des, "已开奖")
                }
                else -> {
                    // A null joined counts as not joined.
                    if (raffle.joined == true){
                        holder.setText(R.id.tv_go_target, "已参与")
                    }else{
                        holder.setText(R.id.tv_go_target, "立即参与")
                    }
                }
            }
            val imageView = holder.getView<ImageView>(R.id.iv_image)
            // With an image, the picture loads and tapping it opens the detail route with this
            // raffle's id. Without one, the drawable and listener are cleared so a recycled holder
            // does not keep the previous raffle's picture or tap target.
            raffle.image?.also {
                ImageLoader.loadFadeImage(imageView, it)
                imageView.setOnClickListener {
                    TheRouter.build("oqcgs://activity/RAFFLE_detail")
                        .withLong("raffleId", raffle.id).navigation()
                }
            } ?: run {
                imageView.setImageDrawable(null)
                imageView.setOnClickListener(null)
            }

        }
    }
    /**
     * This is initialised at construction, before onCreate runs initView, so initView can use it
     * even though it is declared further down.
     */
    private val adapter = RaffleAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base setup falls inside the measured
        // creation.
        QAPMTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        // Every resume, including a return from another screen, reloads from page 0, so the
        // first-page flag is set again rather than the list growing.
        page = 0
        mModel().getRaffleList(page)
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

}
