/*
 * Shows conflate records in a list with pull to refresh and load more. createObserver asks for the
 * first page at once and observes two view model results: recordListRes replaces the whole list
 * and toggles the empty view, and moreRecordListRes appends a page. The refresh and load-more
 * listeners call getConflateRecordList with false or true, and every success, null payload or
 * error finishes the matching indicator so it never stays spinning. Each record row holds a
 * horizontal RecyclerView of its consumed items, given a fresh ConflateDetailAdapter through
 * bindDetailList. Lifecycle overrides wrap their super calls in QAPM markers.
 */
package com.pririnix.cgs.ui.conflate

import android.os.Bundle
import android.view.KeyEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ImageLoader
import app.util.TimeFormatter

import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActiConflateRecordBinding
import com.pririnix.cgs.entity.ConflateRecordListRes
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import app.ui.hide
import app.ui.show

import com.chad.library.adapter4.viewholder.QuickViewHolder

@QAPMInstrumented
class ConflateRecordActivity(private val layoutId: Int = R.layout.acti_conflate_record) :
    BaseVmActivity<ConflateViewModel, ActiConflateRecordBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * Built with an empty mutable list when the activity object is created, before any view
     * exists; it is attached to the RecyclerView in initView.
     */
    private val recordAdapter = ConflateRecordAdapter(
        mutableListOf(),
        R.layout.item_conflate_record_list,
    )

    override fun createObserver() {
        // The first page is requested before the observers below are registered; false selects the
        // first-page request, the same one pull to refresh sends.
        mModel().getConflateRecordList(false)
        mModel().recordListRes.vmObserver(this) {
            onSuccess {
                // A null payload leaves the list and the empty view as they are; only the
                // refresh indicator is finished.
                if (it != null) {
                    mBinding().conflateRecordRef.finishRefresh()
                    // submitList replaces every row, so a refresh drops any pages loaded before
                    // it.
                    recordAdapter.submitList(it.result)
                    if (it.result.isEmpty()) {
                        mBinding().emptyContent.root.show()
                    } else {
                        mBinding().emptyContent.root.hide()
                    }
                } else {
                    mBinding().conflateRecordRef.finishRefresh()
                }
            }
            onError {
                mBinding().conflateRecordRef.finishRefresh()
            }
        }
        mModel().moreRecordListRes.vmObserver(this) {
            onSuccess {
                if (it != null) {
                    // Delay 0 and success true; the third argument is true when the page came back
                    // empty, which marks that there is no more data to load.
                    mBinding().conflateRecordRef.finishLoadMore(0, true, it.result.isEmpty())
                    // Index of the last row before appending: with 10 rows it is 9, and after 5
                    // more arrive row 9 is rebound so its divider, hidden while it was last, shows
                    // again. The check below skips this when the list was empty (-1) or the page
                    // added nothing.
                    val previousLast = recordAdapter.items.size - 1
                    recordAdapter.addAll(it.result)
                    if (previousLast >= 0 && it.result.isNotEmpty()) {
                        recordAdapter.notifyItemChanged(previousLast)
                    }
                } else {
                    mBinding().conflateRecordRef.finishLoadMore()
                }
            }
            onError {
                mBinding().conflateRecordRef.finishLoadMore()
            }
        }
    }

    override fun initToolBar() {
        setToolbarTitle(title = "合成记录")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Refresh and load more reuse the same request method; only the flag differs.
        mBinding().conflateRecordRef.setOnRefreshListener {
            mModel().getConflateRecordList(false)
        }
        mBinding().conflateRecordRef.setOnLoadMoreListener {
            mModel().getConflateRecordList(true)
        }


        mBinding().conflateRecordRecycle.setLayoutManager(LinearLayoutManager(this@ConflateRecordActivity))
        mBinding().conflateRecordRecycle.setAdapter(recordAdapter)
        recordAdapter.setDefEmptyView()
    }

    /**
     * Binds one consumed item inside a record row: its image and its quantity, shown as "x" plus
     * the number.
     */
    class ConflateDetailAdapter(
        list: List<ConflateRecordListRes.Item>,
        layoutId: Int,
    ) : CgsQuickAdapter<ConflateRecordListRes.Item>(list, layoutId) {
        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: ConflateRecordListRes.Item) {
            ImageLoader.loadImage(holder.getView(R.id.img_details), item.image)
            holder.setText(R.id.countTv, "x${item.quantity}")
        }
    }

    /**
     * Declared inner so it can use the activity as a Context for the nested layout manager and can
     * call bindDetailList.
     */
    inner class ConflateRecordAdapter(
        list: MutableList<ConflateRecordListRes.ConflateRecordListResult>,
        layoutId: Int,
    ) : CgsQuickAdapter<ConflateRecordListRes.ConflateRecordListResult>(list, layoutId) {
        override fun safeBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: ConflateRecordListRes.ConflateRecordListResult,
        ) {
            // create_at is multiplied by 1000 before formatting, so a stored 60 reaches
            // TimeFormatter as 60000.
            holder.setText(R.id.nameTv, item.fusion_name)
                .setText(R.id.countTv, "消耗${item.consumes_quantity}个商品")
                .setText(R.id.timeTv, "${TimeFormatter.format(item.create_at * 1000, TimeFormatter.TIME_PATTERN)} 合成获得")
                .setText(R.id.productCount, "x${item.quantity}")
            ImageLoader.loadImage(holder.getView(R.id.imgContent), item.fusion_image)
            (holder.getView(R.id.imgList) as RecyclerView).run {
                // A new layout manager and, through bindDetailList, a new adapter are set on every
                // bind, so a recycled row never shows the previous record's items.
                layoutManager = LinearLayoutManager(this@ConflateRecordActivity, RecyclerView.HORIZONTAL, false)
                bindDetailList(this, item)
            }
            // The divider is hidden only under the last record
            holder.setVisible(R.id.line, holder.adapterPosition != items.size - 1)
        }
    }

    /**
     * Replaces the nested list's adapter with one built from this record's items; an empty items
     * list leaves the nested row blank.
     */
    private fun bindDetailList(itemRecy: RecyclerView, item: ConflateRecordListRes.ConflateRecordListResult) {
        itemRecy.adapter = ConflateDetailAdapter(item.items, R.layout.item_conflate_record_detail_list)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup, including the first-page
        // request, falls inside the measured span.
        QAPMTraceEngine.startTracing(ConflateRecordActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ConflateRecordActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ConflateRecordActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ConflateRecordActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(ConflateRecordActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Only the stop is reported; no end marker follows super.onStop.
        QAPMApplicationStateMonitor.getInstance().activityStopped(ConflateRecordActivity::class.java.name)
        super.onStop()
    }
}
