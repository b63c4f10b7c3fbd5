package com.pririnix.cgs.ui.goods.activity

import android.os.Bundle
import android.view.KeyEvent

import androidx.recyclerview.widget.GridLayoutManager

import app.ui.ActivityUtils
import app.ui.hide
import app.ui.setLeftMargin
import app.ui.setRightMargin

import app.util.ToastManager


import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentIxriNoBinding
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.BradeLiaMachineProducts
import com.pririnix.cgs.entity.BradeLiaMachineProductsExtra
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import goods.BradeLiaListAdapter



import com.pririnix.cgs.base.ext.VmRequestScope

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.therouter.TheRouter

/**
 * Shows products in a three-column grid, loads them page by page through GoodsViewModel, merges
 * favorite data into each page before display, and toggles favorites in place from the list.
 */
@QAPMInstrumented
class MoreStoreActivity(private val layoutRes: Int = R.layout.fragment_egg_cabinet) : BaseVmActivity<GoodsViewModel, FragmentIxriNoBinding>(){

    /**
     * Holds the latest page from the filter result; the extra-data observer writes favorite fields
     * into these same objects before the adapter gets them, so it must still hold that page when
     * the extra result arrives.
     */
    private var products:BradeLiaMachineProducts? = null
    /**
     * The item whose favorite view was tapped last, with its adapter position stored on it; the
     * like and unlike observers update this object and redraw only its row.
     */
    private var currentProduct: BradeLiaMachineProduct? = null
    /**
     * Merged into every list request by initData; on a duplicate key the value from extraParams
     * wins because it is copied second.
     */
    private var filterParams = hashMapOf<String, String>()
    private var extraParams = hashMapOf<String, String>()

    /**
     * Page state shared by pull-to-refresh, load-more and onResume; reset() puts it back on the
     * first page, which the extra-data observer reads to choose between replacing and appending
     * rows.
     */
    private val pageInfo =   PageInfo()

