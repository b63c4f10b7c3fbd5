/*
 * Shows the swap offers for one product, which the view model loads for swapId on every resume and
 * on pull-to-refresh. On success the offers are kept in allSwaps and each offer's exchange items
 * are sorted owned-first. The detailSwitch toggle then picks either every offer or only those with
 * an owned item. Each offer's isShowOwner flag carries the switch state into its nested product
 * row, so both the toggle handler and the observer set it before the list rebinds.
 */
package com.pririnix.cgs.ui.swap

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.helper.NoticeUrls
import app.ui.ActivityUtils
import app.ui.SizeUtils
import app.ui.setVisibleOrGone
import app.ui.setFixedSize
import app.user.UserSession
import app.util.ImageLoader
import app.util.TimeFormatter
import app.util.ToastManager
import app.util.WeChatShare

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivitySwapDetailBinding
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.ShareData
import com.pririnix.cgs.entity.SwapListItem
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.popup.BradeLiaImgPop
import com.pririnix.cgs.popup.NoticePopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import app.util.ClickUtils
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter

/**
 * 交换
 * **/
@QAPMInstrumented
class SwapDetailActivity(private val layoutId: Int = R.layout.activity_swap_detail) :
    BaseVmActivity<SwapViewModel, ActivitySwapDetailBinding>() {

    /**
     * Stays -1 until set from outside; it is passed as is to getSwapDetail and posted in
     * SWAP_PRODUCT_UPDATE events.
     */
    @JvmField
    var swapId: Long = -1
    /**
     * Offers from the last successful response that had a swaps list; while it is still null,
     * toggling the switch does nothing.
     */
    private var allSwaps : ArrayList<SwapListItem>? = null

    /**
     * Offers with at least one owned exchange item; rebuilt on each success and each toggle, and
     * filled only while the switch is selected.
     */
    private val ownerSwaps = arrayListOf<SwapListItem>()
    private var shareData: ShareData? = null
    /**
     * Product-level free shipping count for the main product popup, which falls back to 0 when it
     * is null.
     */
    private var freeShippingQuantity: Int? = null

    private val swapAdapter = object :
        CgsQuickAdapter<SwapListItem>(emptyList(), R.layout.item_swap_detail_list) {
        init {
            // The avatar, swap button and product image all report to onItemClick, which tells
            // them apart by view id.
            addOnItemChildClickListener(R.id.toSwapBtn)
            addOnItemChildClickListener(R.id.swapUserProduct)
            addOnItemChildClickListener(R.id.swapUser)
        }

        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: SwapListItem) {
            //预约商品
            val isLive = item.reserveDesc == "现货"
            ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.swapUser), item.provider_image)
            holder.setText(R.id.swapUserName, item.provider_name)
                .setText(R.id.swapUserProductName, item.product_name)
                .setText(R.id.swapUserTime, if (isLive) TimeFormatter.format(item.expired_at * 1000) else "预售")
                .setVisible(R.id.bottomLine, position != itemCount - 1)
            holder.getView<TextView>(R.id.swapUserTime).textSize = if (isLive) 8f else 10f

            //商品图缩略
            ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.swapUserProduct), item.image)


            val productList = holder.getView<RecyclerView>(R.id.swapProductList)
            // A new layout manager and nested adapter are made on every bind, so a recycled row
            // never keeps the previous offer's items.
            val layoutManager =
                LinearLayoutManager(productList.context, LinearLayoutManager.HORIZONTAL, false)
            productList.layoutManager = layoutManager

            // With the owner filter on, the nested row lists only owned items; otherwise it lists
            // all of them, owned ones first after the observer's sort.
            val exchangeItem = if (item.isShowOwner) {
                item.echange_items.filter { swapItem ->
                    swapItem.is_owner
                }
            } else {
                item.echange_items
            }

            val productAdapter = ProductListAdapter(
                exchangeItem, this@SwapDetailActivity,
                R.layout.item_swap_detail_list_product
            )
            productList.adapter = productAdapter

        }

        override fun onItemClick(adapter: BaseQuickAdapter<SwapListItem, *>, view: View, position: Int) {
            super.onItemClick(adapter, view, position)
            val item = items[position]
            // The avatar and swap button branches build a route that is navigated at the end; the
            // product image branch shows a popup and returns instead.
            val router = if (view.id == R.id.swapUser) {
                // The store page gets a User carrying only the provider id and name, with the
                // other fields set to zero.
                TheRouter.build("oqcgs://activity/mine/user_toys_store")
                    .withObject("user", User(item.provider_id, 0, java.math.BigDecimal.ZERO, 0L, item.provider_name, 0L, luck = 0L))
            }  else if (view.id == R.id.toSwapBtn) {

                // Offers published by the signed-in user can't be swapped with, so a toast is
                // shown and nothing is navigated.
                if (item.provider_id == UserSession.userId) {
                    ToastManager.showToastText("不能和自己交换哦")
                    return
                }

                val selectedSwapSize = item.echange_items.filter { swapItem ->
                    swapItem.is_owner
                }.size

                TheRouter.build("oqcgs://activity/mine/swap_detail_confirm")
                    .withObject("swapDetail", item)
            } else {
                // The popup uses this offer's image and name and the stored product-level free
                // shipping count, or 0 if there is none.
                val product = Product()
                product.image = item.image
                product.name = item.product_name
                product.predict_info = item.reserveDesc
                product.free_shipping_quantity = freeShippingQuantity ?: 0

                this@SwapDetailActivity.showProductPopup(product)
                return
            }
            router.navigation()
        }
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Adds three debounced toolbar icons: one routes to the ixrino page, one shares shareData
     * through WeChatShare once it has loaded, and one opens the rule notice URL.
     */
    override fun initToolBar() {
        super.initToolBar()

        setToolbarTitle(false, false, true)

        val ixriNo = ImageView(this).apply {
            setFixedSize(36)
            setImageResource(R.mipmap.cgs_icon_gucang)
            ClickUtils.debounceClick(this, onClick = {
                TheRouter.build("oqcgs://activity/ixrino").navigation()
            })
        }

        val share = ImageView(this).apply {
            setFixedSize(36)
            setImageResource(R.mipmap.icon_cgj_share)
            ClickUtils.debounceClick(this, onClick = {
                shareData?.let {
                    WeChatShare.getInstance().share(it)
                }
            })
        }

        val rule = ImageView(this).apply {
            setFixedSize(36)
            setImageResource(R.mipmap.icon_cgj_rule)
            ClickUtils.debounceClick(this, onClick = {
                TheRouter.build(NoticeUrls.getNotice602AppUrl()).navigation()
            })
        }

        setToolbarLeftExt(ixriNo, share, rule)
        showBalanceView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Each toggle flips the switch, rewrites isShowOwner on every offer, rebuilds ownerSwaps
        // and replaces the adapter's list. With 3 offers of which one has an owned item, turning
        // it on shows 1 row listing only its owned items; turning it off shows all 3 with every
        // item.
        ClickUtils.debounceClick(mBinding().detailSwitch, onClick = {
            mBinding().detailSwitch.isSelected = !mBinding().detailSwitch.isSelected
            ownerSwaps.clear()
            //过滤自己的商品
            allSwaps?.let {
                it.forEach {  swapItem ->
                    swapItem.isShowOwner = mBinding().detailSwitch.isSelected
                    if (swapItem.isShowOwner) {
                        val filterSwaps = swapItem.echange_items.filter { exchangeItem -> exchangeItem.is_owner }
                        if (filterSwaps.isNotEmpty()) {
                            ownerSwaps.add(swapItem)
                        }
                    }

                }

                if (mBinding().detailSwitch.isSelected) {
                    swapAdapter.items = ownerSwaps
                } else {
                    swapAdapter.items = it
                }
                // A full rebind is needed because isShowOwner changed on every offer, not only on
                // the rows added or removed.
                swapAdapter.notifyDataSetChanged()
            }
        })
        mBinding().swapDetailList.layoutManager = LinearLayoutManager(this)
        mBinding().swapDetailList.adapter = swapAdapter
        swapAdapter.setDefEmptyView("没有匹配到T_T，看看其他的吧", 0, SizeUtils.dp2px(200f))
        // There is no paging; pull-to-refresh reloads the whole detail for swapId.
        mBinding().refreshView.setEnableLoadMore(false)
        mBinding().refreshView.setOnRefreshListener {
            mModel().getSwapDetail(swapId)
        }
        ClickUtils.debounceClick(mBinding().swapTip, onClick = {
            showFilterNotice()
        })

        mBinding().emptyView.tvEmptyTxt.text = "没有匹配到T_T，看看其他的吧"
    }

    /**
     * Called by both adapters; the popup is built on whichever activity is on top and is destroyed
     * when dismissed.
     */
    internal fun showProductPopup(product: Product) {
        XPopup.Builder(ActivityUtils.getTopActivity())
            .navigationBarColor(resources.getColor(R.color.color333333))
            .isDestroyOnDismiss(true)
            .asCustom(BradeLiaImgPop(ActivityUtils.getTopActivity(), product))
            .show()
    }

    /**
     * Explains in a popup which items the owner filter drops; the text view, with 20dp side
     * margins, is the popup's content, and the popup has only a confirm button.
     */
    fun showFilterNotice() {
        val txtView = TextView(this)
        txtView.let {
            it.textSize = 12f
            val LineParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            LineParams.leftMargin = SizeUtils.dp2px(20f)
            LineParams.rightMargin = SizeUtils.dp2px(20f)
            it.layoutParams = LineParams
            it.setTextColor(resources.getColor(R.color.cgs_textcolor_black))
            it.text = "开启后将过滤掉以下商品:\n" +
                    "1.谷仓中没有的商品;\n" +
                    "2.谷仓中不支持使用交换功能的商品:\n" +
                    "3.谷仓中处于保护中、寄售中、交换中、待补尾款状态的商品;\n" +
                    "4.谷仓中暂存期小于72小时的商品。"
        }

        NoticePopup(this, content = "", cancelBtn = null, submitBtn = "我知道了",
            viewChild = txtView).showPopup()
    }

    /**
     * Loading shows progress, success rebuilds the lists and error shows the empty view.
     */
    override fun createObserver() {
        mModel().swapDetailRes.vmObserver(this) {
            onLoading {
                showProgress()
            }

            onComplete {
                dismissProgress()
            }

            onSuccess {
                shareData = it?.share_data
                freeShippingQuantity = it?.product?.free_shipping_quantity
                mBinding().refreshView.finishRefresh()
                // Cleared before rebuilding so offers from an earlier response don't stay in the
                // owner list.
                ownerSwaps.clear()
                it?.product?.let { product ->
                    product.swaps?.let { swaps ->
                        allSwaps = swaps
                        // Each offer takes the current switch state, joins ownerSwaps if the
                        // filter is on and it has an owned item, has its exchange items sorted in
                        // place and gets the product's free shipping count.
                        swaps.forEach { item ->
                            item.isShowOwner = mBinding().detailSwitch.isSelected
                            if (item.isShowOwner) {
                                val filterSwaps = item.echange_items.filter { exchangeItem -> exchangeItem.is_owner }
                                if (filterSwaps.isNotEmpty()) {
                                    ownerSwaps.add(item)
                                }
                            }
                            val exchangeItem = item.echange_items
                            //我的优先展示
                            if (exchangeItem.size > 1) {
                                // The comparator puts is_owner true first and keeps the order
                                // otherwise, so [other, mine, other] becomes [mine, other, other];
                                // lists of one item are left alone.
                                exchangeItem.sortWith(OwnerFirstComparator())
                            }

                            item.free_shipping_quantity = product.free_shipping_quantity
                        }
                        // The header counts every offer, whatever the switch shows.
                        mBinding().pushPeople.text =  "发布人(${swaps.size})"
                        swapAdapter.submitList(if (mBinding().detailSwitch.isSelected) ownerSwaps else allSwaps)
                        // Posts (swapId, offer count) so any listener on this key learns the
                        // current number of offers for this swap.
                        LiveEventBus.get<Pair<Long, Int>>("SWAP_PRODUCT_UPDATE").post(Pair(swapId, swaps.size))
                    }
                }
                // When there is no swaps list or it is empty, the list is hidden and the empty
                // view shown; otherwise the reverse.
                val isEmpty = it?.product?.swaps.isNullOrEmpty()
                mBinding().refreshView.setVisibleOrGone(!isEmpty)
                mBinding().emptyView.root.setVisibleOrGone(isEmpty)
            }

            onError {
                mBinding().refreshView.setVisibleOrGone(false)
                mBinding().emptyView.root.setVisibleOrGone(true)
                // A failure posts a count of 0 for this swapId.
                LiveEventBus.get<Pair<Long, Int>>("SWAP_PRODUCT_UPDATE").post(Pair(swapId, 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the work done inside it is measured.
        QAPMTraceEngine.startTracing(
            SwapDetailActivity::class.java.name
        )
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(
            keyCode,
            SwapDetailActivity::class.java.name
        )
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override wraps its super call in the performance monitor's begin and end
        // calls.
        QAPMAppInstrumentation.activityRestartBeginIns(
            SwapDetailActivity::class.java.name
        )
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(
            SwapDetailActivity::class.java.name
        )
        super.onResume()
        // Reloading on every resume brings the offers up to date after returning from the confirm
        // or store page.
        mModel().getSwapDetail(swapId)
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(
            SwapDetailActivity::class.java.name
        )
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(
            SwapDetailActivity::class.java.name
        )
        super.onStop()
    }
}
