/*
 * Shows a paged list of boxes, filtered by a row of first-level tag tabs, an optional second-level
 * nav, and sort and filter choices, with a banner above it. initData asks the view model for the
 * list, and on the first page also for tags, banner and config. Each list result is cached in
 * response, then its box ids go to a second request for favorite data. When that returns, the
 * boxes are shown, appended or updated in place. The filter fields (tag, secondTagTitle,
 * sortValue, sortBean, extraParams) feed buildParams, while needReload and fromRefresh choose
 * which branch runs. initView must build helper before the first initData.
 */
package com.pririnix.cgs.ui.oqs.fragment

import app.ui.dp
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import app.user.UserSession
import app.alrofen.RecommendAdapter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentOuqiCommonBinding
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
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import app.util.ImageLoader
import app.util.Logger2
import app.util.ToastManager
import app.util.clickNoRepeat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.MtaReporter
import app.ui.ActivityUtils
import app.ui.DensityUtils
import app.ui.hide
import app.ui.setInvisible
import app.ui.show
import java.util.concurrent.CopyOnWriteArrayList
import com.therouter.TheRouter

/**
 * The layout id can be swapped through layoutRes. The filter and sort callbacks reach this
 * fragment because initView registers it on rslSortLayout.
 */
class OqsCommonFragment(@LayoutRes private val layoutRes: Int = R.layout.fragment_ouqi_common) : BaseVmFragment<AlroFenViewModel, FragmentOuqiCommonBinding>(),
    FilterSortLayout.FilterListener {

    /**
     * index must point to the same tag in tagTabs and tabLayout, since both are cut at it. The log
     * reads tagTabs[index] before the list entry is removed, so it has to run first.
     */
    private fun removeTab(index: Int) {
        Log.e(getTAG(), "查找后台删除的下标: ${tagTabs[index].title}-$currentTabIndex")
        mBinding().tabLayout.removeViewAt(index)
        Log.e(getTAG(), "delTab: ")
        mBinding().tabLayout.setCurrentItem(currentTabIndex)
        mBinding().tabLayout.updateTabLayout()
        tagTabs.removeAt(index)
    }

    /**
     * Read only in initView, so it takes effect only if set before the view is created.
     */
    var showSecondNav = false

    /**
     * Starts from the "secondTag" argument and is later replaced by updateSecondNav with the data
     * of the selected first-level tag.
     */
    var secondTags: List<OuQiTag>? = null

    private fun collapseSort() {
        mBinding().sortLayout.setExpanded(false)
    }

    /**
     * Built in initView. initData, syncTabs and several observers set trailingLoadState on it, so
     * none of them may run before initView.
     */
    private lateinit var helper: QuickAdapterHelper

    override fun getLayoutId() = layoutRes

    /**
     * Holds the "sTag" argument. buildParams puts it last, so it wins over any key set earlier.
     */
    private val extraParams = HashMap<String, String>()

    private val pageInfo = PageInfo()

    private val adapter = RecommendAdapter()

    /**
     * Stays -1 until a box or its favorite button is clicked. It names the row to redraw after a
     * favorite change.
     */
    private var clickedPosition: Int = -1

    /**
     * Keys are added in a fixed order, and a later put replaces an earlier one. Example:
     * secondTagTitle "A" with argument stag "B" gives sTag=B, because extraParams goes in after
     * it. The tag key is left out when tag is null, empty or "全部", so that tab loads without a tag
     * filter.
     */
    private fun buildParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        sortValue?.let { params["sort"] = it.toString() }  // 排序
        secondTagTitle?.let { params["sTag"] = it }  // 二级标签
        if (tag != "全部" && tag != null && !tag.isNullOrEmpty()) {
            params["tag"] = tag!! // 一级标签
        }

        sortBean.mParams?.let {
            params.putAll(it)
        }
        params.putAll(extraParams)
        Logger2.debug("yifan_params", "params map= $params")

        return params
    }

    /**
     * Passed as titleKey in the FilterConfig given to rslSortLayout.
     */
    private val filterTag = "OqsCommonFragment"
    /**
     * Its mParams are replaced by onParamsChanged and merged into every request by buildParams.
     */
    private var sortBean = SortBean()

    /**
     * The banner adapter starts with an empty list. Its images arrive later through setDatas in
     * the yifanConfigMode observer. The lifecycle observer is bound to the activity, not the
     * fragment.
     */
    private fun initBanner() {
        mBinding().oqsBanner.let { bannerView ->
            bannerView.setBannerRound(DensityUtils.dp2px(requireActivity(), 6f).toFloat())
            bannerView.setIndicator(RectangleIndicator(requireActivity()))
            val bannerData = ArrayList<BannerEntity>()
            val bannerAdapter = BannerImageAdapterImpl(bannerData)
            bannerAdapter.setOnBannerListener { data, _ ->
                openBannerTarget(data)
            }
            bannerView.adapter = bannerAdapter
            bannerView.addBannerLifecycleObserver(requireActivity())
        }
    }

    private fun openBannerTarget(entity: BannerEntity) {
        AppGlobals.openUri(entity.target_uri)
    }

    /**
     * Rebuilt on every tag result, with the synthetic "全部" entry (id -1) always first.
     */
    private val tagList = arrayListOf<OuQiTag>()
    /**
     * Mirrors the tab views in tabLayout order. Because it is copy-on-write, each forEachIndexed
     * walks a snapshot while delayed removals and inserts change the list.
     */
    private val tagTabs = CopyOnWriteArrayList<OuQiTag>()
    /**
     * When true, initData requests a page and then clears it. When false, initData only refreshes
     * the boxes already on screen.
     */
    private var needReload = true

    private var tag: String? = null
    private var secondTagTitle: String? = null

    /**
     * On the first call it creates one tab per tag. After that it compares tagTabs and tagList by
     * id. Tabs whose id has gone are removed after a delay. Tags without a tab are inserted at
     * their tagList index. Tabs whose title changed get the new text. currentTabIndex is moved to
     * keep the same tab selected.
     */
    private fun syncTabs() {
        if (tagTabs.size == 0) {
            mBinding().tabLayout.apply {
                tagList.forEachIndexed { index, s ->
                    val tabView = TextView(requireActivity())
                    tagTabs.add(s)
                    tabView.textSize = 14f
                    tabView.gravity = Gravity.CENTER
                    tabView.text = s.title
                    tabView.tag = s.id
                    tabView.setPadding(14.dp, 0, 14.dp, 0)
                    addView(tabView)
                }
            }
        }

        val addIndex = mutableMapOf<Int, OuQiTag>()
        val updateIndex = mutableMapOf<Int, OuQiTag>()

        tagTabs.forEachIndexed { index, ouQiTag ->
            // 查找后台是否存在删除的tab
            val findDelTag = tagList.find { it.id == ouQiTag.id }
            if (findDelTag == null) {
                // Example with selectedIndex 3: removing index 1 gives 2, removing index 3 (the
                // selected one) gives 2 and marks loading, and removing index 5 leaves 3. Any case
                // that would give less than 1 becomes 0.
                currentTabIndex = if (index == selectedIndex) {
                    helper.trailingLoadState = LoadState.Loading
                    if (selectedIndex - 1 > 0) selectedIndex - 1 else 0
                } else if (index < selectedIndex) {
                    if (selectedIndex - 1 > 0) selectedIndex - 1 else 0
                } else {
                    selectedIndex
                }
                // The removal waits 900 ms, so it runs after the insert loop below has already
                // changed tagTabs. The index is looked up again by id when the removal runs.
                lifecycleScope.launch {
                    delay(900)
                    val removeIndex = tagTabs.indexOfFirst { it.id == ouQiTag.id }
                    if (removeIndex != -1) removeTab(removeIndex)
                }
            }
        }

        // A new tag goes into tagTabs at its tagList index. The view insert below uses the same
        // index, so list and views stay in step.
        tagList.forEachIndexed { index, ouQiTag ->
            // 查找要不要新增tab
            val findTabTag = tagTabs.find { it.id == ouQiTag.id }
            if (findTabTag == null) {
                addIndex[index] = ouQiTag
                tagTabs.add(index, ouQiTag)
            } else if (ouQiTag.id == findTabTag.id && ouQiTag.title != findTabTag.title) {
                // 同步修改了title的tab
                updateIndex[index] = ouQiTag
                val findId = tagTabs.indexOfFirst { it.id == ouQiTag.id }
                Log.e(getTAG(), "查找到想同id，开始替换旧数据: $findId")
                if (findId != -1) {
                    tagTabs[findId] = ouQiTag
                }
            }
        }

        if (addIndex.isNotEmpty()) {
            // Clears the selected state on every tab before views are inserted and setCurrentItem
            // picks the tab again.
            mBinding().tabLayout.children.filter { it.isSelected }.forEach { it.isSelected = false }
            var shiftedIndex = selectedIndex
            addIndex.forEach { (index, ouQiTag) ->
                val tabLayout = mBinding().tabLayout
                val tabView = TextView(requireActivity())
                Log.e(getTAG(), "增加一个tab：$ouQiTag")
                tabView.textSize = 14f
                tabView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color333333))
                tabView.gravity = Gravity.CENTER
                tabView.text = ouQiTag.title
                tabView.tag = ouQiTag.id
                tabView.setPadding(14.dp, 0, 14.dp, 0)
                tabLayout.addView(tabView, index)
                // 新增元素在焦点选中元素的左边，重置焦点元素的下标
                currentTabIndex = if (index != 0) {
                    if (index <= shiftedIndex) shiftedIndex + 1 else shiftedIndex
                } else {
                    shiftedIndex + 1
                }
                shiftedIndex = currentTabIndex
            }
            Log.e(getTAG(), "设置当前tab：$currentTabIndex")
            mBinding().tabLayout.setCurrentItem(currentTabIndex)
        }

        // Tabs are matched by the view tag holding the id, not by position, because inserts may
        // have moved them.
        if (updateIndex.isNotEmpty()) {
            updateIndex.forEach { (index, ouQiTag) ->
                mBinding().tabLayout.children.firstOrNull { (it as TextView).tag == ouQiTag.id }?.apply {
                    (this as TextView).text = ouQiTag.title
                }
            }
        }
    }

    /**
     * The last list page or resume result. The extra-data observer merges favorite fields into
     * these boxes before they are shown.
     */
    private var response: YiFanResponse? = null

    /**
     * Registers the view-model observers and the refreshFavorite event. Each list request flows
     * through getOuQiListModel, then getYiFanBoxExtraMode, which draws the rows.
     */
    override fun createObserver() {
        mModel().getBannerModel.vmObserver(this) {
            onSuccess {
                // Rebuilt in full so that syncTabs compares against the complete latest server
                // list.
                tagList.clear()
                tagList.add(OuQiTag(-1, "全部"))
                it?.tags?.forEach { item -> tagList.add(item) }

                syncTabs()
                // The second-level nav is only rebuilt on a first-page load, not when more pages
                // are appended.
                if (pageInfo.isFirstPage) {
                    // selectedIndex is kept within tagList, because the server list may have
                    // shrunk.
                    val selectedTag = tagList[selectedIndex.coerceAtMost(tagList.size - 1)]
                    updateSecondNav(selectedTag.data)
                }

            }
            onEnd {
                dismissProgress()
            }
        }


        mModel().yifanConfigMode.vmObserver(this) {
            onSuccess {
                mBinding().oqsBanner.apply {
                    // The banner is shown only while the first tab ("全部") or no tab is current,
                    // and hidden when the banner list is empty.
                    visibility = if (mBinding().tabLayout.currentItemIndex <= 0) {
                        if (it?.banners?.isEmpty() == true) {
                            View.GONE
                        } else {
                            setDatas(it?.banners)
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                }
            }

        }


        mModel().getOuQiListModel.vmObserver(this) {
            onSuccess {

                // An empty page on the first load clears the list and shows the empty view. On any
                // page it marks the end. A null boxes list falls to the else branch with no ids,
                // so no extra request is sent.
                if (it?.boxes?.isEmpty() == true) {
                    if (pageInfo.isFirstPage) {
                        adapter.submitList(ArrayList())  // 清空列表数据
                        mBinding().recyclerView.setInvisible()
                        mBinding().emptyView.show()
                    }
                    helper.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    // Stored but not shown yet. The rows only reach the adapter once the
                    // extra-data request answers.
                    response = it
                    val boxIds = it?.boxes?.map { box -> box.id }?.toCollection(ArrayList()) ?: ArrayList()
                    if (boxIds.isNotEmpty()) {
                        mBinding().recyclerView.show()
                        mBinding().emptyView.hide()
                        mModel().getYiFanBoxExtra(boxIds)  // 获取盒蛋额外的数据
                    }
                }
            }
            onEnd {
                mBinding().swipeRefreshLayout.let { srl ->
                    srl.finishLoadMore()
                    srl.finishRefresh()
                }
            }
        }

        // Copies is_favorite and favorite into the cached response boxes, matched by id. Then it
        // either updates visible rows in place (after a resume) or pages the list.
        mModel().getYiFanBoxExtraMode.vmObserver(this) {
            onSuccess {
                it?.boxes?.forEach {
                    response?.boxes?.find { t -> t.id == it.id }?.also { box ->
                        box.isFavorite = it.is_favorite
                        box.favorite = it.favorite
                    }
                }
                // Set true only by a successful resume. Every list-loading path sets it false
                // first.
                if (fromRefresh) {
                    // 刷新走这个
                    updateBoxes(response?.boxes)
                } else {
                    helper.trailingLoadState = LoadState.NotLoading(false)
                    // pageInfo.initData gets the boxes and two callbacks. The first receives
                    // whether this is the first page: it replaces the list and checks whether
                    // load-more should be disabled, or else appends. The second marks the trailing
                    // state as ended.
                    pageInfo.initData(response?.boxes,
                        { isFirstPage ->
                            if (isFirstPage) {
                                val data = response?.boxes ?: arrayListOf()
                                adapter.submitList(data)
                                helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                            } else {
                                if (response?.boxes != null) {
                                    response?.boxes?.also { adapter.addAll(it) }
                                } else {
                                    helper.trailingLoadState = LoadState.NotLoading(true)
                                }
                            }
                        },
                        { helper.trailingLoadState = LoadState.NotLoading(true) })
                }
            }
            onEnd {
                mBinding().swipeRefreshLayout.let { srl ->
                    srl.finishLoadMore()
                    srl.finishRefresh()
                }
                dismissProgress()
            }
        }

        // Re-fetches the boxes visible on screen. It sets fromRefresh so that the extra-data
        // result updates rows through updateBoxes instead of replacing the list.
        mModel().resumeBoxsMode.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess {
                response = it
                ToastManager.showToastText(getString(R.string.refresh_success))
                // Broadcasts on the "refreshButton" channel after each successful resume.
                LiveEventBus.get<Boolean>("refreshButton").post(true)
                this@OqsCommonFragment.fromRefresh = true
                val boxIds = arrayListOf<Long>().apply {
                    it?.boxes?.onEach { item ->
                        add(item.id)
                    }
                }
                if (boxIds.size > 0) {
                    mModel().getYiFanBoxExtra(boxIds)
                }

            }
            onEnd {
                mBinding().refreshButton.stopLoading()
                mBinding().swipeRefreshLayout.let { srl ->
                    srl.finishLoadMore()
                    srl.finishRefresh()
                }
                dismissProgress()
            }
        }

        // 收藏
        mModel().addFavoriteModel.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess {
                currentBox?.isFavorite = true
                currentBox?.favorite?.let {
                    currentBox?.favorite = it + 1
                }
                adapter.notifyItemChanged(clickedPosition)
                ToastManager.showToastText(getString(R.string.collection_success))
            }
            onEnd {
                dismissProgress()
            }
        }

        // 取消收藏
        mModel().deleteFavoriteModel.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess {
                currentBox?.isFavorite = false
                // Lowers the count but never below zero. Example: favorite 0 gives -1, which fails
                // takeIf, so it is set to 0. A null count also ends at 0.
                currentBox?.favorite?.minus(1)?.takeIf { it >= 0 }?.let {
                    currentBox?.favorite = it
                } ?: run {
                    currentBox?.favorite = 0
                }
                adapter.notifyItemChanged(clickedPosition)
                ToastManager.showToastText(getString(R.string.cancel_collection_success))
            }
            onEnd {
                dismissProgress()
            }
        }

        // Lets another screen change the favorite state of the last clicked box. The posted value
        // must be non-null, because of the it!! call.
        LiveEventBus.get<Boolean>("refreshFavorite").observe(this, Observer {
            onRefreshFavorite(it!!)
        })
    }

    /**
     * Same count rules as the favorite observers above, applied to currentBox and redrawn at
     * clickedPosition.
     */
    private fun onRefreshFavorite(it: Boolean) {
        if (it) {
            currentBox?.isFavorite = true
            currentBox?.favorite?.let {
                currentBox?.favorite = it + 1
            }
        } else {
            currentBox?.isFavorite = false
            currentBox?.favorite?.minus(1)?.takeIf { it >= 0 }?.let {
                currentBox?.favorite = it
            } ?: run {
                currentBox?.favorite = 0
            }
        }
        adapter.notifyItemChanged(clickedPosition)
    }

    /**
     * Index of the tab the user chose. It is changed only by the tab change listener and read by
     * syncTabs to keep the selection.
     */
    private var selectedIndex = 0

    /**
     * When a reload is pending it requests the page held by pageInfo. On the first page it also
     * requests tags, banner and config. Otherwise it refreshes the visible boxes, which is what
     * onResume gets after the first load.
     */
    fun initData() {
        if (needReload) {
            if (pageInfo.isFirstPage) {
                helper.trailingLoadState = LoadState.Loading
                mModel().getBanner()
                mModel().yifanConfig()
            }
            mModel().getOuQiList(pageInfo.page, buildParams())  // 一番赏列表
            needReload = false
        } else {
            refreshList()
        }
    }

    /**
     * Tells the extra-data observer whether the cached boxes come from a resume (true) or a list
     * page (false).
     */
    private var fromRefresh = false

    /**
     * Arguments are read before the first initData so that buildParams already sees tag and sTag.
     * helper is built before initBanner and initData, which both depend on it.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        mBinding().rslSortLayout.setFilter(
            SortFilterType.TYPE_OUQI,
            FilterConfig(
                titleKey = filterTag
            ),
            this)

        // 首页传递的标签
        tag = arguments?.getString("tag")
        // 二级标签
        arguments?.getString("stag")?.let {
            if (!it.isNullOrBlank()) {  // 若存在二级标签
                extraParams["sTag"] = it
            }
        }
        // 二级标签可用标签list
        arguments?.getSerializable("secondTag")?.let { second ->
            secondTags = second as List<OuQiTag>
        }

        if (showSecondNav) {
            mBinding().secondNavLayout.visibility = View.VISIBLE
        } else {
            mBinding().secondNavLayout.visibility = View.GONE
        }

        helper = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            // Load-more is refused while a swipe refresh is running, so two first-page and
            // next-page requests do not overlap.
            override fun isAllowLoading(): Boolean = !mBinding().swipeRefreshLayout.isRefreshing()
            // Sets needReload so initData fetches the next page rather than resuming.
            override fun onLoad() {
                fromRefresh = false
                needReload = true
                initData()
            }

            // Resets paging, so a failed load retries from the first page.
            override fun onFailRetry() {
                needReload = true
                pageInfo.reset()
                initData()
            }
        }).build()

        // Starts the next-page load when 5 rows remain.
        helper.trailingLoadStateAdapter?.preloadSize = 5

        initBanner()
        // 初始刷新触发一次
        pageInfo.reset()
        needReload = true
        initData()

        mBinding().secondNavLayout.apply {
            setData(secondTags)
            mSecondNavTabClick = object : OnOuQiTagSelectedListener {
                // Picking a second-level tag scrolls to the top, opens the sort bar and reloads
                // the first page with that tag as sTag.
                override fun onTagSelected(tag: OuQiTag?) {
                    mBinding().recyclerView.smoothScrollToPosition(0)
                    mBinding().sortLayout.setExpanded(true)
                    secondTagTitle = tag?.title
                    MtaReporter.get().trackSecondTag(this@apply.context, tag?.title ?: "二级标签")
                    this@OqsCommonFragment.fromRefresh = false
                    needReload = true
                    pageInfo.reset()
                    initData()
                }
            }
        }

        mBinding().swipeRefreshLayout.let { srl ->
            srl.setEnableLoadMore(false)
            srl.setOnRefreshListener { onRefresh() }
        }

        mBinding().recyclerView.let { rv ->
            rv.setHasFixedSize(true)
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = helper.adapter
        }
        adapter.isStateViewEnable = false

        mBinding().oqsBanner.setOnBannerListener { data, position ->
            onBannerItemClick(data, position)
        }
    }

    /**
     * Does nothing while the tab indicator index is -1. Otherwise it collects ids of the boxes on
     * screen and asks for them again. The refresh button spins until resumeBoxsMode ends, or stops
     * at once if there are no ids.
     */
    fun refreshList() {
        val isTab = mBinding?.tabLayout?.tabIndicator?.currentIndex == -1
        if (isTab) return
        val ids = mBinding?.recyclerView?.let { adapter.collectResumeIds(it) }
        if (!ids.isNullOrEmpty()) {
            mBinding().refreshButton.startLoading()
            mModel().resumeBoxs(ids)
        } else {
            mBinding().refreshButton.stopLoading()
        }
    }

    /**
     * Pull-to-refresh clears the second-level tag and nav selection and reloads the first page.
     * The tab tag, the sort, and any argument sTag are kept.
     */
    private fun onRefresh() {
        helper.trailingLoadState = LoadState.Loading
        fromRefresh = false
        needReload = true
        secondTagTitle = null
        mBinding().secondNavLayout.mSelectIndex = -1
        pageInfo.reset()
        initData()
    }

    /**
     * Wires the click handlers and the tab change listener. Both are needed before the user can
     * switch tabs or toggle favorites.
     */
    override fun onClick() {
        super.onClick()
        mBinding().refreshButton.setOnClickListener {
            onRefreshButtonClick(it)
        }

        mBinding().conNotify.clickNoRepeat {
            TheRouter.build("oqcgs://activity/mine/notification").navigation()
        }

        mBinding().tvTopSearch.clickNoRepeat {
            TheRouter.build("oqcgs://activity/search").withInt("searchTab", 0).navigation()
        }

        adapter.setOnItemClickListener { ada, view, position ->
            onBoxClick(ada, view, position)
        }

        adapter.addOnItemChildClickListener(R.id.like_layout) { ada, view, i ->
            onFavoriteClick(ada, view, i)
        }

        adapter.addOnItemChildClickListener(R.id.con_see_more) { ada, view, i ->
            onSeeMoreClick(ada, view, i)
        }

        // Every change marks loading. Only a real switch away from an earlier tab (not the initial
        // -1 and not a reselect) reloads, with the new first-level tag and no second-level tag.
        mBinding().tabLayout.observeIndexChange { fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean ->
            Log.e(getTAG(), "切换tab2: $fromIndex $toIndex $reselect $fromUser")
            helper.trailingLoadState = LoadState.Loading

            if (fromIndex != -1 && !reselect) {
                showProgress()
                // 记录选中的下标数据
                selectedIndex = toIndex
                if (tagList.size > 0) {
                    mBinding().secondNavLayout.mSelectIndex = -1
                    // Choosing "全部" stores that title, which buildParams then leaves out.
                    tag = tagList[selectedIndex].title
                }
                secondTagTitle = null
                needReload = true
                fromRefresh = false
                pageInfo.reset()
                initData()
            }
        }
    }

    /**
     * Opens the target, and reports the click only when MtaTargetType.fromUri recognises the uri.
     */
    private fun onBannerItemClick(data: Any?, position: Int) {
        val entity = data as BannerEntity
        AppGlobals.openUri(entity.target_uri)

        MtaTargetType.fromUri(entity.target_uri)?.apply {
            MtaReporter.get().reportClick(requireActivity(), MtaProductType.Banner, entity.target_uri, this)
        }
    }


    private fun onRefreshButtonClick(it: View) {
        refreshList()
    }

    /**
     * The last box clicked or favorited. Favorite results and refreshFavorite events change this
     * object directly.
     */
    private var currentBox: OuQiClassifyBox? = null

    /**
     * Records the position and box before opening the detail screen, so a later refreshFavorite
     * event updates this row.
     */
    private fun onBoxClick(ada: BaseQuickAdapter<*, *>, view: View, i: Int) {
        clickedPosition = i
        val item = ada.items[i]
        if (item is OuQiClassifyBox) {
            currentBox = item
            TheRouter.build("oqcgs://activity/mine/o_qi")
                .withString("alroFenId", item.id.toString())
                .navigation()
        }
    }

    /**
     * clickedPosition is set even when the user is sent to login. The request depends on the
     * current isFavorite value. The count changes only when the favorite observers report success.
     */
    private fun onFavoriteClick(ada: BaseQuickAdapter<*, *>, view: View, i: Int) {
        clickedPosition = i
        if (!UserSession.isLoggedIn()) {
            TheRouter.build("oqcgs://activity/login_guide").navigation()
            return
        }
        val item = ada.items[i]
        if (item is OuQiClassifyBox) {
            currentBox = item
            val isFavorite = item.isFavorite
            if (isFavorite) {
                // 取消收藏
                mModel().deleteYiFanFavorite(item.id)
            } else {
                // 收藏
                mModel().addYiFanFavorite(item.id)
                MtaReporter.get().onEvent(ActivityUtils.getTopActivity(), "addFavorite")
                MtaReporter.get().onEvent(ActivityUtils.getTopActivity(), "add_favorite")
            }

            // isFavorite still holds the value from before the click, because the request has not
            // changed it yet. So this tracks only add-favorite clicks.
            if (!item.isFavorite) {
                MtaReporter.get().trackEvent("favorite_click", mapOf("yifanId" to item.id.toString()))
            }
        }
    }

    /**
     * Opens the block title's target only when it has one. Other row types are ignored.
     */
    private fun onSeeMoreClick(ada: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = ada.items[i]
        if (item is BlockTitle) {
            if (item.target_uri != null) {
                item.target_uri?.let { AppGlobals.openUri(it) }
            }
        }
    }

    /**
     * Replaces the nav data with the second-level tags of the selected first-level tag.
     */
    private fun updateSecondNav(secondTagList: List<OuQiTag>?) {
        secondTags = secondTagList
        mBinding().secondNavLayout.setData(secondTags)
    }

    /**
     * Each resume calls initData. After the first load, needReload is false, so this refreshes the
     * visible boxes.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Treats becoming visible in a pager like a resume, so the boxes are refreshed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onResume()
        }
    }

    /**
     * Replaces the filter params, then reloads from the first page behind a progress dialog the
     * user cannot cancel.
     */
    override fun onParamsChanged(params: HashMap<String, String>) {
        showProgress(cancelable = false)
        sortBean.mParams = params
        fromRefresh = false
        needReload = true
        pageInfo.reset()
        initData()
    }

    private var sortValue: Int? = null

    /**
     * Takes the first value of the sort's params as the sort number. An empty or missing map
     * yields null, so the sort key is left out.
     */
    override fun onSortItemSelected(mSort: Sort) {
        showProgress(cancelable = false)
        val sortParam = runCatching {
            mSort.params?.values?.first()
        }.getOrNull()
        sortValue = sortParam?.toInt()
        fromRefresh = false
        needReload = true
        pageInfo.reset()
        initData()
    }

    /**
     * Finds the adapter row by id and copies the new state into it, including products matched by
     * id. Then it redraws every row that is that same object. Boxes not in the list are skipped.
     */
    fun updateBoxes(boxes: List<OuQiClassifyBox>?) {
        boxes?.forEach { box ->
            val old = adapter.items.find { it is OuQiClassifyBox && it.id == box.id } as? OuQiClassifyBox
            old?.let { old ->
                old.id = box.id
                old.is_end = box.is_end
                old.amount = box.amount
                old.quantity = box.quantity
                old.isFavorite = box.isFavorite
                old.favorite = box.favorite
                old.products?.let { products ->
                    box.products?.forEach { p ->

                        products.find { it.id == p.id }?.let { old ->
                            old.amount = p.amount
                            old.quantity = p.quantity
                        }
                    }
                }
                adapter.items.forEachIndexed { index, item ->
                    if (item === old) adapter.notifyItemChanged(index)
                }

            }
        }
    }

    /**
     * Closes the sort bar when the filter panel opens, so both are never expanded together.
     */
    override fun onFilterLoading(isOpen: Boolean) {
        if (isOpen) {
            collapseSort()
        }
    }

    /**
     * The tab that syncTabs selects after inserting or removing tabs.
     */
    var currentTabIndex = 0

    /**
     * Loads each banner's image into the holder's view, which must be an ImageView.
     */
    class BannerImageAdapterImpl(data: ArrayList<BannerEntity>) : BannerImageAdapter<BannerEntity>(data) {
        override fun onBindView(holder: BannerImageHolder?, data: BannerEntity?, position: Int, size: Int) {
            ImageLoader.loadImage(holder!!.itemView as ImageView, data?.image)
        }
    }

}
