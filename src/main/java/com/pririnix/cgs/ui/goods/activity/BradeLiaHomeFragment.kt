/*
 * Shows a paged three-column product grid and reloads it on resume and on each sort, filter,
 * refresh or load-more change. loadData merges sort and filter parameters and asks GoodsViewModel
 * for one page. The list observer tags each product with its page, then replaces or extends the
 * list and requests favorite and price extras for those products; a second observer copies the
 * extras into matching adapter items. Favorite toggles go through selectedProduct, which the like
 * and delete observers change in place before redrawing its row. page, productPager and
 * selectedProduct are shared between click handlers and observers, so a list result is handled by
 * whatever productPager holds when it arrives.
 */
package com.pririnix.cgs.ui.goods.activity

import app.helper.ViewHelper
import app.ui.ActivityUtils
import adapters.ProductAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.dp
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentBradeliaHomeBinding
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.BradeLiaMachineProducts
import com.pririnix.cgs.entity.BradeLiaMachineProductsExtra
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel
import com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity
import com.pririnix.cgs.widget.FilterSortLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util.clickNoRepeat
import utils.DividerDecoration
import app.ui.setBottomPadding
import app.ui.setVisibleOrGone
import com.therouter.TheRouter

class BradeLiaHomeFragment(
    private val layoutId: Int = R.layout.fragment_bradelia_home
) : BaseVmFragment<GoodsViewModel, FragmentBradeliaHomeBinding>(), FilterSortLayout.Listener {

    /**
     * Index of the next page in normal paging: it goes up by one only after a normal load
     * succeeds, and refresh, sort and filter put it back to 0.
     */
    private var page = 0
    /**
     * The item whose favorite count was last tapped; the like and delete observers change this
     * object, so a second tap before the first reply comes back makes both replies act on the
     * newer item.
     */
    private var selectedProduct: BradeLiaMachineProduct? = null
    /**
     * -1 means normal paging. Otherwise this holds the page of the last opened item, and loads
     * re-fetch that page instead of the next one. It stays set until a load-more, refresh, sort or
     * filter change puts it back to -1.
     */
    private var productPager = -1

    private var sortParams: HashMap<String, String> = hashMapOf()
    private var filterParams: HashMap<String, String> = hashMapOf()

    private val adapter = ProductAdapter()
    private val pageTag = "bradeLiaHomeFragment"

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registers this fragment as the bar's listener, so onSortChanged and onFilterConfirmed
        // drive the reloads.
        mBinding().fleaSort.bind(
            SortFilterType.TYPE_BRADELIA,
            FilterConfig(
                pageTag = pageTag
            ),
            this
        )

        mBinding().fleaBack.clickNoRepeat {
            ActivityUtils.getTopActivity()?.finish()
        }
        // The back button shows only when the top activity is BradeLiaHomeActivity.
        mBinding().fleaBack.setVisibleOrGone(ActivityUtils.getTopActivity() is BradeLiaHomeActivity)
        mBinding().fleaRecycle.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding().fleaRecycle.addItemDecoration(
            DividerDecoration.Builder(context)
                .size(8f.dp)
                .color(Color.TRANSPARENT)
                .includeEdge(false)
                .build()
        )
        mBinding().fleaRecycle.adapter = adapter
        adapter.isStateViewEnable = true
        adapter.stateView = ViewHelper.createEmptyView(requireActivity())
        if (activity is BradeLiaHomeActivity) {
            // The extra bottom padding applies only when this fragment is hosted in
            // BradeLiaHomeActivity.
            mBinding().fleaRecycle.setBottomPadding(8f.dp)
        }
        // Clears any re-fetch page so load-more asks for page rather than the last opened item's
        // page.
        mBinding().fleaRefresh.setOnLoadMoreListener { refresh ->
            productPager = -1
            loadData()
        }
        mBinding().fleaRefresh.setOnRefreshListener { refresh ->
            page = 0
            productPager = -1
            loadData()
        }
        // Keeps the opened item's page so the loadData in onResume re-fetches just that page; that
        // path skips the list update and only refreshes favorites and prices, so no items are
        // appended twice.
        adapter.setOnItemClickListener { adapter, _, position ->
            val model = adapter.items[position] as BradeLiaMachineProduct
            productPager = model.pager
            TheRouter.build("oqcgs://activity/bradeLia")
                .withObject("bradeLiaData", BradeLiaBuyRequest(model.source_id, model.source_type, model.product_id))
                .navigation()
        }
        // Likes or unlikes based on the item's current is_favorite, and stores the row position on
        // the item so the reply observers know which row to redraw.
        adapter.addOnDebouncedChildClick(R.id.tvCollectCount) { adapter, view, position ->
            selectedProduct = adapter.getItem(position) as BradeLiaMachineProduct?
            selectedProduct?.position = position
            selectedProduct?.apply {
                val request = BradeLiaBuyRequest(source_id, source_type, product_id)
                if (is_favorite) {
                    mModel().deleteBradeLia(request)
                } else {
                    mModel().likeBradeLia(request)
                }
            }
        }
        mBinding().tvTopSearch.clickNoRepeat {
            TheRouter.build("oqcgs://activity/search").withInt("searchTab", 2).navigation()
        }
        mBinding().conNotify.clickNoRepeat {
            TheRouter.build("oqcgs://activity/mine/notification").navigation()
        }
    }

    fun loadData() {
        // For example, page 3 with productPager 1 requests page 1; with productPager -1 it
        // requests page 3.
        val pageNum = if (productPager == -1) page else productPager
        val map = HashMap<String, String>()
        // Filter values are put in last, so they win over a sort value with the same key.
        map.putAll(sortParams)
        map.putAll(filterParams)
        mModel().bradeLiaFilterGacha(pageNum, map)
    }

    override fun createObserver() {
        mModel().bradeLiaFilterGachaMode.observe(
            this,
            vmObserver<BradeLiaMachineProducts> {
                onStart { showProgress() }
                onEnd { dismissProgress() }
                onSuccess {
                    /**
                     * 获取收藏状态+价格
                     * 先加载列表之后调用
                     */
                    if (productPager == -1) {
                        // Each product is stamped with the page it came from before page goes up,
                        // so the first load stamps 0 and then page becomes 1.
                        it?.products?.forEach {
                            it.pager = page
                        }
                        // Page 0 replaces the whole list; any later page is added to the end.
                        if (page == 0) adapter.submitList(it?.products?.toList() ?: listOf()) else adapter.addAll(it?.products?.toList() ?: listOf())
                        page += 1
                        mBinding().fleaRefresh.finishRefresh()
                        mBinding().fleaRefresh.finishLoadMore()

                        // An empty page switches load-more to its no-more-data state; this runs
                        // after finishLoadMore, so it replaces that plain finished state.
                        if (it?.products.orEmpty().isEmpty()) {
                            mBinding().fleaRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Runs for both normal and re-fetch loads, so a re-fetched page still updates
                    // favorite and price on the rows already shown.
                    if (!it?.products.isNullOrEmpty()) {
                        val list = arrayListOf<HashMap<String, Long>>()
                        it?.products?.forEach {
                            val map = hashMapOf<String, Long>()
                            map["source_type"] = it.source_type.toLong()
                            map["source_id"] = it.source_id
                            map["product_id"] = it.product_id
                            list.add(map)
                        }
                        mModel().getBradeLiaExtra(list)
                    }
                }
            }
        )
        mModel().getBradeLiaExtraMode.observe(
            this,
            vmObserver<BradeLiaMachineProductsExtra> {
                onSuccess {
                    // Matches only by product_id and updates every adapter item with that id, then
                    // redraws the whole list rather than single rows.
                    it?.extra?.forEach { extra ->
                        adapter.items.forEach { item ->
                            if (item.product_id == extra.product_id) {
                                item.is_favorite = extra.is_favorite
                                item.favorite = extra.favorite
                                item.selling_price = extra.selling_price
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

            }
        )
        // The event carries a product id as a string, compared against each item's id via
        // toString; only the first match is removed.
        LiveEventBus.get<String>("Fleamark_remove").observe(this) {
            val item = adapter.items.find { data -> data.product_id.toString() == it }
            if (item != null) {
                adapter.removeAt(adapter.items.indexOf(item))
            }
        }
        mModel().likeBradeLiaMode.observe(this,
            vmObserver {
                onSuccess {
                    selectedProduct?.let { it.is_favorite = true }
                    selectedProduct?.apply {
                        // The count is raised locally instead of re-read from the server.
                        favorite += 1
                    }
                    // Redraws the row at the position stored when the favorite was tapped, or row
                    // 0 when nothing is selected.
                    adapter.notifyItemChanged(selectedProduct?.position ?: 0)
                }
            }
        )
        mModel().deleteBradeLiaMode.observe(this,
            vmObserver {
                onSuccess {
                    selectedProduct?.let { it.is_favorite = false }
                    selectedProduct?.apply {
                        // Lowers the count but never below zero, so a count of 0 gives -1 and is
                        // kept at 0.
                        val newFavorite = favorite - 1
                        if (newFavorite < 0) {
                            favorite = 0
                        } else {
                            favorite = newFavorite
                        }
                    }

                    adapter.notifyItemChanged(selectedProduct?.position ?: 0)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume: with productPager at -1 this asks for page, so after earlier
        // loads it appends the next page; with it set it re-fetches the opened item's page.
        loadData()

    }

    override fun onSortChanged(sort: Sort) {
        // A sort with null params keeps the earlier sort params while still resetting paging.
        sort.params?.let {
            sortParams = it
        }
        page = 0
        productPager = -1
        loadData()
    }

    override fun onFilterConfirmed(params: HashMap<String, String>) {
        // Replaces the filter map as a whole, so keys left out of this confirmation are dropped.
        filterParams = params
        page = 0
        productPager = -1
        loadData()
    }
}
