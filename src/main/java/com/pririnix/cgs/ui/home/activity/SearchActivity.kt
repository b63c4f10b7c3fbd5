/*
 * Runs a keyword search screen with four result types: yifan boxes, allocations, bradeLia products
 * and swap products, one per tab, with a hot/history keyword panel shown when no search is active.
 * User actions set keyword and pageInfo and call loadData, which asks SearchModel for one page of
 * the type in searchType. The matching observer in createObserver then fills the shared
 * RecyclerView adapter and the refresh footer. Yifan and bradeLia results take a second request
 * for favorite state before they are listed. selectedBox and selectedProduct remember the item
 * whose favorite toggle was tapped, so the favorite observers can patch it and redraw its row.
 */
package com.pririnix.cgs.ui.home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.SizeUtils
import app.ui.SpaceItemDecoration
import app.ui.getTrimmedText
import app.ui.hide
import app.ui.isVisible
import app.ui.setOnEnterCallback
import app.ui.setVisibleOrGone
import app.ui.show
import app.user.UserSession
import app.util.ChannelHelper
import app.util.DeviceUtils
import app.util.FormValidator
import app.util.ToastManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivitySearchBinding
import com.pririnix.cgs.entity.Allocation
import com.pririnix.cgs.entity.ClassifyDescRequestBean
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.Machine
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.SerializableUtils
import com.pririnix.cgs.ui.home.viewmodel.SearchModel
import com.pririnix.cgs.widget.OqiSearchHotHistoryView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import goods.AllocationAdapter
import goods.BoxGoodsAdapter
import goods.BradeLiaListAdapter
import goods.SwapAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.therouter.TheRouter

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * the platform needs to create the activity; layoutId is what getLayoutId returns.
 */
