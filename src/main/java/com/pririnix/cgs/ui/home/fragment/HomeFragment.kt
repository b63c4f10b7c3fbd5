/*
 * Runs the home screen: a head area of banner and ad images, a horizontal strip of IP tags, a
 * two-column paged goods grid with sort and filter, and floating buttons. initView builds the grid
 * and its trailing load-more helper, then registers with the FilterSortLayout; once the layout
 * delivers its first params through onInitialParams, the first data load starts and the banner,
 * refresh and IP strip are set up. ViewModel results arrive in createObserver: the head response
 * fills the head views and the IP tags, and each goods page goes through PageInfo into the submit
 * and refresh callbacks. sortParams, filterParams, selectedId and pageInfo are shared state,
 * merged on every requestAllocation call. Floating buttons are keyed by icon_flag in
 * updateFloatIcon and fed by several config responses that are reloaded on every onResume.
 */
package com.pririnix.cgs.ui.home.fragment

import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.helper.ViewHelper
import app.ui.dp
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.loadState.LoadState
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentHomeBinding
import com.pririnix.cgs.entity.Allocation
import com.pririnix.cgs.entity.BannerEntity
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.GachaSecondTagsBean
import com.pririnix.cgs.entity.LocalAllocation
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.entity.YiFanHeadResponse
import com.pririnix.cgs.entity.enumtype.SearchTabType
import com.pririnix.cgs.ui.home.viewmodel.HomeViewModel
import com.pririnix.cgs.util.mta.MtaProductType
import com.pririnix.cgs.util.mta.MtaTargetType
import com.pririnix.cgs.widget.FilterSortLayout
import com.pririnix.cgs.widget.SuspendButton
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.zs.base_library.utils.rv.CenterLinearLayoutManager
import goods.GoodsListAdapter2
import analytics.MtaPage
import analytics.MtaReporter
import app.helper.NoticeUrls
import app.helper.setSpanSizeForItems
import app.util.clickNoRepeat
import app.util.ImageLoader
import app.user.UserSession
import app.ui.DensityUtils
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import java.util.ArrayList
import java.util.HashMap
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * The layout id can be passed in so the same logic can inflate another layout; by default it uses
 * fragment_home.
 */
