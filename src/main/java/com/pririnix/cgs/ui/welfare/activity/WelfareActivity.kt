/*
 * Drives a page with two lists: a short box list on top and a paged, filterable grid of
 * convertible goods below. A refresh asks the view model for the box list, the banner and the
 * first goods page. When the box list arrives, its ids are sent in an extra request, and that
 * response's favorite data is merged in before the list is shown. Filter and sort changes reset
 * the page and search again, while load-more asks for the next page with the same merged
 * parameters. Favorite toggles go through the view model and are mirrored from event-bus messages,
 * and each resume refreshes the balance view and the visible goods rows.
 */
package com.pririnix.cgs.ui.welfare.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.helper.ViewHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityWelfareBinding
import com.pririnix.cgs.entity.BlockTitle
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.entity.WelfareListResponse
import com.pririnix.cgs.entity.YiFanResponse
import com.pririnix.cgs.entity.enumtype.BalanceType
import com.pririnix.cgs.ui.welfare.viewmodel.WelfareViewModel
import com.pririnix.cgs.widget.FilterSortLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.helper.setSpanSizeForItems
import app.alrofen.RecommendAdapter
import analytics.MtaReporter
import app.ui.ActivityUtils
import app.ui.hide
import app.ui.setTopMargin
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.DeviceUtils
import app.util.ImageLoader
import app.util.ToastManager
import com.therouter.TheRouter

/**
 * The layout id defaults to the welfare layout and is returned by getLayoutId; the activity is
 * also the listener passed to its filter-sort layout.
 */
