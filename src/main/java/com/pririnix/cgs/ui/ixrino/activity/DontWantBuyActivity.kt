/*
 * Shows a three-column grid of one cabinet's products and lets the user pick some and confirm
 * them, which in the 谷仓 mode sells them off. Loading runs page after page: each response is merged
 * into localMachine and the next page is requested, until a page comes back empty or fails. Only
 * then is the list sorted and handed to the adapter. Selections live in each Product's isChecked
 * flag, and refreshBottomBar recomputes the counters and the bottom bar. A confirmed sale stores
 * the chosen ids in pendingProducts, and the success observer removes exactly those ids and then
 * closes the screen.
 */
package com.pririnix.cgs.ui.ixrino.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.helper.setSpanSizeForItems
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import ixrino.IxriNoAdapter
import app.util.ClickUtils
import app.helper.ViewHelper
import com.lxj.xpopup.XPopup
import app.ui.ActivityUtils
import app.ui.hide
import app.ui.isVisible
import app.ui.show
import app.util.MoneyFormatter
import app.util.ToastManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityPlaceOrderBinding
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.enumtype.CabinetType
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import java.util.ArrayList
import java.util.HashMap

/**
 * 描述：不想要的商品（谷仓）
 */

@QAPMInstrumented
class DontWantBuyActivity(
    private val layoutId: Int = R.layout.activity_place_order
) : BaseVmActivity<GoodsViewModel, ActivityPlaceOrderBinding>() {

    /**
     * Receives a sorted copy of localMachine's list that holds the same Product objects, so an
     * isChecked change made through adapter items is also seen when localMachine.products is
     * scanned.
     */
    private val adapter = IxriNoAdapter()
    /**
     * Holds every product loaded so far. It is replaced on the first page and only appended to
     * afterwards; if the first page returns null, later pages have nothing to append to.
     */
    private var localMachine: LocalMachine? = null
    /**
     * Tracks the page being requested; it is reset on pull-to-refresh and advanced after each page
     * that is not the last.
     */
    private val pageInfo: PageInfo = PageInfo()

    /**
     * Chooses the selection rules, the sort ranks and the commit label; it is read in initView, so
     * it must be set before then.
     */
    @JvmField
    var cabinetType:CabinetType? = null //记录柜子类型
    /**
     * Read only once in initView through hasKeyword, so a later change does not switch the query.
     */
    @JvmField
    var keyword:String = "" //搜索主题
    private var hasKeyword = false

    /**
     * These three values are written only by calculateSelection and read by the bottom-bar update
     * methods.
     */
    private var selectedCount = 0
    private var totalWorth = 0L
    private var allSelected = false
    /**
     * Ids sent with the last sale request; the success observer removes these ids from the list.
     */
    private var pendingProducts: ArrayList<Long> = arrayListOf()

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(title = "谷仓")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding().run {
            // A keyword that is only whitespace counts as absent and leads to the plain list
            // query.
            hasKeyword = keyword.isNotBlank()
            adapter.setCabinetType(cabinetType)
            // Three columns, with span sizes for some items taken from the adapter through
            // setSpanSizeForItems.
            recyData.layoutManager = GridLayoutManager(this@DontWantBuyActivity, 3)
                    .apply { setSpanSizeForItems(adapter) }
            recyData.adapter = adapter
            // Refresh reloads from the first page, which replaces localMachine rather than
            // appending to it.
            basebuyRefreshLayout.setOnRefreshListener {
                pageInfo.reset()
                loadProducts()
            }
            iBottom.tvNeedFreight.hide()
            iBottom.tvAllCompute.show()

            // Starts the page chain; handleMachineData keeps it going.
            loadProducts()
        }
    }

    /**
     * Called once per page, so the progress indicator is shown again for each page of the chain.
     */
    private fun loadProducts() {
        showProgress()
        if (hasKeyword) {
            mModel().getIxriNoSearchData(keyword, pageInfo.page)
        } else {
            mModel().getIxriNoData(pageInfo.page, HashMap()) //查询玩具列表，用于展示玩具列表
        }
    }

    /**
     * Example: page 1 returns 20 products, so they become localMachine and page 2 is requested.
     * Page 2 returns 5 products, 2 of whose ids are already loaded, so 3 are appended. Page 3 is
     * empty, so the 23 products are ranked, sorted and shown. A first page that is empty does not
     * end the chain; the next page is still requested.
     */
    private fun handleMachineData(it: LocalMachine?) {
        if (pageInfo.isFirstPage) {
            localMachine = it
        } else {
            // A null page counts as empty, so the failure path that passes null ends the chain
            // like an empty page.
            val effective = it?.products ?: arrayListOf()
            val filtered = excludeProducts(localMachine?.products ?: ArrayList(), effective)
            localMachine?.products?.addAll(filtered)
            // Tests the raw page, not the filtered list, so a page made only of duplicates does
            // not end the chain.
            if (it?.products.isNullOrEmpty()) {
                dismissProgress()
                mBinding().basebuyRefreshLayout.finishRefresh()
                mBinding().basebuyRefreshLayout.finishLoadMore()

                // The when takes the first match: a protected product gets 9 even if it is also
                // unsellable. Products that match no case keep the sortState they already had.
                if(cabinetType == CabinetType.TYPE_DONT_WANT_BUY){ //谷仓商品排序
                    localMachine?.products?.forEach {
                        when {
                            //保护
                            (it.protect)->{
                                it.sortState = 9
                            }
                            //不可售
                            (it.sellable==false)->{
                                it.sortState = 10
                            }
                            (it.state==2 || it.state==3)->{
                                it.sortState = 0
                            }
                        }
                    }
                }

                // In order mode, state 4 gets rank 1; other products keep their existing
                // sortState.
                if (cabinetType ==  CabinetType.TYPE_PLACE_ORDER) {
                    localMachine?.products?.forEach {
                        if(it.state == 4){
                            it.sortState = 1
                        }
                    }
                }

                // sortedBy is stable, so products with equal ranks keep their load order.
                adapter.submitList(localMachine?.products?.sortedBy { it.sortState })
                refreshBottomBar()
                return
            }
        }
        // Reached after the first page and after each non-empty later page.
        pageInfo.nextPage()
        loadProducts()
    }

    /**
     * Only products that are not protected, are sellable and are not swapping count as eligible.
     * Checked products outside that group add neither to the count nor to the total. A missing
     * worth adds 0.
     */
    private fun calculateSelection() {
        var count = 0
        var total = 0L
        var eligible = 0
        localMachine?.products?.forEach { product ->
            if (!product.protect && product.sellable == true && !product.isSwapping) {
                eligible++
                if (product.isChecked) {
                    count++
                    total += product.payment?.worth?.toLong() ?: 0L
                }
            }
        }
        // With no eligible products this is true (0 == 0); updateSelectAllState also requires a
        // non-zero count before it shows the box as ticked.
        allSelected = count == eligible
        selectedCount = count
        totalWorth = total
    }

    /**
     * Returns the items of source whose id is not already in current. Duplicate ids inside source
     * itself are all kept.
     */
    private fun excludeProducts(current: List<Product>, source: List<Product>): List<Product> {
        val existingIds = current.map { it.id }.toSet()
        return source.filterNot { existingIds.contains(it.id) }
    }

    /**
     * Example: with 3 selected, the text is "已选择 3 件玩具". indexOf finds the digit at index 4, after
     * three characters and a space, and colors only indices 4 to 5. No digit comes earlier in the
     * text, so the first match is always the count.
     */
    private fun updateSelectedText() = mBinding().run {
        val countText = "$selectedCount"
        val fullText = "已选择 $countText 件玩具"
        val span = SpannableStringBuilder(fullText).apply {
            val start = fullText.indexOf(countText)
            setSpan(ForegroundColorSpan(Color.rgb(255, 38, 79)), start, start + countText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvAlreadySelect.setText(span)
        iBottom.clPostageTipLayout.visibility = View.GONE
    }

    /**
     * The box is ticked only when at least one product is selected and every eligible product is
     * selected.
     */
    private fun updateSelectAllState() = mBinding().run {
        if (selectedCount != 0 && allSelected) {
            iBottom.totalSelectHookView.setChecked(true)
            iBottom.tvSelectAll.setTextColor(resources.getColor(R.color.colorFF5A5A))
        } else {
            iBottom.totalSelectHookView.setChecked(false)
            iBottom.tvSelectAll.setTextColor(resources.getColor(R.color.color333333))
        }
        // The price text is resized only while the total-price view is visible.
        if (iBottom.tvTotalPrice.isVisible()) {
           ViewHelper.setPriceTextSize(iBottom.tvTotalPrice, MoneyFormatter.formatYuan(totalWorth), iBottom.tvTotalPrice)
        }
    }

    /**
     * The button is enabled only while at least one eligible product is checked.
     */
    private fun updateCommitButton() = mBinding().run {
        iBottom.tvCommitButton.setText(getString(if (cabinetType == CabinetType.TYPE_DONT_WANT_BUY) R.string.sell_out else R.string.confirm))
        iBottom.tvCommitButton.setEnable(selectedCount > 0)
    }

    /**
     * calculateSelection must run first, because the three update methods read the fields it
     * writes.
     */
    private fun refreshBottomBar() {
        calculateSelection()
        updateSelectAllState()
        updateCommitButton()
        updateSelectedText()
    }

    /**
     * Rejects products that cannot be picked in the current mode, silently; item clicks in 谷仓 mode
     * show a toast for these cases before reaching this method, but clicks on the check view do
     * not.
     */
    private fun toggleProduct(dataBean: Product, position: Int) {
        if (dataBean.isReserve && cabinetType == CabinetType.TYPE_PLACE_ORDER) return
        if (dataBean.protect && cabinetType == CabinetType.TYPE_DONT_WANT_BUY) return
        if (dataBean.sellable == false && cabinetType == CabinetType.TYPE_DONT_WANT_BUY) return
        if (dataBean.isNotFillingPay && cabinetType == CabinetType.TYPE_PLACE_ORDER) return
        if (dataBean.isSelling && cabinetType == CabinetType.TYPE_PLACE_ORDER) return
        if (dataBean.isSwapping && cabinetType == CabinetType.TYPE_PLACE_ORDER) return
        if (dataBean.isSwapping && cabinetType == CabinetType.TYPE_DONT_WANT_BUY) return

        // The flag lives on the shared Product object, so it changes the adapter row and
        // localMachine at the same time.
        dataBean.isChecked = !dataBean.isChecked

        // Only the clicked row is redrawn; the bottom bar is then recomputed from the whole list.
        adapter.notifyItemChanged(position)
        refreshBottomBar()
    }

    /**
     * Removes the ids from both the backing list and the adapter's list, because the adapter holds
     * a separate sorted list.
     */
    private fun removeProducts(removedIds: ArrayList<Long>) {
        localMachine?.products?.removeAll { removedIds.contains(it.id) }
        removeFromAdapter(removedIds)
        refreshBottomBar()
    }

    /**
     * Builds a copy of the adapter's items and drops, for each listed id, the first entry with
     * that id, then submits the copy.
     */
    private fun removeFromAdapter(removedIds: ArrayList<Long>) {
        val items = adapter.items
        val newItems = items.toMutableList()
        items.forEachIndexed { _, data ->
            val product = data
            if (product != null && removedIds.contains(product.id)) {
                newItems.remove(newItems.firstOrNull { it.id == product.id })
            }
        }
        adapter.submitList(newItems)
    }

    override fun createObserver() {
        //不想要确认售卖成功
        mModel().dontWantBuyModel.vmObserver(this) {
            // Shows the refund amount, and the energy gain only when total_luck is above 0. A null
            // amount is shown as 0.
            onSuccess { bean ->
                val priceText = "￥${MoneyFormatter.formatYuan(bean?.total_worth ?: 0)}"
                val lukeAddText = "\n能量值增加${bean?.total_luck.toString()}"
                val tipText = "商品已“粉碎”，折价退币获得$priceText" + if((bean?.total_luck ?: 0)>0) lukeAddText else ""
                // If building the spans throws, the plain unstyled text is used instead.
                val spannableString = kotlin.runCatching {
                    SpannableStringBuilder(tipText).apply {
                        setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)), tipText.indexOf(priceText), (tipText.indexOf(priceText) + priceText.length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        if(bean?.total_luck!! > 0){
                            // The offset 6 skips the six characters "\n能量值增加", so only the number
                            // after them is colored.
                            setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)), tipText.indexOf(lukeAddText) + 6, (tipText.indexOf(lukeAddText) + lukeAddText.length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }.getOrDefault(SpannableStringBuilder(tipText))
                // Drops the sold items from the list before the success popup appears.
                removeProducts(pendingProducts)
                // The popup has no cancel button. Confirming posts 1 on "refreshSearchPopup" and
                // closes this screen.
                XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(true).dismissOnTouchOutside(true).navigationBarColor(resources.getColor(R.color.color333333)).asCustom(
                    NoticePopup(
                        context = ActivityUtils.getTopActivity()!!,
                        title = "成功",
                        content = spannableString,
                        cancelText = null,
                        confirmText = "确定", submit = {
                            LiveEventBus.get<Int>("refreshSearchPopup").post(1) //刷新搜索弹窗
                            finish()
                        })
                ).show()
            }
        }

        //列表查询
        mModel().getIxriNoDataModel.vmObserver(this) {
            onSuccess { handleMachineData(it) }
            // A page after the first that fails ends the chain as an empty page does, so the
            // pages already loaded are shown.
            onError { if (!pageInfo.isFirstPage) handleMachineData(null) }
            // Runs for every page response, so each page's progress indicator is dismissed here.
            onFinish {
                dismissProgress()
                mBinding().basebuyRefreshLayout.finishRefresh()
            }
        }
    }

    /**
     * The select-all handler does nothing when the list is empty or missing, since both counts are
     * then equal. It also does nothing when every product is reserved in order mode, or protected
     * in 谷仓 mode.
     */
    override fun onClick() {
        super.onClick()
        ClickUtils.debounceClick(mBinding().iBottom.viewCheckMask) {
            if (CabinetType.TYPE_PLACE_ORDER == cabinetType &&
                (localMachine?.products?.count { it.reserve } == localMachine?.products?.size)) return@debounceClick
            if (CabinetType.TYPE_DONT_WANT_BUY == cabinetType &&
                (localMachine?.products?.count { it.protect } == localMachine?.products?.size)) return@debounceClick
            // Reads the hook view's selected state to choose between clearing and filling.
            if (mBinding().iBottom.totalSelectHookView.isSelected) {
                localMachine?.products?.forEach { it.isChecked = false }
            } else {
                // Ticks only eligible products, using the same test as calculateSelection.
                localMachine?.products?.forEach { if (!it.protect && it.sellable == true && !it.isSwapping) it.isChecked = true }
            }
            // A full redraw is needed because any number of rows may have changed.
            adapter.notifyDataSetChanged()
            refreshBottomBar()
        }

        // Collects all checked ids and adds up sell_off_luck for the sellable ones. The price
        // shown comes from totalWorth, which refreshBottomBar last computed.
        ClickUtils.debounceClick(mBinding().iBottom.tvCommitButton) {
            val products = localMachine?.products
            var advisedLuckV = 0
            val selectedProductIdV = arrayListOf<Long>()
            products?.forEach { p ->
                if (p.isChecked) {
                    selectedProductIdV.add(p.id)
                    if(p.sellable==true) advisedLuckV+=p.sell_off_luck
                }
            }
            if (selectedProductIdV.size!=0) {
                val priceText = "￥${MoneyFormatter.formatYuan(totalWorth)}"
                val productNumText = "${selectedProductIdV.size}"
                // Example: advisedLuckV 12 gives "，能量值增加12 ", which is 9 characters. The span runs
                // from index+6 to index+8, so only "12" is colored, leaving out the six leading
                // characters and the trailing space.
                val lukeAddText = "，能量值增加${advisedLuckV} "
                val tipText = "选中商品支持折价退币，是否确认按照以下金额退币？\n" +
                        "当前选中${productNumText}个，折价退币可得${priceText}" +
                        (if(advisedLuckV>0) lukeAddText else "")+
                        " \n\n" +
                        " 商品折价退币后不支持找回! \n\n" +
                        " 所有折价退币金额将优先退至欧币余额，不会直接返回原支付账户，请谨慎操作！如有疑问请联系在线客服。"
                val spannableString = kotlin.runCatching {
                    SpannableStringBuilder(tipText).apply {
                        setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)), tipText.indexOf(productNumText), (tipText.indexOf(productNumText) + productNumText.length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)), tipText.indexOf(priceText), (tipText.indexOf(priceText) + priceText.length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        if(advisedLuckV>0)setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)), (tipText.indexOf(lukeAddText) + 6), (tipText.indexOf(lukeAddText) + lukeAddText.length - 1), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)), tipText.indexOf("所有折价退币金额将优先退至欧币余额，不会直接返回原支付账户，请谨慎操作！如有疑问请联系在线客服。"), (tipText.indexOf("所有折价退币金额将优先退至欧币余额，不会直接返回原支付账户，请谨慎操作！如有疑问请联系在线客服。") + "所有折价退币金额将优先退至欧币余额，不会直接返回原支付账户，请谨慎操作！如有疑问请联系在线客服。".length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), tipText.indexOf("所有折价退币金额将优先退至欧币余额，不会直接返回原支付账户，请谨慎操作！如有疑问请联系在线客服。"), (tipText.indexOf("所有折价退币金额将优先退至欧币余额，不会直接返回原支付账户，请谨慎操作！如有疑问请联系在线客服。") + "所有折价退币金额将优先退至欧币余额，不会直接返回原支付账户，请谨慎操作！如有疑问请联系在线客服。".length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), tipText.indexOf("商品折价退币后不支持找回!"), (tipText.indexOf("商品折价退币后不支持找回!") + "商品折价退币后不支持找回!".length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        val spSize = resources.getDimension(R.dimen.dp13).toInt()
                        // This span covers the whole text, so every character uses the dp13
                        // dimension as an absolute pixel size.
                        setSpan(AbsoluteSizeSpan(spSize), 0, tipText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }.getOrDefault(SpannableStringBuilder(tipText))

                // The ids are stored only when the user confirms, so closing the popup sends
                // nothing and leaves pendingProducts unchanged.
                XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(true).dismissOnTouchOutside(true).navigationBarColor(resources.getColor(R.color.color333333)).asCustom(
                    NoticePopup(
                        context = ActivityUtils.getTopActivity(),
                        content = spannableString,
                        confirmText = "确定", submit = {
                            pendingProducts = selectedProductIdV
                            mModel().dontWantBuy(selectedProductIdV)
                        })
                ).show()
            } else {
                ToastManager.showToastText(resources.getString(R.string.have_no_select_product))
            }
        }

        // In 谷仓 mode, protected, swapping or unsellable items produce a toast instead of a toggle.
        // Every other case goes to toggleProduct, which applies its own rules.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val dataBean = quickAdapter.items[position]
            val tips = when (cabinetType) {
                CabinetType.TYPE_DONT_WANT_BUY -> {
                    when {
                        dataBean.protect -> resources.getString(R.string.already_protected_cannot_sale_tip)
                        dataBean.isSwapping || dataBean.sellable == false -> resources.getString(R.string.egg_cannot_sale)
                        else -> {
                            toggleProduct(dataBean, position)
                            ""
                        }
                    }
                }
                else -> {
                    toggleProduct(dataBean, position)
                    ""
                }
            }
            // An empty tip means the click toggled, or was silently rejected by toggleProduct, so
            // no toast appears.
            if (!TextUtils.isEmpty(tips)) ToastManager.showToastText(tips)
        }

        // Taps on the check view are debounced to 500 ms and skip the toast branch of the item
        // click.
        adapter.addOnDebouncedChildClick(R.id.select_check_view, 500L) { quickAdapter, _, position ->
            toggleProduct(quickAdapter.items[position], position)
        }
    }

    override fun getLayoutId() = layoutId

    /**
     * Tracing starts before super.onCreate, so the whole creation is measured; the end marker is
     * recorded after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(DontWantBuyActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * The key press is recorded and then handled by the base class as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, DontWantBuyActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(DontWantBuyActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(DontWantBuyActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(DontWantBuyActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(DontWantBuyActivity::class.java.name)
        super.onStop()
    }
}
