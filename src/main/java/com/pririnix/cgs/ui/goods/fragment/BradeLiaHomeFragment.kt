/*
 * Hosts a two-page ViewPager2 (a product list page and a swap list page) under a banner, a sort
 * and filter bar and one pull-to-refresh layout that both pages share. Pull-to-refresh, load-more,
 * sort or filter changes and the swap switch all go through loadData. On the swap page it hands
 * off to the swap list; on the product page it asks GoodsViewModel for a page of filtered
 * products. The observers in createObserver push each result into the product page, advance
 * pageIndex, then ask for per-product extras, merge them and refresh the list. Both child
 * fragments are created in initView, so loadData and the observers' list updates depend on
 * initView having run first.
 */
package com.pririnix.cgs.ui.goods.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.DensityUtils
import app.ui.dp
import app.ui.hide
import app.ui.setBottomPadding
import app.ui.setVisibleOrGone
import app.ui.show
import app.ui.ActivityUtils
import app.util.ImageLoader
import app.util.TabViewPagerBinder
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.MainActivity
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentBradeliaHomeBinding
import com.pririnix.cgs.entity.BannerEntity
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel
import com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity
import com.pririnix.cgs.ui.swap.SwapListFragment
import com.pririnix.cgs.util.mta.MtaProductType
import com.pririnix.cgs.util.mta.MtaTargetType
import com.pririnix.cgs.widget.FilterSortRightLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider
import analytics.MtaReporter
import app.util.clickNoRepeat
import com.therouter.TheRouter

/**
 * layoutId is what getLayoutId returns, and isSwitchToSwap makes initView open page 1 instead of
 * page 0.
 */