class HomeFragment(@LayoutRes private val layoutId: Int = R.layout.fragment_home) : 
    BaseVmFragment<HomeViewModel, FragmentHomeBinding>(), FilterSortLayout.FilterListener {

    /**
     * Built in initView; initData and the allocation observers write its trailingLoadState, so
     * they must not run before initView.
     */
    private lateinit var helper: QuickAdapterHelper
    /**
     * Last head response; the click handlers read card target_uri from it and fall back to an
     * empty string before the first response or when a card is missing.
     */
    private var headResponse: YiFanHeadResponse? = null
    /**
     * Filled only while empty, so later head responses (for example on pull-to-refresh) keep the
     * current tag selection.
     */
    private var gachaTags: List<GachaSecondTagsBean> = ArrayList()
    private var bannerList: List<BannerEntity> = ArrayList()
    private val goodsAdapter = GoodsListAdapter2()
    private val pageInfo = PageInfo()
    /**
     * sortParams and filterParams are merged per request, with filter values put second so they
     * win on a shared key.
     */
    private var sortParams: HashMap<String, String> = HashMap()
    private var filterParams: HashMap<String, String> = HashMap()
    private val tag = "HomeFragment"
    /**
     * "-1" means no IP tag filter and is sent as an empty name; an empty value makes the first tag
     * show as checked.
     */
    private var selectedId: String = "-1"
    /**
     * Read only in initView, so setBottomPaddingRemoved must be called before the view is created
     * to have any effect.
     */
    private var bottomPaddingRemoved = false
    /**
     * Stays null until setupIpList runs, so centering on a tag click is skipped before that.
     */
    private var ipLayoutManager: CenterLinearLayoutManager? = null

    override fun getLayoutId(): Int = layoutId

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // The trailing adapter shows the load-more footer; preloadSize 15 asks for the next page
        // before the user reaches the last item.
        helper = QuickAdapterHelper.Builder(goodsAdapter).setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun isAllowLoading(): Boolean {
                // Blocks load-more while pull-to-refresh runs, so a page request and a full reload
                // do not overlap.
                return !mBinding().refreshView.isRefreshing()
            }

            // Asks for the page held in pageInfo with the current sort, filter and tag.
            override fun onLoad() = requestAllocation()

            override fun onFailRetry() {
                // A failed footer retry starts again from the first page and reloads the head data
                // as well.
                pageInfo.reset()
                //重新刷新全部数据
                this@HomeFragment.initData()
            }
        }).build().also { it.trailingLoadStateAdapter?.preloadSize = 15 }


        // Leaves 60dp at the bottom of the grid unless the padding was removed beforehand.
        mBinding().rvGoodsData.setPadding(0, 0, 0, if (bottomPaddingRemoved) 0 else 60.dp)
        withBind(mBinding) {

            rvGoodsData.setHasFixedSize(true)
            // The refresh layout's own load-more is off; paging goes through the trailing load
            // state adapter instead.
            refreshView.setEnableLoadMore(false)
            // Two columns, with per-item span sizes applied by setSpanSizeForItems.
            rvGoodsData.layoutManager = GridLayoutManager(requireActivity(), 2).also { it.setSpanSizeForItems(goodsAdapter) }
            rvGoodsData.adapter = helper.adapter
            //设置数据为空的默认ui
            goodsAdapter.isStateViewEnable = true
            // Shown by the adapter when the goods list is empty.
            goodsAdapter.stateView = ViewHelper.createEmptyView(rvGoodsData.context, R.mipmap.oqs_icon_empty, "这里什么都没有啊T T")
            // Pauses Glide while the grid scrolls.
            this.rvGoodsData.addOnScrollListener(GoodsScrollListener(this@HomeFragment))
        }

        //筛选 (its answer runs initData, so after helper and the list are set up)
        mBinding().fsl.setFilter(SortFilterType.TYPE_ENERGY_CGS_HOME, FilterConfig(titleKey = tag), this)
    }


    /**
     * Wires every tap handler of the screen; the head image handlers read headResponse when
     * tapped, not when wired.
     */
    override fun onClick() {
        //banner点击
        mBinding().includeBanner.homeBanner.setOnBannerListener { data, _ ->
            val link = data as BannerEntity
            // The link opens first; a click is reported only when MtaTargetType.fromUri recognises
            // the uri.
            AppGlobals.openUri(link.target_uri)
            val mtaTargetType = MtaTargetType.fromUri(link.target_uri)
            if (mtaTargetType != null) {
                MtaReporter.getInstance().reportClick(requireActivity(), MtaProductType.Banner, link.target_uri, mtaTargetType)
            }
        }

        mBinding().includeBanner.ivMiniHalfCards.clickNoRepeat {
            // Single wide card: index 0 of mini_above_cards.
            AppGlobals.openUri(headResponse?.mini_above_cards?.getOrNull(0)?.target_uri ?: "")
        }
        //半广告
        mBinding().includeBanner.ivMiniAdLeft.clickNoRepeat {
            // Left and right half cards map to index 0 and 1 of mini_new_cards.
            AppGlobals.openUri(headResponse?.mini_new_cards?.getOrNull(0)?.target_uri ?: "")
        }
        mBinding().includeBanner.ivMiniAdRight.clickNoRepeat {
            AppGlobals.openUri(headResponse?.mini_new_cards?.getOrNull(1)?.target_uri ?: "")
        }

        //广告
        mBinding().includeBanner.ivAdLeft.clickNoRepeat {
            // The grid ads map to index 0 and 1 of wod_grid_cards.
            AppGlobals.openUri(headResponse?.wod_grid_cards?.getOrNull(0)?.target_uri ?: "")
        }
        mBinding().includeBanner.ivAdRight.clickNoRepeat {
            AppGlobals.openUri(headResponse?.wod_grid_cards?.getOrNull(1)?.target_uri ?: "")
        }
        mBinding().tvTopSearch.clickNoRepeat(block = SearchClickListener)

        //打开专属活动页
        mBinding().ivSignin.clickNoRepeat(block = WebActivityClickListener)
        // The small logo gets a handler that does nothing.
        mBinding().ivSmailLogo.clickNoRepeat(block = EmptyClickListener)
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            onAllocationItemClick(adapter, view, position)
        }

        //跳转IP列表
        mBinding().llHeader.clickNoRepeat(block = MoreIpClickListener)
    }

    /**
     * Float icon configs are fetched again on every resume, so the floating buttons follow the
     * latest server state.
     */
    override fun onResume() {
        super.onResume()
        //重新加载配置接口
        loadConfigs()
    }

    /**
     * Each observer handles one ViewModel result; success paths update views and failure paths
     * mainly end refresh or progress.
     */
    override fun createObserver() {
        //banner
        mModel().getBannerModel.vmObserver(this@HomeFragment) {
            etSuccess {
                // Stored before the views are filled, so the head image taps use this response.
                this@HomeFragment.headResponse = it
                //设置数据
                if (this@HomeFragment.gachaTags.size == 0 && it != null) {
                    val ipList = it.gacha_second_tags
                    if (ipList != null) {
                        ipList.forEachIndexed { index, gachaSecondTagsBean ->
                            gachaSecondTagsBean.isCheck = when (selectedId) {
                                "" -> index == 0
                                else -> selectedId == gachaSecondTagsBean.id
                            }
                        }
                        this@HomeFragment.gachaTags = ipList
                        ipAdapter.submitList(gachaTags)
                    }
                }


                //banner
                val carouselCards = it?.carousel_cards
                // The carousel is shown only with at least one card; otherwise it is set gone.
                if (carouselCards != null && carouselCards.size > 0) {
                    mBinding().includeBanner.homeBanner.show()
                    mBinding().includeBanner.homeBanner.setDatas(it?.carousel_cards)
                } else {
                    mBinding().includeBanner.homeBanner.setVisibleOrGone(false)
                }
                //单广告
                val halfCards = it?.mini_above_cards
                if (halfCards != null && halfCards.size > 0) {
                    mBinding().includeBanner.ivMiniHalfCards.show()
                    Glide.with(requireActivity())
                        .load(it?.mini_above_cards?.getOrNull(0)?.image ?: "")
                        .into(mBinding().includeBanner.ivMiniHalfCards)
                } else {
                    mBinding().includeBanner.ivMiniHalfCards.setVisibleOrGone(false)
                }

                //多大小
                val halfAdCards = it?.mini_new_cards
                if (halfAdCards != null && halfAdCards.size > 0) {
                    mBinding().includeBanner.ivMiniAdLeft.show()
                    Glide.with(requireActivity())
                        .load(it?.mini_new_cards?.getOrNull(0)?.image ?: "")
                        .into(mBinding().includeBanner.ivMiniAdLeft)
                    // The right half card needs a second entry; with one entry only the left image
                    // shows.
                    if (it?.mini_new_cards != null && it?.mini_new_cards!!.size > 1) {
                        mBinding().includeBanner.ivMiniAdRight.show()
                        Glide.with(requireActivity())
                            .load(it?.mini_new_cards?.getOrNull(1)?.image ?: "")
                            .into(mBinding().includeBanner.ivMiniAdRight)
                    } else {
                        mBinding().includeBanner.ivMiniAdRight.setVisibleOrGone(false)
                    }
                } else {
                    mBinding().includeBanner.ivMiniAdLeft.setVisibleOrGone(false)
                    mBinding().includeBanner.ivMiniAdRight.setVisibleOrGone(false)
                }
                // Runs only when all three lists are present and empty; a null list skips this
                // block, and the branches above have already set those views gone.
                if (it?.mini_new_cards != null && it.mini_new_cards!!.isEmpty() && it.mini_above_cards != null && it.mini_above_cards!!.isEmpty() && it.carousel_cards != null && it.carousel_cards!!.isEmpty()) {
                    mBinding().includeBanner.homeBanner.hide()
                    mBinding().includeBanner.ivMiniHalfCards.hide()
                    mBinding().includeBanner.ivMiniAdLeft.hide()
                    mBinding().includeBanner.ivMiniAdRight.hide()
                }

                // Read from headResponse, which now holds this same response.
                val wodGridCards = headResponse?.wod_grid_cards
                if (wodGridCards != null && wodGridCards.isNotEmpty()) {
                    mBinding().includeBanner.ivAdLeft.show()
                    Glide.with(requireActivity())
                        .load(it?.wod_grid_cards?.getOrNull(0)?.image ?: "")
                        .into(mBinding().includeBanner.ivAdLeft)

                    // The right grid ad needs at least two entries.
                    if (headResponse?.wod_grid_cards != null && wodGridCards!!.size > 1) {
                        mBinding().includeBanner.ivAdRight.show()
                        Glide.with(requireActivity())
                            .load(headResponse?.wod_grid_cards?.getOrNull(1)?.image ?: "")
                            .into(mBinding().includeBanner.ivAdRight)
                    } else {
                        mBinding().includeBanner.ivAdRight.hide()
                    }
                } else {
                    mBinding().includeBanner.ivAdLeft.hide()
                    mBinding().includeBanner.ivAdRight.hide()
                }

                // Loads the image next to the IP strip header.
                ImageLoader.loadImage(mBinding().ivMore, it?.gacha_second_last_tag)
                //悬浮窗
                updateFloatIcon(
                    it?.float_icon?.also { it.icon_flag = "banner" }
                        ?: FloatIcon().also {
                            it.icon_flag = "banner"
                            it.isRemove = true
                        })
            }
            etFailed {
                // A failed head request still ends pull-to-refresh.
                mBinding().refreshView.finishRefresh()
            }
        }
        mModel().allocationMode.vmObserver(this@HomeFragment) {
            etSuccess {
                dismissProgress()
                mBinding().refreshView.finishRefresh()
                //设置数据请求
                helper.trailingLoadState = LoadState.NotLoading(false)
                //初始化分页数据
                pageInfo.initData(it?.machines, AllocationSubmitCallback(this@HomeFragment, it), AllocationRefreshCallback(this@HomeFragment))
            }
            // On failure both refresh and load-more indicators are stopped so the layout does not
            // stay busy.
            etFailed {
                dismissProgress()
                val refreshView = mBinding().refreshView
                refreshView.finishLoadMore()
                refreshView.finishRefresh()
            }
        }

        mModel().achieveFloat.vmObserver(this@HomeFragment) {
            etSuccess {
                // Sets the session flag true exactly when the response has no float icon.
                UserSession.setRefreshing(it?.float_icons == null)
                //悬浮窗
                updateFloatIcon(it?.float_icons?.also { it.icon_flag = "achieve" }
                    ?: FloatIcon().also {
                        it.icon_flag = "achieve"
                        it.isRemove = true
                    })
            }
        }

        //活动
        mModel().getOldHomeConfigModel.vmObserver(this@HomeFragment) {
            etSuccess {
                // Flags come from list positions, so "backFloat_0" in a new response updates the
                // button shown for the first icon of the last response.
                it?.float_icons?.forEachIndexed { index, floatIcon ->
                    floatIcon.icon_flag = "backFloat_$index"
                    updateFloatIcon(floatIcon)
                }
                // A null or empty list sends the removeAll marker, which clears every "backFloat_"
                // button.
                if (it?.float_icons.isNullOrEmpty()) {
                    //移除全部
                    updateFloatIcon(FloatIcon().also {
                        it.icon_flag = "backFloat_removeAll"
                        it.isRemove = true
                    })
                }
            }
        }

        //最初启动
        mModel().noobConfigModel.vmObserver(this@HomeFragment) {
            etSuccess {
                // A noob response without an icon clears the session's initialized flag before the
                // "noob" button is removed.
                if (it?.float_icon == null) {
                    UserSession.setInitialized(false)
                }
                //悬浮窗
                updateFloatIcon(it?.float_icon?.also { it.icon_flag = "noob" }
                    ?: FloatIcon().also {
                        it.icon_flag = "noob"
                        it.isRemove = true
                    })
            }
        }
    }

    /**
     * Full reload: footer to Loading, then labels, head data and the current goods page.
     */
    private fun initData() {
        // 显示加载中的 Loading 动画
        helper.trailingLoadState = LoadState.Loading
        // 网络请求
        mModel?.getHomeLabel()
        mModel().getBanner()
        this.requestAllocation()
    }

    /**
     * Binds each banner item as an image; assumes the holder's itemView is an ImageView.
     */
    class HomeBannerAdapter(datas: List<BannerEntity>) : BannerImageAdapter<BannerEntity>(datas) {
        override fun onBindView(holder: BannerImageHolder?, data: BannerEntity?, position: Int, size: Int) {
            ImageLoader.loadFadeImage(holder!!.itemView as ImageView, data?.image)
        }
    }

    /**
     * Example: sort {order=price} and filter {order=new, type=2} give {order=new, type=2};
     * progress shows until the allocation observer hides it.
     */
    fun requestAllocation() {
        val map = HashMap<String, String>()
        map.putAll(sortParams)
        map.putAll(filterParams)
        showProgress()
        mModel().allocation(pageInfo.page, map, name = if (selectedId == "-1") "" else selectedId)
    }

    /**
     * Given to PageInfo with one response; a first page replaces the list with a copy and may
     * disable load-more when the page does not fill the screen, later pages are appended.
     */
    private class AllocationSubmitCallback(
        private val fragment: HomeFragment,
        private val allocation: LocalAllocation?
    ) : (Boolean) -> Unit {
        override fun invoke(isFirstPage: Boolean) {
            if (isFirstPage) {
                with(fragment) {
                    goodsAdapter.submitList(allocation?.machines?.toList() ?: mutableListOf<Allocation>())
                    helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
                }
            } else {
                fragment.goodsAdapter.addAll(allocation?.machines ?: mutableListOf<Allocation>())
            }
        }
    }

    /**
     * With true the list is emptied, otherwise the refresh layout is told no more data exists;
     * both cases mark the footer as at the end.
     */
    private class AllocationRefreshCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(isRefresh: Boolean) {
            if (isRefresh) {
                fragment.goodsAdapter.submitList(mutableListOf<Allocation>())
            } else {
                fragment.mBinding().refreshView.finishLoadMoreWithNoMoreData()
            }
            fragment.helper.trailingLoadState = LoadState.NotLoading(true)
        }
    }

    /**
     * Glide requests pause during drag and fling and resume when the list goes idle.
     */
    private class GoodsScrollListener(private val fragment: HomeFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val glide = Glide.with(fragment.requireActivity())
            if (newState == RecyclerView.SCROLL_STATE_IDLE) glide.resumeRequests() else glide.pauseRequests()
        }
    }

    /**
     * A horizontal CenterLinearLayoutManager, kept in ipLayoutManager so a tapped tag can be
     * centred later.
     */
    fun setupIpList() {
        ipLayoutManager = CenterLinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mBinding().rvIpData.layoutManager = ipLayoutManager
        mBinding().rvIpData.adapter = ipAdapter
    }

    /**
     * Collapses the view bound as behavior, so the filtered list gets more room.
     */
    private fun collapseAppBar() {
        mBinding().behavior.setExpanded(false)
    }

    /**
     * Starts with bannerList, which is empty; the real cards arrive later through setDatas in the
     * head observer.
     */
    private fun setupBanner() {
        mBinding().includeBanner.homeBanner.apply {
            setBannerRound(DensityUtils.dp2px(requireActivity(), 6f).toFloat())
            setIndicator(RectangleIndicator(requireActivity()))
            setAdapter(HomeBannerAdapter(bannerList).apply {
                setOnBannerListener(OnBannerListener<BannerEntity> { data, _ -> AppGlobals.openUri(data.target_uri) })
            })
            // Ties the banner to the activity lifecycle so its autoplay follows it.
            addBannerLifecycleObserver(requireActivity())
        }
    }


    /**
     * Pull-to-refresh goes back to page one and reloads configs, head data and goods.
     */
    private fun setupRefresh() {
        mBinding().refreshView.setOnRefreshListener {
            pageInfo.reset()
            mModel().getConfigs()
            this.initData()
        }
    }

    /**
     * Matches a button by icon_flag; if several share the flag, the last one found is used.
     */
    fun updateFloatIcon(icon: FloatIcon) {
        var floatBtnIsExist: SuspendButton? = null
        for (i in 0 until mBinding().floatBtnLayout.childCount) {
            val v = mBinding().floatBtnLayout.getChildAt(i)
            // Every child of floatBtnLayout is taken to be a SuspendButton.
            val btn = v as SuspendButton
            val tag = btn.floatIcon
            if (tag?.icon_flag == icon.icon_flag) {
                floatBtnIsExist = v
            }
        }
        var isDate = true
        val startTime = icon.start_time
        val endTime = icon.end_time
        val currentTime = System.currentTimeMillis()
        // start_time and end_time are in seconds; with 100 and 200, a current time of 150000 ms
        // lies inside the window.
        if (currentTime < startTime * 1000 || currentTime > endTime * 1000) {
            isDate = false
        }
        // A zero on either bound means no time limit.
        if (startTime == 0L || endTime == 0L) {
            isDate = true
        }
        // A new button is added only when the icon is in its time window, has no button yet and is
        // not a removal marker.
        if (isDate && floatBtnIsExist == null && !icon.isRemove) {
            val mFloatButton = SuspendButton(requireContext())
            mFloatButton.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mBinding().floatBtnLayout.addView(mFloatButton)
            mFloatButton.setData(icon)
            mBinding().floatBtnLayout.requestLayout()
        }
        if (floatBtnIsExist != null && isDate) {
            floatBtnIsExist.setData(icon)
        }
        // An existing button is removed when its window has ended or the icon is a removal marker.
        if (floatBtnIsExist != null && !isDate || (icon.isRemove && floatBtnIsExist != null)) {
            mBinding().floatBtnLayout.removeView(floatBtnIsExist)
        }
        // The removeAll marker clears every "backFloat_" button, whatever index it carries.
        if (icon.isRemove && icon.icon_flag == "backFloat_removeAll") {
            //倒序遍历，移除子View时下标不会错位
            for (i in mBinding().floatBtnLayout.childCount - 1 downTo 0) {
                val btn = mBinding().floatBtnLayout.getChildAt(i) as SuspendButton
                val tag = btn.floatIcon
                if (tag != null) {
                    if (tag.icon_flag != null) {
                        if (tag.icon_flag!!.startsWith("backFloat_")) {
                            mBinding().floatBtnLayout.removeView(btn)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stored; initView reads it, so it must be set before the view exists.
     */
    fun setBottomPaddingRemoved(removed: Boolean) {
        bottomPaddingRemoved = removed
    }

    /**
     * The three results arrive in the achieveFloat, getOldHomeConfigModel and noobConfigModel
     * observers.
     */
    fun loadConfigs() {
        mModel().getAchieveFloatIcon()
        mModel().getOldHomeConfig()
        mModel().noobConfig()
    }

    /**
     * resource_type picks the route: 1 and 2 pass the first resource id, 3 passes allocation_id,
     * and any other type does nothing.
     */
    private fun onAllocationItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as Allocation?
        val url = when (item?.resource_type) {
            1 -> "oqcgs://activity/purchase/index"
            2 -> "oqcgs://activity/cgj"
            3 -> "oqcgs://activity/goodsList"
            else -> null
        }
        if (url != null) {
            val router: Navigator
            val id: Long?
            if (item?.resource_type == 1 || item?.resource_type == 2) {
                router = TheRouter.build(url)
                id = item?.resource?.firstOrNull()?.id
            } else {
                router = TheRouter.build(url)
                id = item?.allocation_id
            }
            // The id goes as a string, so type 2 with a first resource id of 7 opens the cgj page
            // with IPid "7".
            router.withString("IPid", id.toString()).navigation()
        }
    }

    /**
     * The IP tag strip; its selection drives selectedId and so the goods request.
     */
    private val ipAdapter: BaseQuickAdapter<GachaSecondTagsBean, QuickViewHolder> = object : BaseQuickAdapter<GachaSecondTagsBean, QuickViewHolder>(gachaTags) {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(layoutInflater.inflate(R.layout.item_home_ip_header, parent, false))
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GachaSecondTagsBean?) {
            ImageLoader.loadImage(holder.getView<ImageView>(R.id.iv_content), item?.image)
            holder.getView<TextView>(R.id.tv_content).setLines(1)
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // Only the last item gets a 20dp end margin, giving space after the strip.
            layoutParams.marginEnd = if (position == gachaTags.size - 1) 20.dp else 0
            //动态设置marginend
            holder.itemView.layoutParams = layoutParams
            // Titles longer than four characters keep the first three plus "...", so "ABCDE" shows
            // "ABC..."; a four-character title shows whole.
            if (item?.title!=null&&item?.title!!.length>4){
                holder.setText(R.id.tv_content, item?.title?.substring(0,3) + "...")
            }else{
                holder.setText(R.id.tv_content, item?.title.toString())
            }
            // The claw icon marks position 0 only.
            if (holder.layoutPosition == 0){
                holder.getView<View>(R.id.ivCatClaw).show()
            }else{
                holder.getView<View>(R.id.ivCatClaw).hide()
            }
            // The checked tag gets the orange text color and a visible background image.
            holder.getView<TextView>(R.id.tv_content).setTextColor(resources.getColor(if (item?.isCheck == true) R.color.colorFCA043 else R.color.color333333))
            holder.getView<ImageView>(R.id.iv_content_bg).visibility = if (item?.isCheck == true) View.VISIBLE else View.GONE
        }

        init {
            // A tap moves the check mark to the tapped tag, collapses the header, restarts paging
            // with the new tag and centres the tag.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as GachaSecondTagsBean
                for (it in this.items) {
                    it.isCheck = false
                }
                selectedId = item.id ?: ""
                this.items[position].isCheck = true
                collapseAppBar()
                //列表页面请求
                if (item.id?.toInt() == -1) {
                    selectedId = "-1"
                } else {
                    selectedId = item.id ?: ""
                }
                pageInfo.reset()

                this@HomeFragment.requestAllocation()
                // Redraws every item so the old check mark is cleared.
                this.notifyDataSetChanged()
                //滚动到中间
                ipLayoutManager?.centerOnPosition(mBinding().rvIpData, position)
            }
        }
    }

    /**
     * Reports the search tap, then opens search on the TYPE_OQI tab.
     */
    private object SearchClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            MtaReporter.getInstance().reportSearch(MtaPage.current(), null)
            TheRouter.build("oqcgs://activity/search").withInt("searchTab", SearchTabType.TYPE_OQI.pos).navigation()
        }
    }

    private object MoreIpClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            TheRouter.build("oqcgs://activity/moreip").navigation()
        }
    }

    private object EmptyClickListener : (View) -> Unit {
        override fun invoke(view: View) = Unit
    }

    /**
     * The activity page loads the url from NoticeUrls.getNotice463AppUrl.
     */
    private object WebActivityClickListener : (View) -> Unit {
        override fun invoke(view: View) {
            //跳转到专属活动页面
            TheRouter.build("oqcgs://activity/web_activity").withString("url", NoticeUrls.getNotice463AppUrl()).navigation()

        }
    }

    /**
     * The first callback from the filter layout: its params become the sort params, then the first
     * load runs and the banner, refresh and IP strip are set up.
     */
    override fun onInitialParams(params: HashMap<String, String>?) {
        super<FilterSortLayout.FilterListener>.onInitialParams(params)
        if (params != null) {
            sortParams = params
        }
        initData()
        setupBanner()
        setupRefresh()
        setupIpList()
    }

    /**
     * A sort without params keeps the previous sort params; either way paging restarts.
     */
    override fun onSortItemSelected(mSort: Sort) {
        val params = mSort.params
        if (params != null) sortParams = params
        pageInfo.reset()
        this.requestAllocation()
    }

    /**
     * New filter params replace the old ones entirely and paging restarts at the first page.
     */
    override fun onParamsChanged(params: HashMap<String, String>) {
        this.filterParams = params
        pageInfo.reset()
        this@HomeFragment.requestAllocation()
    }

    /**
     * Opening the filter panel collapses the header.
     */
    override fun onFilterLoading(isOpen: Boolean) {
        if (isOpen) this@HomeFragment.collapseAppBar()
    }

}
