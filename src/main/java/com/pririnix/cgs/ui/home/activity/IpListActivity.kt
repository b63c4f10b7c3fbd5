/*
 * Shows a two-column grid of goods filtered by tags, keyword and region, with paging,
 * pull-to-refresh and favorite toggling. Each load goes through two requests: getFilterData
 * fetches a page into ipFilter, then its success calls feedExtra with the page's ids, and only
 * feedExtra's success copies favorite state onto those items and puts them in the adapter. The
 * filter bar drives loading through the FilterListener callbacks, each of which merges sortParams
 * and filterParams before requesting pageInfo.page. Favorite taps store selectedItem and call
 * addFavorite or deleteFavorite, whose observers adjust that item's count and redraw its row.
 * Refresh and load-more listeners are bound only in onInitialParams.
 */
package com.pririnix.cgs.ui.home.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.GridLayoutManager
import app.helper.ViewHelper
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityIpListBinding
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.IPFilter
import com.pririnix.cgs.entity.IPFilterBean
import com.pririnix.cgs.entity.Machine
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.ui.home.viewmodel.HomeViewModel
import com.pririnix.cgs.widget.FilterSortLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import goods.FilterGoodsAdapter
import app.helper.setSpanSizeForItems
import app.util.ToastManager
import app.user.UserSession
import com.therouter.TheRouter

/**
 * 商品列表
 */