class BradeLiaHomeFragment(
    private val layoutId: Int = R.layout.fragment_bradelia_home,
    private val isSwitchToSwap: Boolean = false
) :
    BaseVmFragment<GoodsViewModel, FragmentBradeliaHomeBinding>(),FilterSortRightLayout.SortFilterListener {
    override fun getLayoutId() = layoutId
    /**
     * Created in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bradeLiaFragment: BradeLiaFragment
    private lateinit var swapListFragment: SwapListFragment
    /**
     * Order matters: index 0 is the product page and index 1 is the swap page, matching the tab
     * indices checked in loadData, canRefresh, the search button and loadExtraForCurrentTab.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Replaced whole by onSortPopupDismissed and onFilterParamsChanged, and kept between requests
     * so load-more reuses the current sort and filter.
     */
    private var sortParams: HashMap<String,String> = HashMap<String,String>()
    private var filterParams: HashMap<String,String> = HashMap<String,String>()
    /**
     * setUserVisibleHint can arrive before initView has built the child fragments, so it only
     * loads extras once this is true.
     */
    private var viewInitialized = false
    /**
     * Page number for the next product request. For example, a refresh sends 0, its success sets
     * it to 1, and the next load-more sends 1.
     */
    private var pageIndex = 0
    private val configKey = "bradeLiaHomeFragment"
    /**
     * On refresh the banner config is reloaded before the tab is checked, so both pages refresh
     * it. The swap page gets the switch state and a load-more flag equal to !isRefresh, then the
     * method returns without touching pageIndex.
     */
    fun loadData(isRefresh: Boolean,sortPar:HashMap<String,String>,filterPar:HashMap<String,String>,isUser:Boolean) {
        if (isRefresh) {
            mModel().bradeLiaConfig()
        }
        if (mBinding().bradeliaTab.currentItemIndex == 1) {
            swapListFragment.requestSwapList(mBinding().swapSwitch.isSelected, !isRefresh, isUser)
            return
        }
        if (isRefresh) {
            pageIndex = 0
        }
        val params = HashMap<String, String>()
        // filterPar is added after sortPar, so on a duplicate key the filter value wins.
        params.putAll(sortPar)
        params.putAll(filterPar)
        mModel().bradeLiaFilterGacha(pageIndex, params)
    }
    /**
     * The adapter starts empty and receives its banners later through setDatas in the config
     * observer. initView later installs another click listener with ipBanner.setOnBannerListener.
     */
    private fun initBanner() {
        mBinding().ipBanner.run {
            //设置圆角半径
            setBannerRound(DensityUtils.dp2px(requireActivity(), 6F).toFloat())
            setIndicator(RectangleIndicator(requireActivity()))
            val mutableListOf = ArrayList<BannerEntity>()
            val adapter = FleaBannerAdapter(mutableListOf)
            adapter.setOnBannerListener(OnBannerListener<BannerEntity> { data, position ->
                val targetUri = data.target_uri
                AppGlobals.openUri(targetUri)
            })
            setAdapter(adapter)
            addBannerLifecycleObserver(requireActivity())
        }
    }

    /**
     * Loads each banner's image into the holder's itemView, which it treats as an ImageView;
     * holder!! throws if the holder is null.
     */
    class FleaBannerAdapter(mDatas: ArrayList<BannerEntity>) :
        BannerImageAdapter<BannerEntity>(mDatas) {
        override fun onBindView(holder: BannerImageHolder?, data: BannerEntity?, position: Int, size: Int) {
            ImageLoader.loadFadeImage(holder!!.itemView as ImageView, data?.image)
        }
    }

    override fun createObserver() {
        mModel().bradeLiaConfigMode.vmObserver(this) {
            onSuccess {
                // The banner is shown only for a non-empty banner list. A null response, null list
                // or empty list hides it.
                if(!it?.banners.isNullOrEmpty()&&it?.banners!!.size>0){
                    mBinding().ipBanner.show()
                    mBinding().ipBanner.setDatas(it?.banners!!)
                }else{
                    mBinding().ipBanner.hide()
                }
            }
        }

        mModel().bradeLiaFilterGachaMode.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinally {
                dismissProgress()
            }
            onSuccess {
                // Both are finished because the same observer serves both refresh and load-more.
                mBinding().refreshView.finishRefresh()
                mBinding().refreshView.finishLoadMore()
                // pageIndex still holds the page just requested, because it only advances at the
                // end of this block. Page 0 replaces the list and later pages append to it.
                if(pageIndex==0){
                    bradeLiaFragment.submitProducts(it?.products)
                }else{
                    bradeLiaFragment.appendProducts(it?.products)
                }
                val products = it?.products
                if (!products.isNullOrEmpty()) {
                    // Builds one map per product from this page only, with source_type, source_id
                    // and product_id as Long values, so extras are requested just for the newly
                    // received products.
                    val params = ArrayList<HashMap<String, Long>>()
                    for (product in it!!.products!!) {
                        val entry = HashMap<String, Long>()
                        entry["source_type"] = product.source_type.toLong()
                        entry["source_id"] = product.source_id
                        entry["product_id"] = product.product_id
                        params.add(entry)
                    }
                    mModel().getBradeLiaExtra(params)
                }
                // Advances even when the page came back empty.
                pageIndex+=1

            }
        }
        // Each extra is merged into its product, then the list is redrawn once. refreshList runs
        // even when no extras came back.
        mModel().getBradeLiaExtraMode.vmObserver(this) {
            onSuccess {
                val extras = it?.extra
                if (!extras.isNullOrEmpty()) {
                    for (extra in extras) {
                        bradeLiaFragment.updateProduct(extra)
                    }
                }
                bradeLiaFragment.refreshList()
            }
        }

        // Swap page extras are passed on only when the list is non-empty.
        mModel().swapListExtraMode.vmObserver(this) {
            onSuccess {
                val extras = it?.extra
                if (!extras.isNullOrEmpty()) {
                    swapListFragment.applyExtraUpdates(extras)
                }
            }
        }
    }

    /**
     * The child fragments must exist before the pager adapter and the listeners that use them, and
     * the first loadData runs last.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initBanner()
        bradeLiaFragment = BradeLiaFragment()
        fragments.add(bradeLiaFragment)
        // The swap page gets the shared refresh layout so it can drive it too.
        swapListFragment = SwapListFragment(refLayout = mBinding().refreshView)
        fragments.add(swapListFragment)
        // 60dp inside MainActivity and 12dp elsewhere. The later check for BradeLiaHomeActivity
        // overrides this with 8dp.
        mBinding().viewPager2.setBottomPadding((if (activity is MainActivity) 60f else 12f).dp)
        mBinding().viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Returns the pre-built instances from fragments rather than creating new ones.
        mBinding().viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        mBinding().bradeliaTab.setupViewPager(
            TabViewPagerBinder(
                mBinding().viewPager2,
                mBinding().bradeliaTab,
                true
            )
        )
        // The sort bar shows only on page 0, and the swap tip and switch only on page 1. The pager
        // is moved only for changes the user made.
        mBinding().bradeliaTab.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            mBinding().fleaSort.setVisibleOrGone(toIndex == 0)
            mBinding().swapTip.setVisibleOrGone(toIndex == 1)
            mBinding().swapSwitch.setVisibleOrGone(toIndex == 1)
            if (fromUser) {
                mBinding().viewPager2.setCurrentItem(toIndex)
            }
        }
        if (isSwitchToSwap) {
            mBinding().viewPager2.setCurrentItem(1)
        }
        // configKey is passed so the sort and filter bar can tell which screen's config it
        // handles.
        mBinding().fleaSort.setup(SortFilterType.TYPE_BRADELIA,FilterConfig(configKey = configKey),this)
        mBinding().fleaBack.clickNoRepeat {
            ActivityUtils.getTopActivity()?.finish()
        }
        // The back button is shown only when the top activity is BradeLiaHomeActivity.
        mBinding().fleaBack.setVisibleOrGone(
            ActivityUtils.getTopActivity() is BradeLiaHomeActivity
        )
        if (activity is BradeLiaHomeActivity) {
            mBinding().viewPager2.setBottomPadding(8f.dp)
        }
        // Gesture loads pass isUser true; the first load in initView passes false.
        mBinding().refreshView.setOnLoadMoreListener { loadData(false,sortParams,filterParams, true) }
        mBinding().refreshView.setOnRefreshListener { loadData(true,sortParams,filterParams, true) }
        mBinding().refreshView.setScrollBoundaryDecider(object : SimpleBoundaryDecider() {
            override fun canRefresh(view: View): Boolean {
                return !when (mBinding().viewPager2.currentItem) {
                    // Page 0 asks the flea market list and any other index asks the swap list,
                    // each whether it can still scroll up (-50). The refresh layout receives the
                    // negation of that result, so a pull refreshes only at the top.
                    0 -> bradeLiaFragment.canScrollUp(-50)
                    else -> swapListFragment.canScrollVertically(-50)
                }
            }
        })
        mBinding().tvTopSearch.clickNoRepeat {
            // searchTab is 3 when the swap tab is active and 2 otherwise.
            TheRouter.build("oqcgs://activity/search")
                .withInt(
                    "searchTab",
                    (if (mBinding().bradeliaTab.currentItemIndex == 1) 3 else 2)
                )
                .navigation()
        }
        mBinding().conNotify.clickNoRepeat {
            TheRouter.build("oqcgs://activity/mine/notification").navigation()
        }
        mBinding().swapSwitch.clickNoRepeat {
            // Flipping the selected state changes what loadData sends on the swap page, because
            // requestSwapList receives isSelected.
            mBinding().swapSwitch.isSelected = !mBinding().swapSwitch.isSelected
            loadData(true,sortParams,filterParams, true)
        }
        // Beyond opening the target URI, this reports a banner click, but only when
        // MtaTargetType.fromUri maps the URI to a non-null type.
        mBinding().ipBanner.setOnBannerListener{ data, position ->
            val bannerItem = data as BannerEntity
            val targetUri = bannerItem.target_uri
            AppGlobals.openUri(targetUri)
            val productType = MtaTargetType.fromUri(bannerItem.target_uri)
            if(productType!=null){
                MtaReporter.getInstance().reportClick(requireActivity(), MtaProductType.Banner,bannerItem.target_uri, productType)
            }
        }
        loadData(true,sortParams,filterParams, false)

        // Set only after the children and the first load exist, which setUserVisibleHint relies
        // on.
        viewInitialized = true
    }

    /**
     * A null mSort.params keeps the previous sortParams, yet the list still reloads from page 0.
     */
    override fun onSortPopupDismissed(mSort: Sort) {
        val params = mSort.params
        if(params!=null){
            this.sortParams = params
        }
        loadData(true,sortParams,this.filterParams, true)
    }

    override fun onFilterParamsChanged(params: HashMap<String, String>) {
        this.filterParams = params
        loadData(true,sortParams,this.filterParams, true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(TAG, "当前" + TAG + "状态: " + isVisibleToUser)
        // Extras are re-fetched each time the fragment becomes visible after init, so the shown
        // products get fresh extra data.
        if (isVisibleToUser && viewInitialized) {
            loadExtraForCurrentTab()
        }
    }

    private fun loadExtraForCurrentTab() {
        // Falls back to the product page when the binding or tab is null.
        val tabIndex = mBinding?.bradeliaTab?.currentItemIndex ?: 0
        if (tabIndex == 1) {
            // The swap page fetches extras only for its visible items. An empty list sends no
            // request.
            val visibleParams = swapListFragment.getVisibleItemParams()
            if (visibleParams.isEmpty()) {
                return
            }
            mModel().getSwapListExtra(visibleParams as ArrayList<HashMap<String, Long>>)
            return
        }
        // The product page builds its own params list, and an empty one sends no request.
        val products = bradeLiaFragment.buildProductParams()
        if (products.isEmpty()) {
            return
        }
        mModel().getBradeLiaExtra(products as ArrayList<HashMap<String, Long>>)
    }


}
