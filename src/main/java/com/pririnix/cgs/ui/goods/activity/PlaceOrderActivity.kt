/*
 * Shows a cabinet's products in a three-column grid and lets the user pick some, either to place
 * an order or, in the TYPE_DONT_WANT_BUY mode, to sell them. Pages are requested one after another
 * through the view model until a page comes back empty. New products are merged by id into
 * localMachine, and the list is then sorted by sortState and shown. Each selection change runs
 * refreshSummary, which first recomputes the counters and then redraws the select-all control, the
 * commit button and the free-shipping tip from them. Committing sends the checked products to the
 * order route and keeps their ids, so a later refreshCabinet event can drop them from the list.
 */
package com.pririnix.cgs.ui.goods.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.ClickUtils
import app.helper.NoticeUrls
import app.helper.ViewHelper
import app.util.Logger2
import app.ui.hide
import app.ui.isVisible
import app.ui.show
import app.util.LinkClickSpan
import app.util.MoneyFormatter
import app.util.StyledTextBuilder
import app.util.ToastManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityPlaceOrderBinding
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.enumtype.CabinetType
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import ixrino.IxriNoAdapter
import com.therouter.TheRouter

/**
 * 谷仓页面
 */
class PlaceOrderActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_place_order) :
    BaseVmActivity<GoodsViewModel, ActivityPlaceOrderBinding>() {

    /**
     * Sum of payment.worth over checked, checkable products. It is rewritten only by
     * updateSelectionStats.
     */
    private var totalPrice = 0//合计的价格
    private var selectedCount = 0//已选数量
    /**
     * True when every checkable product is checked. This also holds when nothing is checkable, so
     * readers pair it with selectedCount != 0.
     */
    private var allSelected = false

    /**
     * Holds the accumulated products of all pages loaded so far. The first page replaces it and
     * later pages append to its products list.
     */
    private var localMachine: LocalMachine? = null
    private var isSearching = false

    @JvmField
    var cabinetType: CabinetType? = null
    /**
     * Carries the checked products to the commit-order route. It is created in initView and reused
     * for each commit.
     */
    private lateinit var tempEggBean: LocalMachine
    /**
     * Ids of products sent to the commit route. They are appended on every commit and used by the
     * refreshCabinet observer to remove those products.
     */
    private lateinit var tempEggId: ArrayList<String>

    private val adapter = IxriNoAdapter()
    private val pageInfo = PageInfo()
    /**
     * -1 means the app config has not answered yet, and updatePostageTip hides the postage tip in
     * that case. A null config value becomes 0.
     */
    private var freeShippingQuantity = -1
    @JvmField
    var searchKeyword = ""
    private var products: MutableList<Product>? = arrayListOf()
    /**
     * Called for every successful page. A non-empty page, or any first page, advances pageInfo and
     * requests the next page, so loading continues until a later page returns no products. Only
     * then are progress and refresh finished and the list shown.
     */
    private fun handleMachineData(machine: LocalMachine?){
        if (pageInfo.isFirstPage) {
            // The first page, including one after pull-to-refresh resets pageInfo, replaces
            // earlier data instead of merging with it.
            localMachine=machine
        } else {
            //累计数
            val list1 = localMachine?.products ?.let { ArrayList(it) }?: ArrayList()
            val list2 = machine?.products ?.let { ArrayList(it) }?: ArrayList()
            // Keeps only incoming products whose id is not already present. If page 2 repeats id 7
            // from page 1, product 7 is not added twice.
            val list =subtractProducts(list1, list2)
            localMachine?.products?.addAll(list)
            // An empty page marks the end of loading: sort, show and summarize what was
            // accumulated.
            if (machine?.products.isNullOrEmpty()) {
                dismissProgress()
                mBinding().basebuyRefreshLayout.finishRefresh()
                mBinding().basebuyRefreshLayout.finishLoadMore()
                // Sell mode ranks reserved states 2 and 3 first (0), protected items at 9 and
                // unsellable items at 10. Other products keep their existing sortState.
                if (cabinetType == CabinetType.TYPE_DONT_WANT_BUY) {
                    localMachine?.products?.forEach {
                        val sortState = if (it.protect) {//不想要时，标警保护状态置为最后
                            9
                        } else if (it.sellable == false) {//不想要时，不可出售的状态替换为可领取放在最后
                            10
                        } else if (it.state == 2 || it.state == 3){
                            0
                        } else {
                            return@forEach
                        }
                        it.sortState=sortState
                    }


                }
                // In order mode, unpaid products (state 4) get sortState 1.
                if (CabinetType.TYPE_PLACE_ORDER == cabinetType) {
                    localMachine?.products?.forEach {
                        if (it.state ==4) {
                            it.sortState=1
                        }
                    }
                }
                // sortedBy is stable, so products with equal sortState keep their load order. For
                // example, values 0, 9, 0, 10 come out as both 0 items in their original order,
                // then 9, then 10.
                products = localMachine ?.products?.sortedBy { it.sortState }?.toMutableList()
                adapter.submitList(products)
                refreshSummary()
                return
            }
        }
        pageInfo.nextPage()
        loadData()
    }
    override fun createObserver() {
        LiveEventBus.get<LocalMachine>("commitCabinet").observe(this) {
            val ids: MutableList<Long> = ArrayList()
            it.products?.forEach { bean ->
                ids.add(bean.id)
            }
        }

        // After a commit, drops every product whose id was sent to the order route, then resyncs
        // localMachine and the summary with the shortened list.
        LiveEventBus.get<Boolean>("refreshCabinet").observe(this) {
            if (products != null) {
                // Ids are compared as strings because tempEggId stores them with toString.
                products = products?.filterNot { tempEggId.contains(it.id.toString()) }?.toMutableList()
            }
            Logger2.debug("源数据", "${products?.size}")
            adapter.submitList(products)
            localMachine?.products = products
            selectedCount = 0
            refreshSummary()
        }

        mModel().getIxriNoDataModel.observe(
            this, vmObserver {
                onStart {
                    // Shown for each page request, because every page passes through onStart. It
                    // is dismissed only on an error or on the final empty page.
                    showProgress(cancelable = false)
                }
                onSuccess { machine ->
                    handleMachineData(machine)
                }
                onError {
                    // On error the page chain stops and pageInfo is not advanced.
                    dismissProgress()
                    mBinding().basebuyRefreshLayout.finishRefresh()
                }
            }
        )
        mModel().getAppConfigModel.observe(
            this, vmObserver {
                onSuccess {
                    freeShippingQuantity = it?.free_shipping_quantity ?: 0
                }
            }
        )
    }

      //返回 list2 中 id 不在 list1 里的数据（去重）
      private fun subtractProducts(list1 : List<Product>, list2: List<Product>): List<Product> {

        val resultList = list2.toMutableList()

        for (bean in list1) {
            resultList.removeIf { it.id ==bean.id }
        }

        return resultList
    }

   //   已选中的商品
    private fun getCheckedProducts(): ArrayList<Product> {
        val list = ArrayList<Product>()
        adapter.items.forEach {
            if (it.isChecked) {
                list.add(it)
            }
        }
        return list
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(title = "谷仓")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The adapter must know the mode before data arrives, since it is set before the first
        // loadData.
        adapter.setCabinetType(cabinetType)
        // A non-blank keyword switches every page request, refreshes included, to the search
        // endpoint.
        isSearching = searchKeyword.isNotBlank()
        tempEggBean = LocalMachine()
        tempEggId = ArrayList()
        withBind(mBinding) {
            // The price label, total and compute views start hidden, so the price update in
            // updateSelectAllView is skipped unless tvTotalPrice reports visible.
            iBottom.tvPriceLabel.visibility = View.GONE
            iBottom.tvTotalPrice.visibility = View.GONE
            iBottom.tvAllCompute.visibility = View.GONE
        }
        loadData()
        refreshSummary()
        setupListeners()
    }
    private fun setupListeners() {
        // A tap on a row toggles it directly, except in order mode, where states 2, 3, 4, 5 and 7
        // show a toast explaining why it cannot be ordered. Every other state toggles the product,
        // and the empty message suppresses the toast.
        adapter.setOnItemClickListener { it, _, position ->
            val dataBean = it.getItem(position)
            val toggle = {
                if (dataBean != null) {
                    toggleProduct(dataBean, position)
                }
            }
            val msg = when (cabinetType) {
                CabinetType.TYPE_PLACE_ORDER -> {
                    when (dataBean?.state) {
                        3, 2 -> resources.getString(R.string.egg_reserve_cannot_put_order) //已预定
                        4 -> resources.getString(R.string.cannot_place_order_bacause_not_pay)           //未付款
                        5 -> resources.getString(R.string.cannot_place_order_bacause_selling)           //出售中
                        7 -> resources.getString(R.string.cannot_place_order_bacause_swapping)          //换货中
                        else -> {
                            toggle()
                            ""
                        }
                    }
                }
                else -> {
                    toggle()
                    ""
                }
            }

            if (!TextUtils.isEmpty(msg)) {
                ToastManager.showToastText(msg)
            }
        }
        // The check view toggles through the same toggleProduct rules. The 500 ms debounce avoids
        // double toggles from rapid taps.
        adapter.addOnDebouncedChildClick(R.id.select_check_view, 500L) { quickAdapter, view, position ->
            if (view.id == R.id.select_check_view) {
                val dataBean = quickAdapter.items[position]
                toggleProduct(dataBean, position)
            }
        }
        mBinding().recyData.layoutManager = GridLayoutManager(this, 3)
        mBinding().recyData.adapter = adapter
        mBinding().basebuyRefreshLayout.setOnRefreshListener {
            // Resets to the first page so handleMachineData replaces localMachine rather than
            // appending to it.
            pageInfo.reset()
            loadData()
        }
    }

    private fun loadData() {
        // The config is requested again with every page, so freeShippingQuantity is refreshed on
        // each load.
        mModel().getConfigs()
        if (isSearching) {
            mModel().getIxriNoSearchData(searchKeyword, pageInfo.page)
        } else {
            mModel().getIxriNoData(pageInfo.page, HashMap())
        }
    }

    /**
     * Blocked products return before the flip, so they never become checked through a tap. Which
     * flags block depends on the mode: reserved, unpaid, selling and swapping block ordering, and
     * protected and unsellable block selling.
     */
    private fun toggleProduct(dataBean: Product, position: Int) {
        if (dataBean.isReserve && CabinetType.TYPE_PLACE_ORDER == cabinetType) {
            return  //预留中并且是下单状态 不能选择
        }
        if (dataBean.protect && CabinetType.TYPE_DONT_WANT_BUY == cabinetType) {
            return  //受保护玩具 不能选择
        }
        if (dataBean.sellable == false && CabinetType.TYPE_DONT_WANT_BUY == cabinetType) {
            return  //不可出售 不可选择
        }
        if (dataBean.isNotFillingPay && CabinetType.TYPE_PLACE_ORDER == cabinetType) {
            return  //未付款 不可选择
        }
        if (dataBean.isSelling && CabinetType.TYPE_PLACE_ORDER == cabinetType) {
            return  //出售中 不可选择
        }
        //换货中 不可选择
        if (dataBean.isSwapping && CabinetType.TYPE_PLACE_ORDER == cabinetType) {
            return
        }
        dataBean.isChecked = !dataBean.isChecked
        adapter.notifyItemChanged(position)
        refreshSummary()
    }

    /**
     * Always updates the selected-count text, even when the postage tip is hidden.
     */
    private fun updatePostageTip() {
        updateSelectedText()
        if (CabinetType.TYPE_PLACE_ORDER != cabinetType || freeShippingQuantity == -1) {
            mBinding().iBottom.clPostageTipLayout.hide()
            return
        }
        mBinding().iBottom.clPostageTipLayout.show()

        // 已选商品的包邮数量合计
        val currentSum=getCheckedProducts().map {
            it.free_shipping_quantity
        }.sum()
        val differenceValue = freeShippingQuantity - currentSum
        // A difference of zero or less means the threshold is reached. This includes a threshold
        // of 0 from a null config value, and that case takes the collected-full branch.
        if (differenceValue >0) {
            val value=differenceValue.toString()
            val str = "还差$value [<猫爪>] 就可以包邮啦~ 包邮规则>"
            val span =
                StyledTextBuilder(str)
                    .applySpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.colorFCA043
                            )
                        ), value
                    )
                    .clickable(
                        { onPostageRuleClick(it) },
                        "包邮规则>"
                    )
                    .applySpan(UnderlineSpan(), "包邮规则>")
                    .applySpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.color73B1FF
                            )
                        ), "包邮规则>"
                    )

                    .icon("[<猫爪>]")
                    .getSpannable()

            mBinding().iBottom.tvPostageDesc.text = span
            mBinding().iBottom.tvPostageDesc.movementMethod = LinkMovementMethod.getInstance()
            mBinding().iBottom.stripeProgressBar.setProgress(currentSum)
            mBinding().iBottom.tvPostagePawButton.setBackgroundResource(R.drawable.shape_stroke_2dp_colorffe8d7)
        }else{
            val value=freeShippingQuantity.toString()
            val s= "您已集满$value [<猫爪>] 本单可包邮 包邮规则>"
            val spanableString =StyledTextBuilder(s).applySpan(ForegroundColorSpan(resources.getColor(R.color.colorFCA043)),value)
                .applySpan(LinkClickSpan (View.OnClickListener {
                    onPostageRuleClick(it)
                }), "包邮规则>")
                .applySpan(UnderlineSpan(),"包邮规则>")
                .applySpan(ForegroundColorSpan(resources.getColor(R.color.color73B1FF)),"包邮规则>").icon("[<猫爪>]").getSpannable()
            mBinding().iBottom.tvPostageDesc.text = spanableString
            mBinding().iBottom.tvPostageDesc.movementMethod = LinkMovementMethod.getInstance()
            mBinding().iBottom.tvPostagePawButton.setBackgroundResource(R.drawable.shape_stroke_2dp_colorffc64c)
            mBinding().iBottom.stripeProgressBar.setProgress(currentSum)
        }
        val currentSumString=currentSum.toString()
        // Shows progress as sum/threshold, such as 当前 : 7/10, with the current sum colored.
        val progressText="当前 : ${currentSum}/${freeShippingQuantity}"
        val spanableString=StyledTextBuilder(progressText).applySpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),currentSumString).getSpannable()
        mBinding().iBottom.tvProgressDesc.text = spanableString
    }

    private fun onPostageRuleClick(view: View) {
        AppGlobals.openUri(NoticeUrls.getNotice276AppUrl())
    }


    /**
     * all returns true on an empty list, so an empty list is forced to false. Outside order mode
     * the result is always false.
     */
    private fun isAllReserved(): Boolean{
        var allReserve = adapter.items.all {(it.isReserve && CabinetType.TYPE_PLACE_ORDER == cabinetType)}
        if (adapter.items.isEmpty()) {
            allReserve = false
        }
        return allReserve
    }

    /**
     * updateSelectionStats runs first because the other three updates read selectedCount,
     * allSelected and totalPrice from it.
     */
    private fun refreshSummary() {
        updateSelectionStats()
        updateSelectAllView()
        updateCommitButton()
        updatePostageTip()
    }
    /**
     * Only items that are not selling, reserved, unpaid or swapping, and in sell mode not protected
     * or unsellable, count as checkable. Only those add payment.worth to the total, with 0 when
     * there is no payment.
     */
    private fun updateSelectionStats() {
        var selected = 0
        var total = 0
        var checkableCount = 0
        localMachine?.products?.forEach {
            // Uses the same checkable test as the select-all branch in onClick, so that branch and
            // these counters agree on which products can be checked.
            if (!it.isSelling && !it.isReserve && !it.isNotFillingPay && !it.isSwapping && !isBlockedForSale(it)) {//如果是可选状态
                checkableCount++
                if (it.isChecked) { //计算总的选中价格 合计
                    selected++
                    total += it.payment?.worth ?: 0
                }
            }
        }
        allSelected = selected == checkableCount
        selectedCount = selected
        totalPrice = total
    }

    private fun isBlockedForSale(product: Product): Boolean {
        return CabinetType.TYPE_DONT_WANT_BUY == cabinetType && (product.protect || product.sellable == false)
    }

    private fun updateSelectAllView() {
        // The hook is shown checked only when at least one product is checked and every checkable
        // one is checked.
        mBinding().iBottom.totalSelectHookView.setChecked(selectedCount != 0 && allSelected)

        mBinding().iBottom.tvSelectAll.setTextColor(
            if (selectedCount != 0 && allSelected) resources.getColor(R.color.colorFF5A5A)
            else resources.getColor(R.color.color333333)
        )
        if (mBinding().iBottom.tvTotalPrice.isVisible()) {
            val price= MoneyFormatter.formatYuan(totalPrice)
            ViewHelper.setPriceTextSize(
                mBinding().iBottom.tvTotalPrice,price
                ,
                mBinding().iBottom.tvTotalPrice
            )
        }
    }

    private fun updateCommitButton() {
        val buttonText = if (CabinetType.TYPE_DONT_WANT_BUY == cabinetType) getString(R.string.sell_out) else getString(
            R.string.confirm
        )
        mBinding().iBottom.tvCommitButton.setText(buttonText)
        // Commit is enabled only while selectedCount is above zero.
        mBinding().iBottom.tvCommitButton.setEnable(selectedCount > 0)
    }

     fun updateSelectedText() {
        val value = selectedCount.toString()
        val text = "已选择 $value 件玩具"
        val builder = SpannableStringBuilder(text)
        val colorSpan = ForegroundColorSpan(Color.rgb(242, 119, 81))
        // The prefix contains no digits, so indexOf finds the count. For 12, the span runs from
        // index 4 to 6.
        val startIndex = text.indexOf(value)
        val endIndex = startIndex + value.length
        builder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding().tvAlreadySelect.text = builder
    }
    override fun onClick() {
        super.onClick()
        withBind(mBinding()) {
            ClickUtils.debounceClick(iBottom.tvCommitButton) {
                val items = adapter.items as List<*>
                val checkedProducts = ArrayList<Product>()
                // The list is attached before it is filled, so the bean sees the products added
                // below through the same reference.
                tempEggBean.products= checkedProducts
                items.forEach {
                    if (it is Product && it.isChecked) {
                        checkedProducts.add(it)
                    }
                }
                // 如果都为不可领取的
                if (isAllReserved()) {
                    ToastManager.showToastText(resources.getString(R.string.please_place_order_on_arrive))
                    return@debounceClick
                }else {
                    if (checkedProducts.size == 0) {
                        ToastManager.showToastText(resources.getString(R.string.have_no_select_product))
                        return@debounceClick
                    }
                }
                // Records the committed ids so the refreshCabinet observer can remove those
                // products later.
                tempEggBean.products?.forEach {
                    tempEggId.add(it.id.toString())
                }
                TheRouter.build("oqcgs://activity/commitorder").withObject("tempEggBean",tempEggBean).navigation()
            }
            ClickUtils.debounceClick(iBottom.viewCheckMask) {
                if (CabinetType.TYPE_PLACE_ORDER == cabinetType) {
                    // Select-all does nothing when every product is reserved (or every product is
                    // protected in sell mode). It also does nothing when localMachine is null,
                    // because both counts are then null and compare equal.
                    if (localMachine?.products?.count { it.reserve } == localMachine?.products?.size) return@debounceClick
                } else if (CabinetType.TYPE_DONT_WANT_BUY == cabinetType) {
                    if (localMachine?.products?.count { it.protect } == localMachine?.products?.size) return@debounceClick
                }
                //前面选择全选按钮既全部选中 后面置反
                if (mBinding().iBottom.totalSelectHookView.isSelected) {
                    localMachine?.products?.forEach {
                        it.isChecked = false
                    }
                } else {
                    localMachine?.products?.forEach {
                        if (!it.isSelling && !it.isReserve && !it.isNotFillingPay && !it.isSwapping && !isBlockedForSale(it)) {
                            it.isChecked = true
                        }
                    }
                }
                // The whole list changed, so every row is redrawn before the summary is
                // recomputed.
                adapter.notifyDataSetChanged()
                refreshSummary()
            }
        }

    }


}
