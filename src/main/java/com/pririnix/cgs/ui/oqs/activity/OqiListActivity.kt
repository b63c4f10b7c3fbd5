/*
 * Shows a paged, filterable list of OuQiClassifyBox items under a banner, a server-driven tab row
 * and a row of second-level tags. Every filter, sort, tab, tag or pull-to-refresh change resets
 * PageInfo and calls initData. On the first page initData also requests banner/tag data and
 * config; it always requests the list with buildQueryParams. A list response triggers
 * getYiFanBoxExtra for its ids. That result goes either to PageInfo.initData, which drives
 * PageLoadCallback, or, when refreshing is true after resumeVisibleBoxes, gets merged into rows
 * already shown. Favorite toggles and the "refreshFavorite" event update currentBox and rebind the
 * row at clickedPosition.
 */
package com.pririnix.cgs.ui.oqs.activity

import app.ui.dp
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.util.Logger2
import app.util.ToastManager

import com.chad.library.adapter4.QuickAdapterHelper
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityOqiListBinding
import com.pririnix.cgs.entity.BannerEntity
import com.pririnix.cgs.entity.BlockTitle
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.OuQiTag
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortBean
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.entity.YiFanResponse
import com.pririnix.cgs.ui.oqs.viewmodel.AlroFenViewModel
import com.pririnix.cgs.util.mta.MtaProductType
import com.pririnix.cgs.util.mta.MtaTargetType
import com.pririnix.cgs.widget.FilterSortLayout
import com.pririnix.cgs.widget.OnOuQiTagSelectedListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

import analytics.MtaReporter

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch




import app.util.clickNoRepeat

import app.ui.ActivityUtils
import app.ui.DensityUtils
import app.ui.hide
import app.ui.setInvisible
import app.ui.show

import app.alrofen.RecommendAdapter
import com.therouter.TheRouter

/**
 * layoutId defaults to activity_oqi_list and is returned from getLayoutId. The FilterListener
 * callbacks come from rslSortLayout, registered in initView.
 */
