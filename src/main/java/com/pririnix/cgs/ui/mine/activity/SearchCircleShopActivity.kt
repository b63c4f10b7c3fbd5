/*
 * Searches shops by keyword page by page, starting with an empty keyword, and lets the user pick
 * one. The toolbar search and clear actions, refresh and load-more all call searchCircleShop with
 * keyword and pageIndex. They share both values with the success observer, which advances
 * pageIndex. Tapping a row posts a CircleShopEvent on the "selectCircleShop" channel and closes
 * the screen.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CircleShopAdapter
import app.ui.setVisibleOrGone
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivitySearchCircleShopBinding
import com.pririnix.cgs.entity.Machine
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 *<pre>
 *    desc   :    搜索并选择店铺
 *</pre>
 */
@QAPMInstrumented
class SearchCircleShopActivity(private val layoutResId: Int = R.layout.activity_search_circle_shop) :
    BaseVmActivity<CircleViewModel, ActivitySearchCircleShopBinding>() {
    /**
     * Next page to request. Search, clear and refresh reset it to 0, and it is incremented only
     * after a successful response.
     */
    private var pageIndex = 0
    /**
     * Current search term. A blank value sets whether the adapter is editable and sets the buy
     * flag of the posted event.
     */
    private var keyword: String = ""
    private val adapter = CircleShopAdapter()

    override fun createObserver() {
        mModel().circleSearchResponse.vmObserver(this) {
            onFinally {
                dismissProgress()
            }
            onStart {
                showProgress()
            }
            onSuccess {
                // The empty view shows only for the first page when machines is null or empty,
                // since isEmpty() != false is true in both cases. Later empty pages leave it as it
                // was.
                mBinding().emptyView.root.setVisibleOrGone(pageIndex == 0 && it?.machines?.isEmpty() != false)
                // Rows are editable only while keyword is blank.
                adapter.setEditable(keyword.isBlank())
                // A null list becomes empty, and pageIndex == 0 marks the first page. pageIndex is
                // then bumped so load-more asks for the following page.
                adapter.setDataWithRefreshLayout(it?.machines ?: arrayListOf(), mBinding().swipeRefreshLayout, pageIndex == 0)
                pageIndex++
            }
        }
    }

    override fun getLayoutId(): Int = layoutResId

    override fun initToolBar() {
        // Search and clear both restart at page 0. Clear also blanks keyword, so the list goes
        // back to the request with an empty keyword.
        setToolbarTitle(searchMode = true, onSearch = {
            pageIndex = 0
            keyword = it
            mModel().searchCircleShop(keyword, pageIndex)
        }, onClear = {
            pageIndex = 0
            keyword = ""
            mModel().searchCircleShop(keyword, pageIndex)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            pageIndex = 0
            mModel().searchCircleShop(keyword, pageIndex)
        }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            // Load-more uses the current keyword, so further pages continue the same search.
            mModel().searchCircleShop(keyword, pageIndex)
        }
        mBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding().recyclerView.adapter = adapter
        mModel().searchCircleShop(keyword, pageIndex)
        // position indexes adapter.items directly to find the tapped machine.
        adapter.setOnItemClickListener { _, _, position ->
            val machine: Machine = adapter.items[position]
            // A null head or title is sent as "". buy is true only when no keyword was set at the
            // moment of selection.
            LiveEventBus.get<CircleShopEvent>("selectCircleShop").post(CircleShopEvent(machine.head ?: "", machine.title ?: "",
                machine.price, machine.id, machine.source_type, keyword.isBlank()))
            // The screen closes right after posting, so the selection reaches whoever observes
            // "selectCircleShop".
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(SearchCircleShopActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(i, SearchCircleShopActivity::class.java.name)
        return super.onKeyDown(i, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SearchCircleShopActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(SearchCircleShopActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SearchCircleShopActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SearchCircleShopActivity::class.java.name)
        super.onStop()
    }

    /**
     * Payload posted on "selectCircleShop": img comes from the machine's head, shopId from its id,
     * and buy from whether keyword was blank.
     */
    data class CircleShopEvent(val img: String, val title: String, val price: Int, val shopId: Long, val sourceType: Int, val buy: Boolean)
}