@QAPMInstrumented
class WelfareActivity(private val layoutId: Int = R.layout.activity_welfare) :
    BaseVmActivity<WelfareViewModel, ActivityWelfareBinding>(), FilterSortLayout.FilterListener {

    /**
     * Last box list response, kept so that the later extra response can be matched to its boxes by
     * id and the list built from it.
     */
    private var yiFanResponse: YiFanResponse? = null
    /**
     * Box whose favorite button was tapped last; the add and delete favorite observers change its
     * flag and count.
     */
    private var selectedBox: OuQiClassifyBox? = null
    private val adapter = RecommendAdapter()
    private val pageInfo = PageInfo()
    /**
     * Adapter position of the last favorite tap, -1 before any tap; the favorite observers redraw
     * this row after their request succeeds.
     */
    private var clickedPosition: Int = -1
    /**
     * Filter parameters, merged with the sort parameters in searchWelfare, where they win on
     * shared keys.
     */
    private var searchParams: HashMap<String, String> = HashMap()
    private var sortParams: HashMap<String, String> = HashMap()
    private val tagKey: String = "WelfareActivity"
    private val convertAdapter = WelfareConvertAdapter()

    override fun getLayoutId(): Int = layoutId

    /**
     * Stores the new filter parameters, normalizes the from and to bounds, then restarts the goods
     * search from the first page with the progress shown.
     */
    override fun onParamsChanged(params: HashMap<String, String>) {
        searchParams = params
        // negative bounds are replaced with 1 before being scaled down by 100
        if (searchParams["from"] != null) {
            if (searchParams["from"]?.contains("-") == true) {
                searchParams["from"] = "1"
            }
            // Integer division drops the remainder: "2550" becomes "25", and a bound replaced by
            // "1" becomes "0".
            searchParams["from"] = (searchParams["from"]?.toInt()?.div(100)).toString()
        }
        if (searchParams["to"] != null) {
            if (searchParams["to"]?.contains("-") == true) {
                searchParams["to"] = "1"
            }
            searchParams["to"] = (searchParams["to"]?.toInt()?.div(100)).toString()
        }
        showProgress()
        pageInfo.reset()
        searchWelfare()
    }

    /**
     * A sort with null params keeps the previous sort parameters; in either case the search
     * restarts from the first page.
     */
    override fun onSortItemSelected(mSort: Sort) {
        mSort.params?.let {
            sortParams = it
        }
        showProgress()
        pageInfo.reset()
        searchWelfare()
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(
            false,
            toolbarBgColor = 0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Pushes the top layout below the status bar, plus 5.
        mBinding().topLayout.setTopMargin(DeviceUtils.instance.getStatusBarHeight(this) + 5)
        mBinding().right.clickNoRepeat(block = ConsumeDetailsClickAction)
        mBinding().fsl.setFilter(
            SortFilterType.TYPE_ENERGY_OUQI, FilterConfig(
                titleKey = tagKey
            ), this
        )
        mBinding().refreshView.apply {
            // Auto load-more is off, so load-more runs only on the user's pull and fetches more
            // goods, while pull-to-refresh reloads every section through refreshAll.
            setEnableLoadMore(true)
            setEnableAutoLoadMore(false)
            setOnRefreshListener {  //刷新
                onRefreshRequested()
            }
            setOnLoadMoreListener {  //加载更多
                onLoadMoreRequested()
            }
        }
        mBinding().rvEnergyData.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WelfareActivity.adapter
        }
        mBinding().rvConvertData.run {
            // The two-column grid is handed to setSpanSizeForItems together with the convert
            // adapter before it is attached.
            val smartGridLayoutManager = GridLayoutManager(context, 2)
            smartGridLayoutManager.setSpanSizeForItems(convertAdapter)
            layoutManager = smartGridLayoutManager
            adapter = convertAdapter
            // The empty state view appears when the goods list is empty, as after an empty first
            // page clears it.
            convertAdapter.isStateViewEnable = true
            convertAdapter.stateView = ViewHelper.createEmptyView(context,
                R.mipmap.oqs_icon_empty, "这里什么都没有啊T T"
            )
        }
        // Starts the first load of every section.
        refreshAll()
    }

    override fun onClick() {
        super.onClick()
        mBinding().imgBack.clickNoRepeat {
            finish()
        }
        mBinding().ivWelfareTips.clickNoRepeat(block = WelfareTipsClickAction)
        // Item taps open box details; taps on the like, look-all and see-more child views go
        // through debounced listeners.
        adapter.setOnItemClickListener { adapter, view, position ->
            onEnergyItemClick(adapter, view, position)
        }
        adapter.addOnDebouncedChildClick(R.id.like_layout) { adapter, view, position ->
            onLikeClick(adapter, view, position)
        }
        adapter.addOnDebouncedChildClick(R.id.lookAllBg) { adapter, view, position ->
            onLookAllClick(adapter, view, position)
        }
        adapter.addOnDebouncedChildClick(R.id.con_see_more) { adapter, view, position ->
            onSeeMoreClick(adapter, view, position)
        }
    }

    /**
     * Registers an observer for each view-model result used here and for favorite add and delete
     * messages on the event bus.
     */
    override fun createObserver() {
        mModel().getWelfareBannerModel.vmObserver(this) {
            onSuccess { res ->
                mBinding().luckDogImg.show()
                // Only the first middle entry is used; the image is hidden again when the middle
                // list is null or empty.
                val image = res?.middle?.firstOrNull()?.image ?: ""
                ImageLoader.loadFadeImage(mBinding().luckDogImg, image)
                mBinding().luckDogImg.setVisibleOrGone(!res?.middle.isNullOrEmpty())
                mBinding().luckDogImg.clickNoRepeat {
                    AppGlobals.openUri(
                        res?.middle?.firstOrNull()?.target_uri ?: ""
                    )
                }
            }
            onError {
                mBinding().luckDogImg.hide()
            }
        }

        mModel().getOuQiListMode.vmObserver(this) {
            onSuccess {
                // An empty box list clears the top list only on the first page and ends the
                // refresh here, because no extra request follows whose observer would end it.
                if (it?.boxes?.isEmpty() == true) {
                    if (pageInfo.isFirstPage) {
                        adapter.submitList(arrayListOf())
                    }
                    mBinding().refreshView.finishRefresh()
                    return@onSuccess
                }
                yiFanResponse = it
                // The collected ids go to the extra request; its observer builds the visible list.
                val boxIds = arrayListOf<Long>().apply {
                    yiFanResponse?.boxes?.forEach { box ->
                        add(box.id)
                    }
                }
                if (boxIds.size > 0) {
                    mModel().getYiFanBoxExtra(boxIds)
                }
            }
        }

        mModel().getYiFanBoxExtraMode.vmObserver(this) {
            onSuccess {
                val boxs = arrayListOf<Any>()
                // Copies the favorite flag and count from each extra entry onto the stored box
                // with the same id; entries with no matching box are skipped.
                it?.boxes?.forEach { machine ->
                    yiFanResponse?.boxes?.firstOrNull { box ->
                        box.id == machine.id
                    }?.let { box ->
                        box.setFavorite(machine.is_favorite)
                        box.setFavorite(machine.favorite)
                    }
                }
                // The list is a header, up to two boxes and a footer header; five boxes, for
                // example, give four items.
                boxs.add(BlockTitle("能量值专场", ""))
                yiFanResponse?.boxes?.onEach {
                    // setMType(3) is applied to every stored box, including those cut off by the
                    // slice below.
                    it.setMType(3)
                }
                // only the first two boxes are shown when more than two came back
                boxs.addAll(
                    if ((yiFanResponse?.boxes?.size ?: 0) > 2) yiFanResponse?.boxes?.subList(0, 2)
                        ?: arrayListOf()
                    else yiFanResponse?.boxes
                        ?: arrayListOf()
                )
                boxs.add(BlockTitle("查看全部", "more"))
                adapter.submitList(boxs)
            }
            onFinally {
                // Ends both the refresh and the load-more, whether the extra request succeeded or
                // failed.
                mBinding().refreshView.finishRefresh()
                mBinding().refreshView.finishLoadMore()
            }
        }

        mModel().welfareSearchMode.vmObserver(this) {
            onSuccess {
                // With data, the first page replaces the grid and later pages are appended; with
                // an empty page, the first page clears the grid to show the empty view and a later
                // page marks that no more data exists.
                pageInfo.initData(it?.goods, { isFirstPage ->
                    if (isFirstPage) {
                        convertAdapter.submitList(it?.goods)
                    } else {
                        convertAdapter.addAll(it?.goods ?: arrayListOf())
                    }
                }, { isFirstPage ->
                    if (isFirstPage) {
                        convertAdapter.submitList(arrayListOf())
                    } else {
                        mBinding().refreshView.finishLoadMoreWithNoMoreData()
                    }
                })
            }
            onFinally {
                // Ends the progress shown by filter and sort changes and both pull states, on
                // success or failure.
                dismissProgress()
                mBinding().refreshView.finishRefresh()
                mBinding().refreshView.finishLoadMore()
            }
        }

        mModel().addFavoriteModel.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess {
                // Sets the flag, then raises the count by one; a null count is left null.
                selectedBox?.setFavorite(true)
                selectedBox?.favorite?.let { favorite ->
                    selectedBox?.setFavorite(favorite + 1)
                }
                // Redraws the row recorded in onLikeClick.
                adapter.notifyItemChanged(clickedPosition)
                ToastManager.showToastText(getString(R.string.collection_success))
            }
            onFinally {
                dismissProgress()
            }
        }

        mModel().deleteFavoriteModel.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess {
                selectedBox?.setFavorite(false)
                // Lowers the count with a floor of 0: a count of 3 becomes 2, while a count of 0
                // or null becomes 0.
                val favorite = selectedBox?.favorite
                if (favorite != null && favorite - 1 >= 0) {
                    selectedBox?.setFavorite(favorite - 1)
                } else {
                    selectedBox?.setFavorite(0)
                }
                adapter.notifyItemChanged(clickedPosition)
                ToastManager.showToastText(getString(R.string.cancel_collection_success))
            }
            onFinally {
                dismissProgress()
            }
        }
        mModel().welfareExtraMode.vmObserver(this) {
            onSuccess {
                // A null goods list is treated as empty, so no row changes.
                updateConvertItems(it?.goods ?: arrayListOf())
            }
        }
        // Each message carries a box id; matching boxes in the top list get the same flag and
        // count changes as a local add or delete.
        LiveEventBus.get<Long>("favoriteAdd").observe(this) { id -> onFavoriteAdded(id) }

        LiveEventBus.get<Long>("favoriteDel").observe(this) { id -> onFavoriteRemoved(id) }
    }

    private fun onFavoriteAdded(id: Long?) {
        // position counts every item, headers included, so it matches the adapter position: with a
        // header at 0, a matching box at 1 is redrawn at 1.
        var position = 0
        this@WelfareActivity.adapter.items.forEach { item ->
            if (item is OuQiClassifyBox) {
                if (id != null && item.id == id) {
                    item.setFavorite(true)
                    item.favorite?.let { favorite ->
                        item.setFavorite(favorite + 1)
                    }
                    adapter.notifyItemChanged(position)
                }
            }
            position++
        }
    }

    /**
     * Mirrors onFavoriteAdded: clears the flag and lowers the count with a floor of 0 for each box
     * with the given id.
     */
    private fun onFavoriteRemoved(id: Long?) {
        var position = 0
        this@WelfareActivity.adapter.items.forEach { item ->
            if (item is OuQiClassifyBox) {
                if (id != null && item.id == id) {
                    item.setFavorite(false)
                    val favorite = item.favorite
                    if (favorite != null && favorite - 1 >= 0) {
                        item.setFavorite(favorite - 1)
                    } else {
                        item.setFavorite(0)
                    }
                    adapter.notifyItemChanged(position)
                }
            }
            position++
        }
    }

    private fun onRefreshRequested() {
        refreshAll()
    }

    /**
     * pageInfo is not reset here, so searchWelfare sends whatever page pageInfo currently holds.
     */
    private fun onLoadMoreRequested() {
        searchWelfare()
    }

    /**
     * Only box rows open the detail route, with the box id; header rows do nothing here.
     */
    private fun onEnergyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (adapter.items[i] is OuQiClassifyBox) {
            val box = adapter.items[i] as OuQiClassifyBox
            TheRouter.build("oqcgs://activity/mine/o_qi").withLong("alroFenId", box.id).navigation()
        }
    }

    private fun onLikeClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The position and the box are stored before the request so that the favorite observers
        // can update them on success.
        clickedPosition = i
        if (adapter.items[i] is OuQiClassifyBox) {
            val box = adapter.items[i] as OuQiClassifyBox
            selectedBox = box
            val bool = box.isFavorite
            // A favorite box is removed; any other box is added and two page events are reported
            // for the top activity.
            if (bool) {
                mModel().deleteYiFanFavorite(box.id)
            } else {
                mModel().addYiFanFavorite(box.id)
                MtaReporter.run {
                    getInstance().reportPageEvent(ActivityUtils.getTopActivity(), "favorite_button_click")
                    getInstance().reportPageEvent(ActivityUtils.getTopActivity(), "favorite_add")
                }

            }
            // Reads isFavorite again after the request call; while it is still false, a detail
            // favorite click is reported with the box id.
            if (!box.isFavorite) {
                MtaReporter.getInstance().reportEvent("oqi_detail_favorite_click", mapOf("yifanId" to box.id.toString()))
            }
        }
    }

    private fun onLookAllClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        TheRouter.build("oqcgs://activity/mine/welfare_list").navigation()
    }

    /**
     * A header's target_uri, when set, is opened, and the welfare list route is then opened in
     * every case.
     */
    private fun onSeeMoreClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (adapter.items[i] is BlockTitle) {
            val blockTitle = adapter.items[i] as BlockTitle
            blockTitle.target_uri?.let { target_uri ->
                AppGlobals.openUri(target_uri)
            }
        }
        TheRouter.build("oqcgs://activity/mine/welfare_list").navigation()
    }

    /**
     * Clears the no-more-data state so load-more works again, refreshes the balance view, requests
     * the box list and the banner, then restarts the goods search from the first page.
     */
    fun refreshAll() {
        mBinding().refreshView.resetNoMoreData()
        mBinding().balanceView.updateView(this, ConvertBalanceListener, true, BalanceType.All)
        mModel().getOuQiList()
        mModel().getWelfareBanner()
        pageInfo.reset()
        searchWelfare()
    }

    /**
     * Updates matching rows in place by id and redraws each one; rows without a match, and a null
     * list, leave the grid unchanged. With duplicate ids in the list the last entry wins, because
     * associateBy keeps the last.
     */
    fun updateConvertItems(mBoxs: List<WelfareListResponse.WelfareListBean>?) {
        val idToProductMap = mBoxs?.associateBy { it.id }

        convertAdapter.items.forEachIndexed { productIndex, currentProduct ->
            idToProductMap?.get(currentProduct.id)?.let { newProduct ->
                val item = convertAdapter.items[productIndex]
                item.id = newProduct.id
                item.goods_id = newProduct.goods_id
                item.goods_name = newProduct.goods_name
                item.open_time = newProduct.open_time
                item.close_time = newProduct.close_time
                item.quantity = newProduct.quantity
                item.status = newProduct.status

                convertAdapter.notifyItemChanged(productIndex)
            }
        }
    }

    /**
     * Sort parameters go in first, so a filter key with the same name overrides them; the page
     * number comes from pageInfo.
     */
    fun searchWelfare() {
        val param = hashMapOf<String, String>()
        param.putAll(sortParams)
        param.putAll(searchParams)
        mModel().welfareSearch(pageInfo.page, param)
    }

    /**
     * Requests fresh details only for the goods rows on screen; nothing is sent when no ids are
     * visible.
     */
    private fun loadConvertData() {
        val visibleItemIds = convertAdapter.getVisibleItemIds(mBinding().rvConvertData)
        if (visibleItemIds.isNotEmpty()) {
            mModel().welfareExtra(visibleItemIds)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the create work falls inside the trace.
        QAPMTraceEngine.startTracing(WelfareActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, WelfareActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(WelfareActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(WelfareActivity::class.java.name)
        super.onResume()
        // Each resume refreshes the balance view and then reloads the details of the goods rows on
        // screen.
        mBinding().balanceView.updateView(this, EnergyBalanceListener, true, BalanceType.All)
        loadConvertData()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(WelfareActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(WelfareActivity::class.java.name)
        super.onStop()
    }
}