class OqiListActivity(private val layoutId: Int = R.layout.activity_oqi_list) : BaseVmActivity<AlroFenViewModel,ActivityOqiListBinding>(),
    FilterSortLayout.FilterListener {

    /**
     * When true, initView hides the title bar, second nav, tab row and banner, the config observer
     * keeps the banner gone, and initToolBar shows a titled toolbar.
     */
    @JvmField
    var isSubPage: Boolean = false
    @JvmField
    var toolbarTitle: String? = null

    /**
     * The box last clicked or liked; the favorite observers and the "refreshFavorite" event change
     * its state and rebind clickedPosition.
     */
    private var currentBox: OuQiClassifyBox? = null
    /**
     * Index of the tab the user chose, also used to index tags, whose entry 0 is "全部" with id -1.
     */
    private var currentTabIndex = 0
    /**
     * Tab to select after updateTabs adds or removes tabs, derived from currentTabIndex.
     */
    private var selectedTabPosition = 0

    /**
     * Added last in buildQueryParams, so its keys replace any earlier ones.
     */
    private val extraParams = HashMap<String, String>()

    private val pageInfo = PageInfo()
    internal val adapter = RecommendAdapter()
    internal var response: YiFanResponse? = null
    /**
     * Adapter position from the last item or like click; -1 until then.
     */
    private var clickedPosition = -1
    /**
     * Holds the params from onParamsChanged; only mParams is read, in buildQueryParams.
     */
    private var sortBean: SortBean? = SortBean()
    private val filterTag = "OqsCommonFragment"
    /**
     * Server tags, rebuilt on each banner response with "全部" first; after updateTabs it lines up
     * index by index with the tab row.
     */
    private val tags: MutableList<OuQiTag> = mutableListOf()
    /**
     * Mirrors the order of the tab views, so removeTabAt drops the view and the entry at the same
     * index. Being copy-on-write, loops over it see a snapshot while inserts or the delayed
     * removal change it.
     */
    private var tabTags = CopyOnWriteArrayList<OuQiTag>()
    @JvmField
    var allowCouponKind: String = ""
    @JvmField
    var couponId: String = ""
    private var secondNavTags: List<OuQiTag>? = null

    /**
     * Built in initView. initData, the observers and the page callbacks all set trailingLoadState
     * through it, so it must exist before any of them run.
     */
    lateinit var helper: QuickAdapterHelper

    /**
     * Sent as "sort"; null leaves the key out.
     */
    private var sortValue: Int? = null
    /**
     * Title of the chosen tab, sent as "tag" unless it is "全部" or empty.
     */
    @JvmField
    var tagFilter: String? = null
    /**
     * Title of the chosen second-nav tag, sent as "sTag"; cleared on tab change and pull refresh.
     */
    @JvmField
    var selectedTag: String? = null
    /**
     * Set to true only by a resume result; it tells the extra-data observer to merge into shown
     * rows instead of paging. Every user-driven reload sets it back to false.
     */
    private var refreshing = false

    private fun setSecondNavData(secondTagList: List<OuQiTag>?) {
        secondNavTags = secondTagList
        mBinding().secondNavLayout.setData(secondNavTags)
    }

    /**
     * Updates rows already in the adapter instead of replacing the list. Boxes are matched by id
     * and get their counts and favorite state copied; products matched by id get a new amount and
     * quantity. Incoming boxes with no shown match are ignored, and a null list does nothing.
     */
    fun mergeBoxes(mBoxs: List<OuQiClassifyBox>?) {
        mBoxs?.forEach { box ->
            val item = adapter.items.firstOrNull { it is OuQiClassifyBox && it.id == box.id }
            item?.let {
                val container = it as OuQiClassifyBox
                container.apply {
                    id = box.id
                    is_end = box.is_end
                    amount = box.amount
                    quantity = box.quantity
                    isFavorite = box.isFavorite
                    favorite = box.favorite
                }
                container.products?.let { oldProducts ->
                    box.products?.forEach { product ->
                        oldProducts.firstOrNull { it.id == product.id }?.let {
                            it.apply {
                                amount = product.amount
                                quantity = product.quantity
                            }
                        }
                    }
                }
                // Rebinds each position whose item equals the updated container.
                adapter.items.forEachIndexed { index, any ->
                    if (any == container) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Stores the new filter params on sortBean, then reloads from page one behind a non-cancelable
     * progress.
     */
    override fun onParamsChanged(times: HashMap<String, String>) {
        showProgress(cancelable = false)
        sortBean?.mParams = times
        refreshing = false
        pageInfo.reset()
        initData()
    }

    override fun onFilterLoading(isExpand: Boolean) {
        if (isExpand) {
            collapseSort()
        }
    }

    override fun onSortItemSelected(mSort: Sort) {
        showProgress(cancelable = false)
        // Takes the first value of the Sort's params map as an Int, e.g. {"sort": "3"} gives 3. No
        // value gives null, which drops the sort key.
        sortValue = try {
            mSort.params?.values?.firstOrNull()
        } catch (e: Throwable) {
            null
        }?.toInt()
        refreshing = false
        pageInfo.reset()
        initData()
    }

    /**
     * Initial filter params give the starting sort the same way and trigger the first load.
     */
    override fun onInitialParams(params: HashMap<String, String>?) {
        super.onInitialParams(params)
        sortValue = params?.values?.firstOrNull()?.toInt()
        pageInfo.reset()
        initData()
    }

    // Syncs the tab views with the tag list returned by the server
    private fun updateTabs() {
        val addedTabs = mutableListOf<Pair<Int, OuQiTag>>()
        val updatedTabs = mutableListOf<Pair<Int, OuQiTag>>()
        // First call only: builds one TextView per tag, with the tag id stored on it, and fills
        // tabTags in the same order, so the diff below then finds no change. The last tab gets no
        // horizontal padding.
        if (tabTags.size == 0) {
            tags?.forEachIndexed { index, tag ->
                mBinding().tabLayout.addView(TextView(this).apply {
                    tabTags.add(tag)
                    textSize = 14f
                    gravity = Gravity.CENTER
                    text = tag.title
                    this.tag = tag.id
                    val isLastTab = index == tags?.size?.minus(1)
                    if (isLastTab) {
                        setPadding(0, 0, 0, 0)
                    } else {
                        setPadding(14.dp, 0, 14.dp, 0)
                    }
                })
            }

        }
        // Tabs whose id is gone from tags were removed on the server. Removing the current tab or
        // one left of it moves the selection one left (3 gives 2, 1 gives 0); a removal to the
        // right keeps it.
        tabTags.forEachIndexed { index, tag ->
            val findTagInLocal = tags?.firstOrNull { it.id == tag.id }
            Log.e(TAG, "查找后台删除: ${findTagInLocal?.title}")
            if (findTagInLocal == null) {
                if (index == currentTabIndex) {
                    helper.trailingLoadState = LoadState.Loading
                    selectedTabPosition = if (currentTabIndex - 1 > 0) { currentTabIndex - 1 } else { 0 }
                } else if (index < currentTabIndex) {
                    selectedTabPosition = currentTabIndex
                    selectedTabPosition = if (currentTabIndex - 1 > 0) { currentTabIndex - 1 } else { 0 }
                } else {
                    selectedTabPosition = currentTabIndex
                }
                // Remove the stale tab after a short delay
                lifecycleScope.launch {
                    delay(1100L)
                    // Looks the tag up by id again, since inserts made during the delay may have
                    // shifted its index.
                    val staleIndex = tabTags.indexOfFirst { it.id == tag.id }
                    if (staleIndex != -1) removeTabAt(staleIndex)
                }
            }
        }
        // Tags missing from tabTags are inserted at their server index. A known id with a new
        // title replaces its entry and is queued for a text update.
        tags?.forEachIndexed { index, tag ->
            val findTagInServer = tabTags?.firstOrNull { it.id == tag.id }
            if (findTagInServer == null) {
                addedTabs.add(Pair(index, tag))
                tabTags.add(index, tag)
            } else {
                if (tag.id == findTagInServer.id && tag.title != findTagInServer.title) {
                    Log.e(TAG, "查找到想同id不同title数据: ${tag.title}")
                    updatedTabs.add(Pair(index, tag))
                    val updateIndex = tabTags?.indexOfFirst { it.id == tag.id }
                    Log.e(TAG, "查找到想同id，开始替换旧数据: $updateIndex")
                    if (updateIndex != null && updateIndex != -1) {
                        tabTags?.set(updateIndex, tag)
                    }
                }
            }
        }
        // Clears any selected tab, inserts each new view at its server index, and shifts the
        // selection right for an insert at or before it. With current 2, an insert at 1 gives 3
        // and an insert at 5 keeps 2; an insert at 0 always shifts.
        if (addedTabs.isNotEmpty()) {
            mBinding().tabLayout.children.filter(SelectedViewFilter.instance).forEach {
                it.isSelected = false
            }
            var shiftedIndex = currentTabIndex
            addedTabs?.forEach {
                mBinding().tabLayout.addView(TextView(this).apply {
                    Log.e(TAG, "增加一个tab：${it.second}")
                    textSize = 14f
                    setTextColor(ContextCompat.getColor(this@OqiListActivity, R.color.color333333))
                    gravity = Gravity.CENTER
                    text = it.second.title
                    tag = it.second.id
                    setPadding(14.dp, 0, 14.dp, 0)
                }, it.first)

                selectedTabPosition = if (it.first != 0) {
                    if (it.first <= shiftedIndex) { shiftedIndex + 1 } else shiftedIndex
                } else shiftedIndex + 1
                shiftedIndex = selectedTabPosition
            }
            mBinding().tabLayout.setCurrentItem(selectedTabPosition)
        }
        if (updatedTabs.isNotEmpty()) {
            Log.e(TAG, "更新一个tab")
            updatedTabs?.forEach { updated ->
                val findView = mBinding().tabLayout.children.firstOrNull { (it as TextView).tag == updated.second.id } as TextView?
                findView?.text = updated.second.title
            }
        }
    }

    /**
     * Drops the view and the tabTags entry at the same index, so both must be in the same order,
     * then reselects selectedTabPosition.
     */
    private fun removeTabAt(index: Int) {
        Log.e(TAG, "查找后台删除的下标: ${tabTags?.get(index)?.title}-${selectedTabPosition}")
        mBinding().tabLayout.removeViewAt(index)
        mBinding().tabLayout.setCurrentItem(selectedTabPosition)
        mBinding().tabLayout.updateTabLayout()
        tabTags.removeAt(index)
    }

    private fun collapseSort() {
        mBinding().sortLayout.setExpanded(false)
    }

    /**
     * Builds the list query from current state. Keys go in this order, so sortBean params can
     * replace "sort", "sTag" or "tag", and extraParams can replace anything. Coupon keys are sent
     * only when non-empty.
     */
    private fun buildQueryParams(): HashMap<String, String> = HashMap<String, String>().apply {
        sortValue?.let {
            put("sort", it.toString())
        }
        selectedTag?.let {
            put("sTag", it)
        }
        if ("全部" != tagFilter) tagFilter?.let {
            if (it.isNotEmpty()) put("tag", it)
        }
        sortBean?.mParams?.let { putAll(it) }
        if (allowCouponKind.isNotEmpty()) {
            put("allowCouponKind", allowCouponKind)
        }
        if (couponId.isNotEmpty()) {
            put("couponId", couponId)
        }
        putAll(extraParams)
        Logger2.log("yifan_params", "params map= $this")
    }

    /**
     * On the first page this also sets the trailing state to loading and asks for banner/tags and
     * config, whose observers rebuild the tabs and banner. Every page then requests the list for
     * pageInfo.page.
     */
    private fun initData() {
        if (pageInfo.isFirstPage()) {
            with(helper) {
                trailingLoadState = LoadState.Loading
                mModel().getBanner()
                mModel().yifanConfig()
            }
        }
        mModel().getOuQiList(pageInfo.page,buildQueryParams())
    }

    override fun createObserver() {
        // The banner response carries the tags. tags is rebuilt with "全部" first and the tabs are
        // synced; on the first page the second nav shows the current tab's sub tags.
        mModel().getBannerModel.vmObserver(this) {
            onSuccess {

                tags.clear()
                tags.add(OuQiTag(-1,"全部"))
                it?.tags?.forEach { tag ->
                    tags.add(tag)
                }
                updateTabs()
                if (pageInfo.isFirstPage()) {
                    setSecondNavData(tags?.get(currentTabIndex)?.data)
                }
            }
        }
        // The banner shows only on the first tab, outside a sub page, with a non-empty list. A
        // null list does not count as empty here and is passed to setDatas.
        mModel().yifanConfigMode.vmObserver(this) {
            onSuccess { bannerData ->
                mBinding().oqsBanner.visibility =
                    if (mBinding().tabLayout.currentItemIndex <= 0) {
                        if (bannerData?.banners?.isEmpty() == true) {
                            View.GONE
                        } else if (!isSubPage) {
                            mBinding().oqsBanner.setDatas(bannerData?.banners)
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        View.GONE
                    }
            }
        }
        // An empty box list ends paging; on the first page it also clears the list and shows the
        // empty view. A non-empty list is kept in response until getYiFanBoxExtra returns.
        mModel().getOuQiListModel.vmObserver(this) {
            onSuccess { res ->
                if (res?.boxes?.isEmpty() == true) {
                    if (pageInfo.isFirstPage()) {
                        adapter.submitList(ArrayList())
                        mBinding().recyclerView.setInvisible()
                        mBinding().emptyView.show()
                    }
                    helper.trailingLoadState = LoadState.NotLoading(true)
                    return@onSuccess
                }
                response = res
                val ids = res?.boxes?.map { it.id }?.toCollection(ArrayList()) ?: ArrayList()
                if (ids.isNotEmpty()) {
                    mBinding().recyclerView.show()
                    mBinding().emptyView.hide()
                    mModel().getYiFanBoxExtra(ids)
                }
            }
            // Stops the refresh layout's spinners and dismisses progress when the request
            // completes.
            onComplete {
                mBinding().swipeRefreshLayout.apply {
                    finishLoadMore()
                    finishRefresh()
                }
                dismissProgress()
            }
        }
        mModel().getYiFanBoxExtraMode.vmObserver(this) {
            // Copies favorite flags from the extra data into the held response, matched by box id,
            // before it is shown or merged.
            onSuccess { container ->
                container?.boxes?.forEach { box ->
                    response?.boxes?.firstOrNull { it.id == box.id }?.let {
                        it.isFavorite = box.is_favorite
                        it.favorite = box.favorite
                    }
                }
                // When refreshing is set by a resume, mergeBoxes updates shown rows in place.
                // Otherwise PageInfo.initData hands the boxes to PageLoadCallback to replace or
                // append.
                if (refreshing) {
                    mergeBoxes(response?.boxes)
                } else {
                    helper.trailingLoadState = LoadState.NotLoading(false)
                    pageInfo.initData(response?.boxes, PageLoadCallback(this@OqiListActivity,this@vmObserver), PageLoadFailCallback(this@OqiListActivity))
                }
            }
            onComplete {
                mBinding().swipeRefreshLayout.apply {
                    finishLoadMore()
                    finishRefresh()
                }
                dismissProgress()
            }
        }
        // Result of resumeVisibleBoxes: it becomes response, posts true on "refreshButton" and
        // sets refreshing, so the follow-up extra fetch merges instead of paging.
        mModel().resumeBoxsMode.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess {
                response = it
                LiveEventBus.get<Boolean>("refreshButton").post(true)
                refreshing = true
                val ids = ArrayList<Long>()
                it?.boxes?.forEach {
                    ids.add(it.id)
                }
                if (ids.size > 0) {
                    mModel().getYiFanBoxExtra(ids)
                }
            }
            onComplete {
                ToastManager.showToastText(getString(R.string.refresh_success))
                mBinding().refreshButton.stopRefresh()
                mBinding().swipeRefreshLayout.apply {
                    finishLoadMore()
                    finishRefresh()
                }
                dismissProgress()
            }
        }
        mModel().addFavoriteModel.vmObserver(this) {
            onStart {
                showProgress()
            }
            // After the add succeeds, marks currentBox as favorite, increments its count and
            // rebinds the clicked row.
            onSuccess {
                currentBox?.isFavorite = true
                currentBox?.favorite?.inc()?.let {
                    currentBox?.favorite = it
                }
                adapter.notifyItemChanged(clickedPosition)
                ToastManager.showToastText(getString(R.string.collection_success))
            }
            onComplete {
                dismissProgress()
            }
        }
        mModel().deleteFavoriteModel.vmObserver(this) {
            onStart {
                showProgress()
            }
            // Decrements the count but never below 0: 1 gives 0, 0 gives 0, and a null count
            // becomes 0.
            onSuccess {
                currentBox?.isFavorite = false
                currentBox?.favorite?.dec()?.takeIf { it >= 0 }?.let {
                    currentBox?.favorite = it
                }?: let {
                    currentBox?.favorite = 0
                }
                adapter.notifyItemChanged(clickedPosition)
                ToastManager.showToastText(getString(R.string.cancel_collection_success))
            }
            onComplete {
                dismissProgress()
            }
        }
        // Applies the same update when the "refreshFavorite" event arrives, without a request,
        // progress or toast.
        LiveEventBus.get<Boolean>("refreshFavorite").observe(this) { refresh ->
            if (refresh) {
                currentBox?.isFavorite = true
                currentBox?.favorite?.inc()?.let {
                    currentBox?.favorite = it
                }
            } else {
                currentBox?.isFavorite = false
                currentBox?.favorite?.dec()?.takeIf { it >= 0 }?.let {
                    currentBox?.favorite = it
                }?: let {
                    currentBox?.favorite = 0
                }
            }
            adapter.notifyItemChanged(clickedPosition)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding().rslSortLayout.setFilter(
            SortFilterType.TYPE_OUQI,
            FilterConfig(titleKey = filterTag),
            this
        )
        mBinding().recyclerView.setPadding(0, 0, 0, 0)
        // Sub pages hide the header views; the config observer also keeps the banner gone for
        // them.
        if (isSubPage) {
            mBinding().clTitle.hide()
            mBinding().secondNavLayout.hide()
            mBinding().tabLayout.hide()
            mBinding().oqsBanner.hide()
        } else {
            mBinding().clTitle.show()
            mBinding().secondNavLayout.show()
            mBinding().tabLayout.show()
            mBinding().oqsBanner.show()
        }
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // No trailing load while a pull refresh runs, so two page requests do not overlap.
                override fun isAllowLoading() = !mBinding().swipeRefreshLayout.isRefreshing()

                // Unlike every other reload, pageInfo is not reset here.
                override fun onLoad() {
                    refreshing = false
                    initData()
                }
                // Retry restarts from the first page.
                override fun onFailRetry() {
                    pageInfo.reset()
                    initData()
                }
            }).build()
        // Starts onLoad when the list is 5 items from its end.
        helper.trailingLoadStateAdapter?.preloadSize = 5
        updateBanner()
        mBinding().secondNavLayout.apply {
            setData(secondNavTags)
            setMSecondNavTabClick(object : OnOuQiTagSelectedListener {
                // Scrolls to top, expands the sort bar, filters by the tag title and reloads from
                // page one.
                override fun onTagSelected(tag: OuQiTag?) {
                    mBinding().recyclerView.smoothScrollToPosition(0)
                    mBinding().sortLayout.setExpanded(true)
                    selectedTag = tag?.title
                    tag?.title?.let {
                        MtaReporter.getInstance().reportSecondNavClick(this@apply.context, it)
                    }
                    refreshing = false
                    pageInfo.reset()
                    initData()
                }
            })
        }
        mBinding().swipeRefreshLayout.apply {
            // Paging comes from the trailing load adapter, so the refresh layout only handles pull
            // to refresh.
            setEnableLoadMore(false)
            setOnRefreshListener {
                onRefresh(it)
            }
        }
        mBinding().recyclerView.setHasFixedSize(true)
        (mBinding().recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        mBinding().recyclerView.layoutManager = LinearLayoutManager(mBinding().recyclerView.context)
        mBinding().recyclerView.adapter = helper.adapter
        adapter.isStateViewEnable = false
        // Opens the entity's target_uri and reports the click only when the uri maps to a target
        // type.
        mBinding().oqsBanner.setOnBannerListener(OnBannerListener<Any?> { o, i ->
            onBannerClick(o as BannerEntity,i)
        })
    }

    /**
     * Pull refresh also clears the second-nav selection and tag before reloading page one.
     */
    private fun onRefresh(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        Log.e(TAG, "下拉-刷新数据: ${pageInfo.page}")
        helper.trailingLoadState = LoadState.Loading
        refreshing = false
        selectedTag = null
        mBinding().secondNavLayout.setMSelectIndex(-1)
        pageInfo.reset()
        initData()
    }

    private fun onBannerClick(o: BannerEntity, i: Int) {
        AppGlobals.openUri(o.target_uri)
        MtaTargetType.fromUri(o.target_uri)?.let {
            MtaReporter.getInstance().reportBannerClick(this, MtaProductType.Banner, o.target_uri, it)
        }
    }

    /**
     * Sets up the banner once, with 6dp rounded corners, a rectangle indicator and an empty
     * adapter that later config results fill through setDatas.
     */
    private fun updateBanner() {
        mBinding().oqsBanner.apply {
            setBannerRound(DensityUtils.dp2px(this@OqiListActivity, 6f).toFloat())
            setIndicator(RectangleIndicator(this@OqiListActivity))
            setAdapter(OqiBannerAdapter(mutableListOf()).apply {
                setOnBannerListener { o, i ->
                    AppGlobals.openUri(o.target_uri)
                }
            })
            addBannerLifecycleObserver(this@OqiListActivity)
        }
    }

    override fun getLayoutId() = layoutId

    /**
     * Sub pages show a toolbar titled toolbarTitle, or a default title; the main page hides it.
     */
    override fun initToolBar() {
        if (isSubPage) {
            setToolbarTitle(true, false, title = toolbarTitle ?: "欧气赏")
        } else {
            setToolbarTitle(showToolbar = false)
        }
    }

    override fun onClick() {
        super.onClick()
        mBinding().ivBack.clickNoRepeat {
            finish()
        }
        // Manual refresh of the visible boxes, the same as onResume.
        mBinding().refreshButton.setOnClickListener {
            resumeVisibleBoxes()
        }
        mBinding().conNotify.clickNoRepeat { NotifyClickListener.instance(it) }
        mBinding().tvTopSearch.clickNoRepeat { SearchClickListener.instance(it) }

        // Saves the row and box before opening the detail screen, so a later "refreshFavorite"
        // event updates that row.
        adapter.setOnItemClickListener { adp, view, position ->
            clickedPosition = position
            if (adp.items[position] is OuQiClassifyBox) {
                with(adp.items[position] as OuQiClassifyBox) {
                    currentBox = this
                    TheRouter.build("oqcgs://activity/mine/o_qi").withString("alroFenId",this.id.toString()).navigation()
                }
            }
        }
        adapter.addOnItemChildClickListener(R.id.like_layout) { adp, view, position ->
            clickedPosition = position
            if (adp.items[position] is OuQiClassifyBox) {
                with(adp.items[position] as OuQiClassifyBox) {
                    currentBox = this
                    // Not a favorite: add and report it. Already a favorite: takeUnless yields
                    // null, so the elvis branch deletes.
                    isFavorite.takeUnless { it }?.also {
                        mModel().addYiFanFavorite(id)
                        MtaReporter.getInstance().reportPageEvent(ActivityUtils.getTopActivity(), "addFavorite")
                        MtaReporter.getInstance().reportPageEvent(ActivityUtils.getTopActivity(), "add_favorite")
                    } ?: let {
                        mModel().deleteYiFanFavorite(id)
                    }
                    // isFavorite still holds the old value here, since only the add/delete
                    // observers change it, so this event is reported only for adds.
                    if (!isFavorite) {
                        MtaReporter.getInstance().reportEvent(
                            "favorite_click",
                            mapOf("yifanId" to id.toString())
                        )
                    }
                }
            }
        }
        // Block titles that have a target_uri open it.
        adapter.addOnItemChildClickListener(R.id.con_see_more) { adp, view, position ->
            if (adp.items[position] is BlockTitle && (adp.items[position] as BlockTitle).target_uri != null) {
                (adp.items[position] as BlockTitle).target_uri?.let { AppGlobals.openUri(it) }
            }
        }
        // Every index change sets loading. A reload from page one, filtered by the new tab's
        // title, happens only for a valid position not flagged initiateChange.
        mBinding().tabLayout.observeIndexChange {
                verticalPosition,
                horizontalPosition,
                initiateChange,
                userClick,
            ->
            Log.e(TAG,"切换tab2: ${verticalPosition} ${horizontalPosition} ${initiateChange} ${userClick}")
            helper.trailingLoadState = LoadState.Loading
            if(verticalPosition != RecyclerView.NO_POSITION && !initiateChange) {
                showProgress()
                currentTabIndex = horizontalPosition
                if (tags.size > 0) {
                    mBinding().secondNavLayout.setMSelectIndex(-1)
                    tagFilter = tags?.get(currentTabIndex)?.title
                }
                selectedTag = null
                refreshing = false
                pageInfo.reset()
                initData()
            }
        }
    }

    /**
     * Each return to this screen refreshes the boxes in view.
     */
    override fun onResume() {
        super.onResume()
        resumeVisibleBoxes()
    }

    /**
     * Asks the adapter for the ids of boxes in view. If there are any, it spins the refresh button
     * and requests fresh data, which resumeBoxsMode then merges; otherwise it just stops the
     * button.
     */
    fun resumeVisibleBoxes() {
        val ids = adapter.collectResumeIds(mBinding().recyclerView)
        if (ids.isNotEmpty()) {
            mBinding().refreshButton.startRefresh()
            mModel().resumeBoxs(ids)
        } else {
            mBinding().refreshButton.stopRefresh()
        }
    }
}