    private val adapter = BradeLiaListAdapter()


    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initToolBar() {
        super.initToolBar()

        setToolbarTitle(showToolbar = true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The shared layout also carries a search bar, bottom buttons and its own toolbar view,
        // none of which this screen shows.
        mBinding().cabinetSearchLayout.hide()
        mBinding().bottomBtnLayout.hide()
        mBinding().clToolbarView.hide()


        mBinding().rvGoodsData.run {
            // Three spans per row; the context comes from ActivityUtils.getTopActivity() rather
            // than this activity.
            layoutManager = GridLayoutManager(ActivityUtils.getTopActivity(), 3)
            adapter = this@MoreStoreActivity.adapter
        }

        mBinding().refreshView.run {
            setLeftMargin(12)
            setRightMargin(12)
            // Refresh resets to the first page before loading, while load-more asks for the
            // current page without resetting.
            setOnRefreshListener { this@MoreStoreActivity.resetAndReload(it) }
            setOnLoadMoreListener { this@MoreStoreActivity.onLoadMore(it) }
        }

    }
    private fun resetAndReload(it: RefreshLayout){
        pageInfo.reset()
        initData()
    }
    private fun onLoadMore(it: RefreshLayout) {
        initData()
    }

    override fun onClick() {
        super.onClick()
        // Tapping a row opens the bradeLia route with a serializable request built from the item's
        // source_id, source_type and product_id; a null item does nothing.
        adapter.setOnItemClickListener{it,vi,position ->

            val item = it.getItem(position)
            item?.let {
                val params = BradeLiaBuyRequest(item.source_id,item.source_type,item.product_id)
                TheRouter.build("oqcgs://activity/bradeLia")
                        .withSerializable("bradeLiaData", params).navigation()
            }

        }
        // Debounced taps on the favorite count pick the call from the item's current state:
        // favorites are removed, others are liked. The item and its position are stored first so
        // the result observers know which row to change.
        adapter.addOnDebouncedChildClick(R.id.tvCollectCount) { ada, vi, position ->

            val item = ada.getItem(position)
            currentProduct = item
            currentProduct?.apply {
                this.position = position
            }
            item?.let {
                val request = BradeLiaBuyRequest(item.source_id,item.source_type,item.product_id)
                if (it.is_favorite) {
                    mModel().deleteBradeLia(request)
                } else {
                    mModel().likeBradeLia(request)
                }
            }

        }

    }
    /**
     * Builds a fresh map for each request so the stored filter maps are never changed by the call.
     */
    private fun initData(){

        var params = HashMap<String, String>()
        filterParams.forEach { entry: Map.Entry<String, String> ->
            params.put(entry.key, entry.value)
        }
        extraParams.forEach { entry: Map.Entry<String, String> ->
            params.put(entry.key, entry.value)
        }

        // Sends the current page number with the merged params; the result arrives in
        // bradeLiaFilterGachaMode.
        mModel().bradeLiaFilterGacha(pageInfo.page,params)

    }

    override fun createObserver() {

        //扭蛋搜索结果
        mModel().bradeLiaFilterGachaMode.observe(this, vmObserver(VmRequestScope<BradeLiaMachineProducts>().apply {
            onSuccess {
                products = it
                // Each product becomes a map of source_type (converted to Long), source_id and
                // product_id for the extra-data request; if the page has no product list, no extra
                // request is made and the adapter is not updated.
                val ids = products?.products?.map {product ->
                    hashMapOf(
                        "source_type" to product.source_type.toLong(),
                        "source_id" to product.source_id,
                        "product_id" to product.product_id
                    )
                }
                ids?.let {
                    mModel().getBradeLiaExtra(ArrayList(it))
                }
            }

        }))
        //扭蛋附加数据结果
        mModel().getBradeLiaExtraMode.observe(this, vmObserver(VmRequestScope<BradeLiaMachineProductsExtra>().apply {
            onSuccess {
               // Each extra entry is matched to the first product with the same product_id;
               // entries with no match are skipped.
               it?.extra?.forEach { extra ->
                    val product = products?.products?.find {
                        it.product_id == extra.product_id
                    }
                    product?.is_favorite = extra.is_favorite
                    product?.favorite = extra.favorite
                }
                 //刷新扭蛋数据结果
                pageInfo.isLastNext(products?.products, {
                    if (!pageInfo.isFirstPage()) {
                        adapter.addAll(products?.products ?: arrayListOf())
                    } else {
                        adapter.submitList(products?.products ?: arrayListOf())
                    }
                }, {
                    mBinding().refreshView.finishLoadMoreWithNoMoreData()
                })
            }

            // Stops both the refresh and load-more indicators whichever one started the request.
            onComplete {
                dismissProgress()
                mBinding().refreshView.run {
                    finishLoadMore()
                    finishRefresh()
                }
            }

        }))
        //扭蛋收藏结果
        mModel().likeBradeLiaMode.observe(this, vmObserver(VmRequestScope<Any>().apply {
            onSuccess {
                ToastManager.showToastMessage("\u6536\u85cf\u6210\u529f")
                // Posts on the refreshSearchData key so screens observing it can reload.
                LiveEventBus.get<Boolean>("refreshSearchData").post(true);
                currentProduct?.is_favorite = true
                currentProduct?.let {
                    // The count is raised locally by one instead of being fetched again, e.g. 4
                    // becomes 5.
                    val num = it.favorite + 1
                    currentProduct?.favorite = num
                }
                // Falls back to row 0 when no product was stored.
                adapter.notifyItemChanged(currentProduct?.position ?: 0)

            }

        }))
        //扭蛋取消收藏结果
        mModel().deleteBradeLiaMode.observe(this, vmObserver(VmRequestScope<Any>().apply {
            onSuccess {
                ToastManager.showToastMessage("\u53d6\u6d88\u6536\u85cf\u6210\u529f")
                LiveEventBus.get<Boolean>("refreshSearchData").post(true);
                currentProduct?.is_favorite = false
                // The lowered count is clamped at zero: 5 becomes 4, while 0 would give -1 and is
                // set to 0 instead.
                val num = currentProduct?.favorite?.minus(1)
                if (num != null && num >= 0) {
                    currentProduct?.favorite = num
                } else {
                    currentProduct?.favorite = 0L
                }
                adapter.notifyItemChanged(currentProduct?.position ?: 0)

            }

        }))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the trace also covers the base class setup.
        QAPMTraceEngine.startTracing(MoreStoreActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MoreStoreActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MoreStoreActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MoreStoreActivity::class.java.name)
        super.onResume()
        // Each return to the screen reloads from the first page, so favorite changes made on other
        // screens show up here.
        pageInfo.reset()
        initData()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the QAPM state monitor before the base class handles
        // them.
        QAPMApplicationStateMonitor.getInstance().activityStarted(MoreStoreActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MoreStoreActivity::class.java.name)
        super.onStop()
    }
}
