/*
 * Shows swap products in a three-column grid and pages them through the model, with pageIndex
 * tracking the next page to ask for. requestSwapList resets pageIndex to 0 unless loading more. A
 * refresh result from swapListRes replaces the list and toggles the empty view, while a
 * moreSwapListRes result appends to it. Event-bus updates and applyExtraUpdates change on-sale
 * counts in place. getVisibleItemParams reports the products currently on screen.
 */
package com.pririnix.cgs.ui.swap

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.SizeUtils
import app.ui.SpaceItemDecoration
import app.ui.setVisibleOrGone
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutSwapListBinding
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.BradeLiaMachineProducts
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout
import com.jeremyliao.liveeventbus.LiveEventBus

class SwapListFragment(private val layoutId: Int = R.layout.layout_swap_list, val refLayout: GachaSwipeRefreshLayout) : BaseVmFragment<SwapViewModel, LayoutSwapListBinding>() {
    override fun getLayoutId() = layoutId


    /**
     * After a refresh that succeeds and one load-more that succeeds, this is 2, the next page to
     * request.
     */
    private var pageIndex = 0
    private val adapter = SwapListAdapter(emptyList(), R.layout.item_swap_list_fragment)


    override fun createObserver() {


        // A null result or null products list clears the grid and shows the empty view.
        mModel().swapListRes.vmObserver(this) {
            onStart { showProgress() }
            onEnd { dismissProgress() }
            onSuccess { result: BradeLiaMachineProducts? ->
                adapter.submitList(result?.products ?: emptyList())

                refLayout.finishRefresh()
                // This advances even when the result was null.
                pageIndex++
                val emptyAlpha = adapter.items.isEmpty()
                mBinding().emptyView.root.setVisibleOrGone(emptyAlpha)
            }
        }



        mModel().moreSwapListRes.vmObserver(this) {
            onStart { showProgress() }
            onEnd { dismissProgress() }
            onSuccess { result: BradeLiaMachineProducts? ->
                refLayout.finishLoadMore()
                // The page advances only when products are present, so a null page is requested
                // again on the next load-more.
                if (result != null) {
                    result.products?.let {
                        adapter.addAll(it)
                        pageIndex++
                    }
                }
            }
        }



        // The pair is (product id, new on-sale count), and either part may be any Number type
        // because it is converted below.
        LiveEventBus.get<Pair<Number, Number>>("SWAP_PRODUCT_UPDATE").observe(this) { pair ->
            onSwapProductUpdate(pair)
        }

    }


    // A second value of 0 removes the product, any other value becomes its on-sale count
    private fun onSwapProductUpdate(pair: Pair<Number, Number>) {
        val productId = pair.first.toLong()
        val newOnSales = pair.second.toInt()
        // Ids that are not in the current list are ignored.
        val index = adapter.items.indexOfFirst { it.product_id == productId }
        if (index != -1) {
            val product = adapter.items[index]
            if (newOnSales == 0) {
                adapter.remove(product)
            } else {
                // The product object is changed in place, so its row must be notified to redraw
                // with the new count.
                product.on_sales = newOnSales
                adapter.notifyItemChanged(adapter.items.indexOf(product))
            }
        }
    }

    /**
     * Copies on_sales onto items with a matching product_id and ignores the rest. A count of 0 is
     * stored here, whereas an event-bus update with 0 removes the item.
     */
    fun applyExtraUpdates(extra: List<BradeLiaMachineProduct>) {
        extra.forEach { product ->
            val index = adapter.items.indexOfFirst { it.product_id == product.product_id }
            if (index != -1) {
                adapter.items[index].on_sales = product.on_sales
                adapter.notifyItemChanged(adapter.items.indexOf(adapter.items[index]))
            }
        }
    }

    fun canScrollVertically(direction: Int): Boolean {
        return mBinding().swapList.canScrollVertically(direction)
    }

    // Collects the source and product ids of the items currently visible in the list
    fun getVisibleItemParams(): ArrayList<HashMap<String, Any>> {
        // The range is null when the binding is absent, and an empty list is then returned.
        val range = mBinding?.let { app.util.VisibleRangeHelper().getVisibleRange(it.swapList) }
        val result = ArrayList<HashMap<String, Any>>()
        if (range == null) return result

        for (i in range.first..range.second) {
            // Positions whose item is null or whose lookup throws are skipped, so the result may
            // be shorter than the range.
            runCatching {
                val item = adapter.getItem(i) ?: return@runCatching
                result.add(hashMapOf(
                    "source_type" to item.source_type.toLong(),
                    "source_id" to item.source_id,
                    "product_id" to item.product_id
                ))
            }
        }
        return result
    }

    fun requestSwapList(want: Boolean, isLoadMore: Boolean, isFromUser: Boolean) {
        // Returns without doing anything before the model exists.
        if (mModel == null) {
            return
        }
        if (!isLoadMore) {
            pageIndex = 0
        }
        mModel().getSwapList(want, pageIndex)
        // The empty-view message depends on want and is set before the response arrives.
        mBinding().emptyView.tvEmptyTxt.text = if (want) "没有匹配到T_T，看看其他的吧"  else "这里什么都没有啊T T"
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mBinding().swapList.layoutManager = GridLayoutManager(context, 3)
        mBinding().swapList.adapter = adapter
        mBinding().swapList.addItemDecoration(SpaceItemDecoration.Builder(context)
                .setDividerSize(SizeUtils.dp2px(2f))
                .setColor(Color.TRANSPARENT)
                .setHorizontalDividerEnabled(false)
                .build())
        // Loads the first page once the grid, adapter and spacing are in place.
        requestSwapList(false, false, true)
    }



}
