/*
 * Shows a paged list of boxes and keeps each box's favorite state current. Each page comes from
 * getOuQiList, and its observer sends the page's box ids to getYiFanBoxExtra. The extra-data
 * observer copies favorite fields into the boxes held in response, then either fills the list
 * through pageInfo or, when refreshing is set, patches rows already shown. On resume, and when the
 * refresh icon is tapped, resumeBoxes sends the ids the adapter collects to resumeBoxs, whose
 * result goes through the same extra-data step. The like handler stores selectedBox and
 * selectedPosition, and the favorite observers read them later.
 */
package com.pririnix.cgs.ui.welfare.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityWelfareListBinding
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.YiFanResponse
import com.pririnix.cgs.ui.welfare.viewmodel.WelfareViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.alrofen.RecommendAdapter
import analytics.MtaReporter
import app.ui.ActivityUtils
import app.util.ToastManager
import com.therouter.TheRouter

/**
 * The layout comes from the constructor parameter, which has a default, and getLayoutId returns
 * it. The lifecycle overrides below only add QAPM tracing calls around the super calls.
 */
@QAPMInstrumented
class WelfareListActivity(private val layoutId: Int = R.layout.activity_welfare_list) :
    BaseVmActivity<WelfareViewModel, ActivityWelfareListBinding>() {

    /**
     * One instance is bound to the RecyclerView and also used by the click handlers and by
     * applyBoxUpdates, which searches its items.
     */
    private val adapter = RecommendAdapter()
    /**
     * pageInfo.page is sent with every list request, and reset() is called before a first-page
     * load. initData gets the boxes and two callbacks: a true flag leads to submitList (replace)
     * and false to addAll (append), and the second callback gets an isEmpty flag.
     */
    private val pageInfo = PageInfo()
    /**
     * Must be set before getYiFanBoxExtra is fired, because the extra-data observer merges
     * favorites into this object's boxes and then displays them.
     */
    private var response: YiFanResponse? = null
    /**
     * Stays -1 until the first like click, so the favorite observers expect a like click to have
     * run first.
     */
    private var selectedPosition = -1
    private var selectedBox: OuQiClassifyBox? = null

    // true while box data is being refreshed in place after a resume
    private var refreshing: Boolean = false

    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(
            showToolbar = true,
            title = "能量值专场"
        )
    }

    /**
     * The first page is requested at once. Pull-to-refresh resets the page and load-more reuses
     * the current page value.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        reloadFirstPage()
        mBinding().refreshView.apply {
            setOnRefreshListener {
                // Clearing the flag matters after a resume has set it, or the results would only
                // patch existing rows instead of replacing or appending.
                refreshing = false
                pageInfo.reset()
                mModel().getOuQiList(pageInfo.page)
            }
            setOnLoadMoreListener {
                refreshing = false
                mModel().getOuQiList(pageInfo.page)
            }
        }
        mBinding().rvEnergyData.run {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside run a bare adapter would mean the RecyclerView's
            // own property.
            adapter = this@WelfareListActivity.adapter
        }
    }

    /**
     * For each incoming box, finds the adapter item with the same id and copies status, amount,
     * quantity and favorite fields onto it. Boxes that are not already shown are skipped, and a
     * null list does nothing.
     */
    fun applyBoxUpdates(mBoxs: List<OuQiClassifyBox>?) {
        mBoxs?.forEach { googleItem ->
            // 根据id更新adapter中的数据
            adapter.items.find { it is OuQiClassifyBox && it.id == googleItem.id }?.let {
                val item = (it as OuQiClassifyBox)
                item.id = googleItem.id
                item.is_end = googleItem.is_end
                item.amount = googleItem.amount
                item.quantity = googleItem.quantity
                item.isFavorite = googleItem.isFavorite
                item.setFavorite(googleItem.getFavorite())

                // Only products already in the shown box are updated, matched by id, and only
                // their amount and quantity are copied; new products are ignored.
                item.products?.let { list ->
                    googleItem.products?.forEach {
                        list.find { googleProduct -> googleProduct.id == it.id }?.let { oldProduct ->
                            oldProduct.amount = it.amount
                            oldProduct.quantity = it.quantity
                        }
                    }
                }
                // The identity check (===) notifies every position that holds this same object,
                // not positions that merely share its id.
                adapter.items.forEachIndexed { index, any ->
                    if (any === item) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * When the adapter yields no ids, no request is sent, so the refresh icon's animation is
     * cleared here; otherwise resumeBoxsMode's onComplete clears it.
     */
    private fun resumeBoxes() {
        adapter.collectResumeIds(mBinding().rvEnergyData)
            .takeIf { it.isNotEmpty() }
            ?.let {
                mModel().resumeBoxs(it)
            }
            ?: mBinding().ivRefresh.scheduleClearAnimation()
    }

    private fun reloadFirstPage() {
        pageInfo.reset()
        mModel().getOuQiList(pageInfo.page)
    }

    override fun createObserver() {
        mModel().getOuQiListMode.observe(
            this,
            vmObserver {
                onSuccess {
                    // A null result or null boxes does not count as empty here and falls to the
                    // else branch. Only a first-page empty result clears the list.
                    if (it?.boxes?.isEmpty() == true) {
                        if (pageInfo.isFirstPage) {
                            adapter.submitList(mutableListOf())
                        }
                        mBinding().refreshView.finishRefresh()
                        mBinding().refreshView.finishLoadMoreWithNoMoreData()
                    } else {
                        response = it
                        val boxIds: MutableList<Long> = mutableListOf()
                        response?.boxes?.let { boxes ->
                            boxes.forEach { box ->
                                boxIds.add(box.id)
                            }
                        }
                        // If boxes are null, no extra request is made, so the refresh and
                        // load-more spinners are stopped here and the list is left unchanged.
                        if (boxIds.size > 0) {
                            mModel().getYiFanBoxExtra(boxIds)
                        } else mBinding().refreshView.apply {
                            finishRefresh()
                            finishLoadMore()
                        }
                    }
                }
                onError {
                    mBinding().refreshView.apply {
                        finishRefresh()
                        finishLoadMore()
                    }
                }
                onComplete {
                    mBinding().ivRefresh.scheduleClearAnimation()
                }
            })

        mModel().getYiFanBoxExtraMode.observe(
            this,
            vmObserver {
                onSuccess {
                    // Example: an extra entry with id 7, is_favorite true and favorite 12 sets box
                    // 7 in response to isFavorite true and a count of 12. Extra entries with no
                    // matching box are dropped.
                    it?.let { boxExtra ->
                        boxExtra.boxes?.forEach { item ->
                            response?.boxes?.find { item1 ->
                                item.id == item1.id
                            }?.let {
                                it.isFavorite = item.is_favorite
                                it.setFavorite(item.favorite)
                            }
                        }
                    }

                    // refreshing is true only after a resume result, so rows already shown are
                    // patched in place instead of the page being added again.
                    if (refreshing) {
                        applyBoxUpdates(response?.boxes)
                    } else {
                        pageInfo.initData(
                            response?.boxes,
                            {
                                // Every box is tagged with setMType(3) before it reaches the
                                // adapter.
                                response?.boxes?.forEach { item -> item.setMType(3) }
                                if (it) {
                                    adapter.submitList(response?.boxes)
                                } else {
                                    adapter.addAll(response?.boxes ?: arrayListOf())
                                }
                            },
                            { isEmpty ->
                                if (isEmpty) {
                                    adapter.submitList(arrayListOf())
                                } else {
                                    mBinding().refreshView.finishLoadMoreWithNoMoreData()
                                }
                            }
                        )
                    }
                }
                onComplete {
                    mBinding().refreshView.apply {
                        finishRefresh()
                        finishLoadMore()
                    }
                }
            }
        )

        mModel().addFavoriteModel.observe(
            this,
            vmObserver {
                onLoading {
                    showProgress()
                }
                // The count goes up by one, for example 4 to 5. The row at selectedPosition is
                // redrawn, and the box id is posted on the "favoriteAdd" bus.
                onSuccess {
                    selectedBox?.isFavorite = true
                    selectedBox?.getFavorite()?.plus(1)?.let { selectedBox?.setFavorite(it) }
                    adapter.notifyItemChanged(selectedPosition)
                    ToastManager.showToastText(getString(R.string.collection_success))
                    LiveEventBus.get<Long>("favoriteAdd").post(selectedBox?.id)
                }
                onComplete {
                    dismissProgress()
                }
            }
        )

        mModel().deleteFavoriteModel.observe(
            this,
            vmObserver {
                onLoading {
                    showProgress()
                }
                onSuccess {
                    selectedBox?.isFavorite = false
                    // The count goes down by one, but never below zero: 0 would give -1, fail
                    // takeIf and be set to 0. A null count is also set to 0.
                    selectedBox?.getFavorite()?.minus(1)?.takeIf { i -> i >= 0 }
                        ?.run { selectedBox?.setFavorite(this) }
                        ?: run { selectedBox?.setFavorite(0) }
                    adapter.notifyItemChanged(selectedPosition)
                    ToastManager.showToastText(getString(R.string.cancel_collection_success))
                    LiveEventBus.get<Long>("favoriteDel").post(selectedBox?.id)
                }
                onComplete {
                    dismissProgress()
                }
            }
        )

        mModel().resumeBoxsMode.observe(
            this,
            vmObserver {
                onLoading {
                    showProgress()
                }
                onSuccess {
                    // Replaces response and sets refreshing, so the next extra result patches rows
                    // in place. If there are no ids, the flag stays set until a pull or load-more
                    // clears it.
                    response = it
                    refreshing = true
                    val boxIds: MutableList<Long> = mutableListOf()
                    response?.boxes?.let { boxes ->
                        boxes.forEach { box ->
                            boxIds.add(box.id)
                        }
                    }
                    if (boxIds.size > 0) {
                        mModel().getYiFanBoxExtra(boxIds)
                    }
                }
                onComplete {
                    mBinding().ivRefresh.scheduleClearAnimation()
                    mBinding().refreshView.apply {
                        finishLoadMore()
                        finishRefresh()
                    }
                    dismissProgress()
                }
            }
        )
    }

    override fun onClick() {
        super.onClick()
        // Spins the icon, then refreshes the boxes on screen; clickNoRepeat guards against
        // repeated taps.
        mBinding().ivRefresh.clickNoRepeat {
            mBinding().ivRefresh.startSpin()
            resumeBoxes()
        }

        // Opens the detail route and passes the box id as "alroFenId".
        adapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.items[position] is OuQiClassifyBox) {
                val data = adapter.items[position] as OuQiClassifyBox
                TheRouter.build("oqcgs://activity/mine/o_qi")
                    .withLong("alroFenId", data.id)
                    .navigation()
            }
        }
        // The position is saved before the type check, and the current isFavorite flag decides
        // whether to remove or add. Page events are reported only when adding.
        adapter.addOnDebouncedChildClick(R.id.like_layout) { adapter, view, position ->
            selectedPosition = position
            if (adapter.items[position] is OuQiClassifyBox) {
                val data: OuQiClassifyBox = adapter.items[position] as OuQiClassifyBox
                selectedBox = data
                val isFavorite = data.isFavorite
                if (isFavorite) {
                    mModel().deleteYiFanFavorite(data.id)
                } else {
                    mModel().addYiFanFavorite(data.id)
                    MtaReporter.getInstance().reportPageEvent(
                        ActivityUtils.getTopActivity(),
                        "favorite_button_click"
                    )
                    MtaReporter.getInstance().reportPageEvent(
                        ActivityUtils.getTopActivity(),
                        "favorite_add"
                    )
                }
                // data.isFavorite still holds the value from before the request, since only the
                // observers change it, so this matches the add branch.
                if (data.isFavorite.not()) {
                    MtaReporter.getInstance().reportEvent(
                        "oqi_detail_favorite_click", mapOf<String, String>(
                            "yifanId" to data.id.toString()
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the creation work is inside the trace.
        QAPMTraceEngine.startTracing(WelfareListActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, WelfareListActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(WelfareListActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(WelfareListActivity::class.java.name)
        super.onResume()
        // Runs on every resume, including the first one after initView. With an empty adapter, no
        // ids are found and only the icon animation is cleared.
        resumeBoxes()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(WelfareListActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(WelfareListActivity::class.java.name)
        super.onStop()
    }
}