@QAPMInstrumented
class IpListActivity @JvmOverloads constructor(private val layoutId:Int = R.layout.activity_ip_list) : BaseVmActivity<HomeViewModel,ActivityIpListBinding>(),
    FilterSortLayout.FilterListener {
/**
 * Passed as the titleKey of the filter bar's FilterConfig.
 */
private val tag = "IpListActivity"
@JvmField
var pageTitle:String = ""
/**
 * Sent with every getFilterData request, and also handed to the filter bar as its initial "tags"
 * parameter.
 */
@JvmField
var tags:String = ""
@JvmField
var keyword:String = ""
@JvmField
var region:String = ""
/**
 * Replaced whole, never merged key by key: sortParams by a sort choice or the initial params,
 * filterParams by an applied filter.
 */
private var sortParams:HashMap<String,String> = HashMap()
private var filterParams:HashMap<String,String> = HashMap()
private val machineAdapter = FilterGoodsAdapter()
/**
 * Reset by sort, filter and pull-to-refresh; load-more calls initData without resetting.
 */
private val pageInfo = PageInfo()

/**
 * Holds the latest page; a null result leaves the previous value in place.
 */
private var ipFilter = IPFilter()

    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        super.initToolBar()
        // A 15-character title becomes its first 11 characters plus "...", 14 in all; a
        // 12-character title is kept whole.
        pageTitle = if (pageTitle.length > 12){
            pageTitle.substring(0,11)+"..."
        }else{
            pageTitle
        }
        setToolbarTitle(title = pageTitle.ifEmpty { "商品列表" })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The progress shown here and in initData is dismissed in getFilterData's onComplete.
        showProgress()
        // Registers this activity as the listener, so sort and filter choices arrive in the
        // callbacks below.
        mBinding().fsl.setFilter(SortFilterType.TYPE_MACHINE, FilterConfig(titleKey = tag), this, hashMapOf("tags" to tags))
        withBind(mBinding) {
            refreshView.setEnableRefresh(true)
            rvIpListData.adapter = machineAdapter
            val gridManager = GridLayoutManager(this@IpListActivity, 2)
            gridManager.setSpanSizeForItems(machineAdapter)
            rvIpListData.layoutManager = gridManager
            // The state view appears when the list is empty, for example when a first page has no
            // results.
            machineAdapter.isStateViewEnable = true
            machineAdapter.stateView = ViewHelper.createEmptyView(rvIpListData.context, R.mipmap.oqs_icon_empty, "这里什么都没有啊T T")
        }
    }

    override fun createObserver() {
            LiveEventBus.get<Boolean>("refreshFavorite").observe(this){
                // Guards against a stale index when the list was replaced after the tap.
                if (clickPosition !in machineAdapter.items.indices) return@observe
                // True adds one and false subtracts one; unlike the delete observer, there is no
                // floor at 0.
                machineAdapter.items[clickPosition].favorite = if (it) {
                    machineAdapter.items[clickPosition].favorite+1
                }else{
                    machineAdapter.items[clickPosition].favorite-1
                }
                machineAdapter.items[clickPosition].set_favorite(it)
                machineAdapter.notifyItemChanged(clickPosition)
            }
            mModel().getFilterDataModel.vmObserver(this) {
                    onSuccess {
                        if(it != null) ipFilter = it
                        // Parallel lists: each machine id is paired with the default source type.
                        val ids = ArrayList<Long>()
                        val sources = ArrayList<Int>()
                        ipFilter.machines?.forEach {
                            ids.add(it.id)
                            sources.add(Machine.SOURCE_FAVORITE_TYPE_DEFAULT)
                        }
                        // The page is not shown yet; it reaches the adapter only when
                        // feedExtraModel succeeds.
                        mModel().feedExtra(ClassifyDescRequestBean().apply {
                            this.ids = ids
                            this.source_type = sources
                        })
                    }
                    onComplete {
                        dismissProgress()
                        // Ends both spinners, whichever of refresh or load-more started the
                        // request.
                        mBinding().refreshView.apply {
                            finishRefresh()
                            finishLoadMore()
                        }
                    }
            }
            mModel().feedExtraModel.vmObserver(this) {
                    onSuccess {
                        ipFilter.machines?.forEach { machine->
                            it?.machines?.filter { it.id == machine.id }?.apply {
                                forEach {
                                    machine.set_favorite(it.is_favorite)
                                    machine.favorite = it.favorite
                                }
                            }
                        }
                        // The first lambda replaces the list on the first page and appends on
                        // later pages; the second clears the first page and stops further
                        // load-more.
                        pageInfo.isLastNext(ipFilter.machines, {
                            if (pageInfo.isFirstPage()) {
                                machineAdapter.submitList(ipFilter.machines?.toMutableList() ?: arrayListOf()
                                )
                            } else {
                                machineAdapter.addAll(ipFilter.machines ?: arrayListOf())
                            }
                        }, {
                            if (pageInfo.isFirstPage()) {
                                machineAdapter.submitList(arrayListOf())
                            }
                            mBinding().refreshView.finishLoadMoreWithNoMoreData()
                        })
                    }
            }
            mModel().addFavoriteModel.vmObserver(this) {
                    onSuccess {
                        ToastManager.showToastText("收藏成功")
                        // selectedItem and its position were stored by the collect-count tap
                        // before the request.
                        selectedItem.set_favorite(true)
                        selectedItem.favorite += 1
                        machineAdapter.notifyItemChanged(selectedItem.position?:0)
                    }
                    onError { ToastManager.showToastText(it.message?:"") }
            }
            mModel().deleteFavoriteModel.vmObserver(this) {
                    onSuccess {
                        ToastManager.showToastText("取消收藏成功")
                        selectedItem.set_favorite(false)
                        // Keeps the count at zero or above: a count of 0 stays 0 instead of
                        // becoming -1.
                        if (selectedItem.favorite - 1 >= 0) {
                            selectedItem.favorite -= 1
                        } else {
                            selectedItem.favorite = 0
                        }
                        machineAdapter.notifyItemChanged(selectedItem.position?:0)
                    }
                    onError { ToastManager.showToastText(it.message?:"") }
            }
    }
    /**
     * Written by item taps and read by the "refreshFavorite" event to find the row to update.
     */
    private var clickPosition = 0
    private var selectedItem:IPFilterBean = IPFilterBean()
    override fun onClick() {
        super.onClick()
        with(machineAdapter){
                setOnItemClickListener { adapter, _, position ->
                    with(adapter.getItem(position)){
                        // Stored before routing so a later "refreshFavorite" event can update this
                        // row.
                        clickPosition = position
                        // source_type 1, 2 or 3 picks a route; any other value, or a null item,
                        // navigates nowhere.
                        val value = when(this?.source_type){
                            1 -> "oqcgs://activity/cgj"
                            2 -> "oqcgs://activity/purchase/index"
                            3 -> "oqcgs://activity/goodsList"
                            else -> null
                        }
                        value?.apply {
                            TheRouter.build(this).withString("IPid",this@with?.id.toString()).navigation()
                        }
                    }
                }
            // Taps within 500 ms are dropped; a signed-out user is sent to the login guide and no
            // request is made.
            addOnDebouncedChildClick(R.id.tvCollectCount, 500L) { adapter, _, position ->
                if(!UserSession.isLoggedIn()){
                    TheRouter.build("oqcgs://activity/login_guide").navigation()
                    return@addOnDebouncedChildClick
                }
                adapter.getItem(position)?.apply {
                    selectedItem = this
                    // The position is saved on the item so the add and delete observers can redraw
                    // its row.
                    this.position = position
                    if (is_favorite()) {
                        mModel().deleteFavorite(id)
                    } else {
                        mModel().addFavorite(id)
                    }
                }
            }
        }
    }

    private fun initData(){
        showProgress()
        // Filter values are put second, so on a shared key they override the sort value.
        val parms = HashMap<String,String>().apply {
            putAll(sortParams)
            putAll(filterParams)
        }
        mModel().getFilterData(tags,keyword,region, parms, pageInfo.page)
    }

    /**
     * 获取排序
     */
    override fun onSortItemSelected(mSort: Sort) {
        // A sort change restarts from the first page; null params keep the previous sort.
        pageInfo.reset()
        mSort.params?.let { sortParams = it }
        initData()
    }
    /**
     * 应用筛选
     */
    override fun onParamsChanged(params: HashMap<String, String>) {
        this.filterParams = params
        // Applying a filter starts again from the first page.
        pageInfo.reset()
        initData()
    }

    override fun onInitialParams(params: HashMap<String, String>?) {
        super.onInitialParams(params)
        // Initial params fill sortParams, then the first load runs before the refresh listeners
        // exist.
        params?.let { sortParams = it }
        initData()
        bindRefreshListeners()
    }
    /**
     * 刷新和加载更多
     */
    private fun bindRefreshListeners() {
        mBinding().refreshView.apply {
            setOnRefreshListener {
                // Refresh reloads from the first page, while load-more keeps the current page.
                pageInfo.reset()
                initData()
            }

            setOnLoadMoreListener {
                initData()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Monitoring hooks wrap each lifecycle call: begin and trace calls run before super, end
        // calls after it.
        QAPMTraceEngine.startTracing(IpListActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, IpListActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(IpListActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(IpListActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(IpListActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(IpListActivity::class.java.name)
        super.onStop()
    }

}