@QAPMInstrumented
class SearchActivity(
    private val layoutId: Int = R.layout.activity_search
) : BaseVmActivity<SearchModel, ActivitySearchBinding>() {

    /**
     * The items last tapped for a favorite toggle; they carry their adapter position so the
     * favorite observers can call notifyItemChanged on the right row.
     */
    private var selectedBox: OuQiClassifyBox? = null
    private var selectedProduct: BradeLiaMachineProduct? = null

    /**
     * Selects which search loadData and the tab listener run: 0 yifan, 1 allocation, 2 bradeLia, 3
     * swap. It starts at 1, and initSearchTabs turns it into the first selected tab index.
     */
    @JvmField
    var searchType = 1
    /**
     * Keyword of the current search; every request sends it trimmed, and it is set to empty when
     * the field is cleared.
     */
    private var keyword = ""
    private val yifanAdapter = BoxGoodsAdapter()
    private val allocationAdapter = AllocationAdapter()
    private val bradeLiaAdapter = BradeLiaListAdapter()
    private val swapAdapter = SwapAdapter()

    /**
     * Tab captions in display order; refreshTabs builds one TextView per entry, so the tab index
     * depends on which optional titles were added.
     */
    private var tabTitles = mutableListOf<String>()
    /**
     * Shared by all four searches: reset() rewinds it whenever the query or tab changes, and
     * isFirstPage decides whether a result replaces or extends the list.
     */
    private val pageInfo = PageInfo()
    /**
     * Results held between the search response and the favorite-state response, which patches
     * these same objects before they go to the adapter.
     */
    private var boxes: List<OuQiClassifyBox> = arrayListOf()
    private var bradeLiaProducts: List<BradeLiaMachineProduct> = arrayListOf()

    override fun createObserver() {
        // History list from the model goes straight into the hot/history panel.
        mModel().historyListMode.observe(this) {
            mBinding().oqiSearchHotHistory.setHistorySearchData(it)
        }

        // After clearing, the panel is emptied at once and the history is fetched again, so it
        // shows whatever the model still holds.
        mModel().clearHistoryMode.observe(this) {
            mBinding().oqiSearchHotHistory.setHistorySearchData(ArrayList())

            mModel().getHistory()
        }

        mModel().homeConfigMode.vmObserver(this) {
            api { response ->
                // 缓存返回结果
                SerializableUtils.writeObject(response, "home_config.ssr")

                // Hot keywords are key_word_import followed by key_words, and the import count
                // tells the view how many leading entries came from the first list; with 2 import
                // and 3 plain words it gets 5 keywords and count 2.
                val hot1 = response?.key_word_import ?: arrayListOf()
                val hot2 = response?.key_words ?: arrayListOf()
                val keys = hot1 + hot2

                mBinding().oqiSearchHotHistory.setHotKeywords(keys, response?.key_word_import?.size ?: 0)
            }
        }


        // Allocation results page straight into the adapter. In the second callback of isLastNext,
        // only the first page clears the list, and the empty view appears only when the
        // hot/history panel is hidden.
        mModel().searchAllocationModel.vmObserver(this) {
            start { }
            api { response ->
                pageInfo.isLastNext(response?.machines,{
                    if (!pageInfo.isFirstPage) allocationAdapter.addAll(response?.machines ?: arrayListOf<Allocation>())
                    else  allocationAdapter.submitList(response?.machines?.toMutableList() ?: arrayListOf<Allocation>())
                    mBinding().emptyView.root.hide()
                }, {
                    if (pageInfo.isFirstPage) {
                        allocationAdapter.submitList(arrayListOf())
                        if (!mBinding().oqiSearchHotHistory.isVisible()) mBinding().emptyView.root.show()
                    }
                    mBinding().refreshView.finishLoadMoreWithNoMoreData()
                })
            }
            // Runs after the request ends, so both refresh and load-more spinners stop and the
            // progress dialog closes.
            complete {
                mBinding().refreshView.run {
                    finishRefresh()
                    finishLoadMore()
                }
                dismissProgress()
            }
        }


        // Yifan boxes are not listed here: they are kept in boxes and their ids, each tagged
        // Machine.FAVORITE_YIFAN, are sent to feedExtra. The feedExtraModel observer merges
        // favorite state and does the paging.
        mModel().getSearchYifanDataMode.vmObserver(this) {
            start {}
            api { response ->
                boxes = response?.boxes ?: arrayListOf()

                val ids = arrayListOf<Long>()
                val source_types = arrayListOf<Int>()
                // ids and source_types are filled in step, so index i of both lists refers to the
                // same box.
                response?.boxes?.map {
                    ids.add(it.id)
                    source_types.add(Machine.FAVORITE_YIFAN)
                }

                val beans = ClassifyDescRequestBean()
                beans.ids = ids
                beans.source_type = source_types

                mModel().feedExtra(beans)
            }
            complete {
                mBinding().refreshView.finishRefresh()
                mBinding().refreshView.finishLoadMore()
                dismissProgress()
            }
        }


        // Products are kept in bradeLiaProducts; each one becomes a map of source_type, source_id
        // and product_id for the extra-data request.
        mModel().bradeLiaSearchMode.vmObserver(this) {

            start {}
            api { response ->
                bradeLiaProducts = arrayListOf()
                bradeLiaProducts = response?.products ?: arrayListOf()

                val requestList = arrayListOf<HashMap<String, Long>>()

                response?.products?.map {
                    requestList.add(hashMapOf("source_type" to it.source_type.toLong(), "source_id" to it.source_id, "product_id" to it.product_id))
                }

                // As with the yifan tab, products are only listed after getBradeLiaExtraMode
                // answers.
                mModel().getBradeLiaExtra(requestList)
            }
            complete {
                mBinding().refreshView.finishRefresh()
                mBinding().refreshView.finishLoadMore()
                dismissProgress()
            }
        }

        // A null response or a null product list leaves the list as it was; only the complete
        // block runs.
        mModel().swapSearchMode.vmObserver(this) {
            start {  }
            api { response ->
                response ?: return@api

                val boxes = response.products ?: return@api

                // Same page logic as allocations, except the first-page branch of the second
                // callback submits the returned list instead of an empty one.
                pageInfo.isLastNext(boxes, {
                    if (!pageInfo.isFirstPage) swapAdapter.addAll(boxes)
                    else swapAdapter.submitList(boxes)
                    mBinding().emptyView.root.hide()
                }, {
                    if (pageInfo.isFirstPage) {
                        swapAdapter.submitList(boxes)
                        if (!mBinding().oqiSearchHotHistory.isVisible()) {
                            mBinding().emptyView.root.show()
                        }
                    }
                    mBinding().refreshView.finishLoadMoreWithNoMoreData()
                })
            }
            complete {
                mBinding().refreshView.finishRefresh()
                mBinding().refreshView.finishLoadMore()
                dismissProgress()
            }
        }

        // Branches on the visible tab index. 0 patches selectedBox and 2 patches selectedProduct;
        // any other index only shows the toast.
        mModel().addFavoriteModel.vmObserver(this) {
            api {
                ToastManager.showToastText("收藏成功")

                when (mBinding().tabLayout.currentItemIndex) {
                    0 -> {
                        // When favorite is null, the count stays null and only the flag changes.
                        selectedBox?.is_favorite = true
                        selectedBox?.let {
                            it.favorite?.let { count ->
                                selectedBox?.favorite = count + 1
                            }
                        }

                        yifanAdapter.notifyItemChanged(selectedBox?.position ?: 0)
                    }

                    2 -> {
                        selectedProduct?.is_favorite = true
                        selectedProduct?.let {
                            selectedProduct?.favorite = it.favorite + 1
                        }

                        bradeLiaAdapter.notifyItemChanged(selectedProduct?.position ?: 0)
                    }
                }
            }
        }

        // Undoes the add path: clears the flag and lowers the count without going below zero.
        mModel().deleteFavoriteModel.vmObserver(this) {
            api {
                ToastManager.showToastText("取消收藏成功")

                when (mBinding().tabLayout.currentItemIndex) {
                    0 -> {
                        selectedBox?.is_favorite = false
                        selectedBox?.let {
                            // A count of 0 gives -1, which takeIf rejects, so it becomes 0; a null
                            // count also becomes 0.
                            selectedBox?.favorite = it.favorite?.minus(1)?.takeIf { count -> count >= 0 } ?: 0
                        }

                        yifanAdapter.notifyItemChanged(selectedBox?.position ?: 0)
                    }

                    2 -> {
                        selectedProduct?.is_favorite = false
                        selectedProduct?.let {
                            selectedProduct?.favorite = (it.favorite - 1).takeIf { count -> count >= 0 } ?: 0L
                        }

                        bradeLiaAdapter.notifyItemChanged(selectedProduct?.position ?: 0)
                    }
                }
            }
        }

        // Matches response machines to boxes by id and copies is_favorite and favorite onto the
        // box. Only then are boxes paged into yifanAdapter, so the yifan list waits for this
        // second response.
        mModel().feedExtraModel.vmObserver(this) {
            api { response ->
                boxes.map { box ->
                    response?.machines?.filter { box.id == it.id }?.map {
                        box.is_favorite = it.is_favorite
                        box.favorite = it.favorite
                    }
                }

                // isFirstPage decides between replacing the list and appending the new page.
                pageInfo.isLastNext(boxes, {
                    if (!pageInfo.isFirstPage) yifanAdapter.addAll(boxes)
                    else yifanAdapter.submitList(boxes)
                    mBinding().emptyView.root.hide()
                }, {
                    if (pageInfo.isFirstPage) {
                        yifanAdapter.submitList(arrayListOf())
                        if (!mBinding().oqiSearchHotHistory.isVisible()) mBinding().emptyView.root.show()
                    }
                    mBinding().refreshView.finishLoadMoreWithNoMoreData()
                })

            }

            complete {
                dismissProgress()
                mBinding().refreshView.finishLoadMore()
                mBinding().refreshView.finishRefresh()
            }
        }

        // Matches extra entries to products by product_id, copies the favorite fields, then pages
        // bradeLiaProducts into bradeLiaAdapter like the yifan flow.
        mModel().getBradeLiaExtraMode.vmObserver(this) {
            api { response ->
                bradeLiaProducts.map { bradeLiaProduct ->
                    response?.extra?.filter { bradeLiaProduct.product_id == (it.product_id) }?.map {
                        bradeLiaProduct.is_favorite = it.is_favorite
                        bradeLiaProduct.favorite = it.favorite
                    }
                }

                pageInfo.isLastNext(bradeLiaProducts, {
                    if (!pageInfo.isFirstPage) bradeLiaAdapter.addAll(bradeLiaProducts)
                    else bradeLiaAdapter.submitList(bradeLiaProducts)
                    mBinding().emptyView.root.hide()
                }, {
                    if (pageInfo.isFirstPage) {
                        bradeLiaAdapter.submitList(arrayListOf())
                        if (!mBinding().oqiSearchHotHistory.isVisible()) {
                            mBinding().emptyView.root.show()
                        }
                    }
                    mBinding().refreshView.finishLoadMoreWithNoMoreData()
                })
            }
        }

        // Favorite responses for bradeLia products tapped through tvCollectCount; they patch
        // selectedProduct whatever tab is showing.
        mModel().likeBradeLiaMode.vmObserver(this) {
            api {
                ToastManager.showToastMessage("收藏成功")

                selectedProduct?.is_favorite = true
                selectedProduct?.let {
                    selectedProduct?.favorite = it.favorite + 1
                }
                bradeLiaAdapter.notifyItemChanged(selectedProduct?.position ?: 0)
            }
        }

        mModel().deleteBradeLiaMode.vmObserver(this) {
            api {
                ToastManager.showToastMessage("取消收藏成功")

                selectedProduct?.is_favorite = false
                selectedProduct?.let {
                    // Same floor as above: a count of 0 stays 0 rather than going negative.
                    selectedProduct?.favorite = (it.favorite - 1).takeIf { count -> count >= 0 } ?: 0L
                }
                bradeLiaAdapter.notifyItemChanged(selectedProduct?.position ?: 0)
            }
        }

        // 收到刷新事件后从第一页重新加载搜索结果
        LiveEventBus.get<Any>("refreshSearchData").observe(this@SearchActivity) {
            pageInfo.reset()
            loadData()
        }

    }

    /**
     * Returns the constructor value, which defaults to R.layout.activity_search.
     */
    override fun getLayoutId(): Int = layoutId

    /**
     * onSearch rewinds paging, swaps the hot/history panel for the result list, stores the keyword
     * and loads page one before recording history. onClear empties all four adapters so no other
     * tab shows old results.
     */
    override fun initToolBar() {
        setToolbarTitle(
            searchMode = true,
            onSearch = {
                pageInfo.reset()
                mBinding().refreshView.resetNoMoreData()
                mBinding().oqiSearchHotHistory.hide()
                mBinding().refreshView.show()

                keyword = it

                loadData()

                performSearch(it)
            },
            onClear = {
                yifanAdapter.submitList(arrayListOf())
                bradeLiaAdapter.submitList(arrayListOf())
                allocationAdapter.submitList(arrayListOf())
                swapAdapter.submitList(arrayListOf())

                mBinding().oqiSearchHotHistory.show()
                mBinding().emptyView.root.hide()
                mBinding().refreshView.hide()
            },
            onTextEmpty = {
                keyword = ""

                hideKeyboardDelayed()

                mModel().getHistory()
            },
            onNavClick = {
                getEtSearchView()?.let {
                    // A non-empty field makes the nav button clear the query and stay on the
                    // screen. An empty field, or no search view at all, closes the activity.
                    if (it.text.length > 0) {
                        cleanContent()
                        keyword = ""

                        hideKeyboardDelayed()

                        mModel().getHistory()
                    } else finish()
                } ?: kotlin.run { finish() }
            }
        )
    }

    /**
     * initSearchTabs must run before initRefreshLayout is relied on, because it builds the tabs,
     * attaches the adapter and starts the first search.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mModel().getHistory()
        mModel().homeConfig()
        initSearchTabs()
        initRefreshLayout()
        withBind(mBinding) {
            refreshView.setEnableLoadMore(true)
        }

        // Choosing a hot or history keyword fills the field, records it and loads page one of the
        // current tab.
        mBinding().oqiSearchHotHistory.setMSelectListener(object : OqiSearchHotHistoryView.SearchSelectListener {
            override fun onItemSelected(s: String?) {
                mBinding().oqiSearchHotHistory.hide()
                mBinding().refreshView.show()

                setSearchText(s ?: "")

                performSearch(s)
                pageInfo.reset()

                loadData()
            }

            override fun onClearAll() {
                mModel().clearHistory()
            }
        })

        // 6dp transparent spacing between items; the horizontal divider is off.
        mBinding().rvData.addItemDecoration(
            SpaceItemDecoration.Builder(this)
                .setDividerSize(SizeUtils.dp2px(6f))
                .setColor(Color.TRANSPARENT)
                .setHorizontalDividerEnabled(false)
                .setCenterLastItem(false)
                .build()
        )

        mBinding().emptyView.ivEmptyBg.setImageResource(R.mipmap.oqs_icon_empty)
        mBinding().emptyView.tvEmptyTxt.text = "这里什么都没有啊T T"

        // Despite its name, the call focuses the search field and opens the keyboard after a
        // delay, so the screen opens ready for typing.
        hideKeyboardDelayed()
    }

    override fun onClick() {
        super.onClick()

        // Yifan rows open the detail route with the box id as alroFenId.
        yifanAdapter.setOnItemClickListener { adapter, _, position ->
            TheRouter.build("oqcgs://activity/mine/o_qi")
                .withLong("alroFenId", adapter.items[position].id)
                .navigation()
        }

        allocationAdapter.setOnItemClickListener { adapter, _, position ->
            val obj = adapter.getItem(position)

            // resource_type chooses the route. For types 1 and 2, IPid is the first resource's id;
            // for type 3 it is allocation_id. Any other type opens nothing.
            val routePath = when(obj?.resource_type) {
                1 -> "oqcgs://activity/purchase/index"
                2 -> "oqcgs://activity/cgj"
                3 -> "oqcgs://activity/goodsList"
                else -> null
            }

            routePath?.let {
                (if (obj?.resource_type == 1 || obj?.resource_type == 2) {
                    TheRouter.build(routePath).withString("IPid", obj?.resource?.firstOrNull()?.id.toString())
                } else {
                    TheRouter.build(routePath).withString("IPid", obj?.allocation_id.toString())
                }).navigation()
            }
        }

        // Builds the buy request from the row's source_id, source_type and product_id and passes
        // it as an object extra.
        bradeLiaAdapter.setOnItemClickListener { adapter, _, position ->
            val ent =  adapter.items[position]
            val requestData = BradeLiaBuyRequest(ent.source_id, ent.source_type, ent.product_id)
            TheRouter.build("oqcgs://activity/bradeLia").withObject("bradeLiaData", requestData).navigation()
        }

        // The favorite toggle is debounced, and logged-out users go to the login guide. The tapped
        // box and its position are kept so the response observer can update that row.
        yifanAdapter.addOnDebouncedChildClick(R.id.like_layout) { adapter, _, position ->
            // 点击收藏
            if (UserSession.isLoggedIn()) {
                selectedBox = adapter.getItem(position)

                selectedBox?.position = position

                // The current flag chooses the request: a favorited box is removed, otherwise it
                // is added.
                if (selectedBox?.is_favorite == true) {
                    mModel().deleteYiFanFavorite(selectedBox?.id ?: 0)
                } else {
                    mModel().addYiFanFavorite(selectedBox?.id ?: 0)
                }
            } else {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
            }
        }

        // Same toggle for bradeLia products, keyed by product_id, source_type and source_id.
        bradeLiaAdapter.addOnDebouncedChildClick(R.id.tvCollectCount) { adapter, _, position ->
            // 点击收藏
            if (UserSession.isLoggedIn()) {
                selectedProduct = adapter.getItem(position)

                selectedProduct?.position = position

                selectedProduct?.let {
                    val request = BradeLiaBuyRequest(
                        productId = it.product_id,
                        sourceType = it.source_type,
                        sourceId = it.source_id
                    )

                    if (it.is_favorite) mModel().deleteBradeLia(request)
                    else mModel().likeBradeLia(request)
                }
            } else {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
            }
        }
    }

    /**
     * The lifecycle overrides wrap each super call in performance-tracing begin/end calls and
     * otherwise keep the base behaviour.
     */
    public override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(SearchActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, SearchActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SearchActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(SearchActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SearchActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    /**
     * Stop is only reported to the state monitor before super; no end call follows.
     */
    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SearchActivity::class.java.name)
        super.onStop()
    }

    /**
     * Requests the current pageInfo.page for the selected type. On the first page it also resets
     * the no-more-data footer, so a new search can load more again after an earlier one ended.
     */
    fun loadData() {
        when(searchType) {
            0 -> mModel().getSearchYifanData(keyword.trim(), pageInfo.page)
            1 -> mModel().searchAllocation(keyword.trim(), pageInfo.page)
            2 -> mModel().bradeLiaSearch(keyword.trim(), pageInfo.page)
            3 -> mModel().swapSearch(keyword.trim(), pageInfo.page)
        }

        if (pageInfo.isFirstPage) mBinding().refreshView.resetNoMoreData()
    }

    /**
     * Each tab change rewinds paging, maps the tab index to searchType, then sets the layout
     * manager and adapter for that type and requests its first page: a single column for yifan, 2
     * columns for allocations, 3 for the rest.
     */
    fun initTabLayout() {
        mBinding().tabLayout.observeIndexChange { tabView, index, selectedState, select ->
            pageInfo.reset()
            mBinding().refreshView.resetNoMoreData()

            // 未显示欧气赏标签时，标签下标比搜索类型小1
            searchType = if (!ChannelHelper.isXiaomiChannel()) {
                index
            } else {
                if (UserSession.userLevel >= 3) {
                    index
                } else {
                    index + 1
                }
            }

            when(searchType) {
                0 -> {
                    mBinding().rvData.run {
                        layoutManager = LinearLayoutManager(this@SearchActivity)
                        adapter = yifanAdapter
                    }

                    mModel().getSearchYifanData(keyword.trim(), pageInfo.page)
                }

                1 -> {
                    mBinding().rvData.run {
                        layoutManager = GridLayoutManager(this@SearchActivity, 2)
                        adapter = allocationAdapter
                    }

                    mModel().searchAllocation(keyword.trim(), pageInfo.page)
                }

                2 -> {
                    mBinding().rvData.run {
                        layoutManager = GridLayoutManager(this@SearchActivity, 3)
                        adapter = bradeLiaAdapter
                    }

                    mModel().bradeLiaSearch(keyword.trim(), pageInfo.page)
                }
                3 -> {
                    mBinding().rvData.run {
                        layoutManager = GridLayoutManager(this@SearchActivity, 3)
                        adapter = swapAdapter
                    }

                    mModel().swapSearch(keyword.trim(), pageInfo.page)
                }
            }
        }
    }

    /**
     * Showing the hot/history panel always hides the empty view, so the two never appear together;
     * hiding it leaves the empty view as it was.
     */
    fun updateHotHistoryVisibility(isShow: Boolean) {
        mBinding().oqiSearchHotHistory.setVisibleOrGone(isShow)

        if (isShow) mBinding().emptyView.root.hide()
    }

    /**
     * Launched in lifecycleScope, so the 500 ms wait is cancelled if the activity is destroyed;
     * nothing happens if there is no search view.
     */
    fun hideKeyboardDelayed() {
        lifecycleScope.launch {
            delay(500)
            getEtSearchView()?.let {
                DeviceUtils.instance.focusAndShowKeyboard(it)
            }
        }
    }

    /**
     * Stores the keyword and, for a non-empty query, adds it to history and hides the hot/history
     * panel. It does not load results; callers call loadData themselves.
     */
    private fun performSearch(query: String?) {
        keyword = query ?: ""

        val isSearchForBlank = query?.isEmpty() ?: false

        if (!isSearchForBlank) {
            mModel?.addHistory(query)

            updateHotHistoryVisibility(isSearchForBlank)
        }

        dismissProgress()
    }

    fun initSearchTabs() {
        // Pressing enter in the field only records the trimmed text through performSearch.
        getEtSearchView()?.setOnEnterCallback {
            performSearch(getEtSearchView()?.getTrimmedText())
        }

        // The first title is added on every other channel, and on this channel only at user level
        // 3 or above, which is the case the index offset elsewhere depends on.
        if (!ChannelHelper.isXiaomiChannel())
            tabTitles.add("欧气赏")

        // 等级不低于3才显示欧气赏
        if (ChannelHelper.isXiaomiChannel()) {
            if (UserSession.userLevel >= 3) {
                tabTitles.add("欧气赏")
            }
        }

        tabTitles.add("入谷")

        // The two last tabs are added together or not at all, so search types 2 and 3 have tabs
        // only when FormValidator.isBradeLiaEnabled() is true.
        if (FormValidator.isBradeLiaEnabled()) {
            tabTitles.add("寄售")

            tabTitles.add("交换")
        }

        refreshTabs()

        // Turns searchType back into a tab index, the inverse of the listener's mapping: the
        // default 1 selects index 1, or index 0 when the first title was left out.
        mBinding().tabLayout.setCurrentItem(
            if (!ChannelHelper.isXiaomiChannel()) {
                searchType
            } else {
                if (UserSession.userLevel >= 3) {
                    searchType
                } else {
                    searchType - 1
                }
            }
        )
    }

    /**
     * Rebuilds every tab view from tabTitles, then registers the index listener, so the listener
     * exists before initSearchTabs sets the current item.
     */
    fun refreshTabs() {
        mBinding().tabLayout.removeAllViews()

        tabTitles.forEach { tabLayout ->
            mBinding().tabLayout.addView(TextView(this).apply {
                textSize = 14f

                gravity = Gravity.CENTER

                text = tabLayout
            })
        }

        initTabLayout()
    }

    /**
     * Pull-to-refresh rewinds to page one. Load-more calls loadData with pageInfo.page as it
     * stands and does not advance it here.
     */
    private fun initRefreshLayout() {
        mBinding().refreshView.run {
            setOnRefreshListener {
                pageInfo.reset()

                loadData()
            }
            setOnLoadMoreListener {
                loadData()
            }
        }
    }
}
