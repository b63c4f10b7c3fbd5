/*
 * Shows the user's recharge cards in a paged list with pull-to-refresh and load-more. initView
 * sets up the list and both swipe listeners, then requests page 0. The success handler in
 * createObserver passes each page to the adapter and advances pageIndex, the cursor that the
 * listeners and the observer share. The lifecycle overrides only report to QAPM around the
 * superclass calls.
 */
package com.pririnix.cgs.ui.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.RechargeCardAdapter
import app.ui.SpaceItemDecoration
import app.ui.dp
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutRecyCommonBinding
import com.pririnix.cgs.ui.mine.viewmodel.RechargeViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 *<pre>
 *    desc   :    我的充值卡
 *</pre>
 */
@QAPMInstrumented
class RechargeCardActivity(private val layoutResId: Int = R.layout.layout_recy_common) :
    BaseVmActivity<RechargeViewModel, LayoutRecyCommonBinding>() {
    /**
     * Page to request next. It starts at 0, refresh resets it to 0, and it advances only after a
     * successful response, so a failed load-more asks for the same page again.
     */
    private var pageIndex = 0
    private val adapter = RechargeCardAdapter()

    override fun createObserver() {
        // Progress is shown when a request starts and dismissed in onFinally, whatever the
        // outcome.
        mModel().rechargeCardListRes.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                // A null response or null card list becomes an empty list, and pageIndex == 0
                // tells the adapter this is the first page. Example: the first load gets page 0
                // and pageIndex goes to 1, so load-more then asks for page 1.
                adapter.setDataWithRefreshLayout(it?.pay_cards ?: arrayListOf(), mBinding().swipeRefreshLayout, pageIndex == 0)
                // This must come after the adapter call, which still needs the index of the page
                // just received.
                pageIndex++
            }
        }
    }

    override fun getLayoutId(): Int = layoutResId

    override fun initToolBar() {
        setToolbarTitle(title = "我的充值卡")
    }

    override fun initView(savedInstanceState: Bundle?) {
        withBind(mBinding()) {
            recyclerView.layoutManager = LinearLayoutManager(this@RechargeCardActivity)
            recyclerView.addItemDecoration(
                SpaceItemDecoration.Builder(this@RechargeCardActivity)
                    .setColor(Color.TRANSPARENT)
                    .setDividerSize(20F.dp)
                    .setSpaceAroundEnabled(true)
                    .setHorizontalDividerEnabled(true)
                    .setCenterLastItem(true)
                    .build()
            )
            recyclerView.adapter = adapter
            adapter.setDefEmptyView()

            swipeRefreshLayout.setOnRefreshListener {
                // The reset comes before the request so the response is handled as page 0.
                pageIndex = 0
                mModel().getRechargeCardList(pageIndex)
            }
            swipeRefreshLayout.setOnLoadMoreListener {
                // Load-more sends the current pageIndex, which already points past the last page
                // received.
                mModel().getRechargeCardList(pageIndex)
            }
        }
        mModel().getRechargeCardList(pageIndex)
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the creation work falls inside the trace.
        QAPMTraceEngine.startTracing(RechargeCardActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(i, RechargeCardActivity::class.java.name)
        return super.onKeyDown(i, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(RechargeCardActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(RechargeCardActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(RechargeCardActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(RechargeCardActivity::class.java.name)
        super.onStop()
    }
}
