/*
 * Shows products in a three-column grid where tapping an item opens it and tapping its collect
 * count toggles its favorite state. The toggle stores the tapped product in selectedProduct before
 * calling GoodsViewModel. The like and delete observers later update that stored product's flag
 * and count and redraw its row. The host fills the list with submitProducts or appendProducts,
 * patches items with updateProduct and then refreshList, and reads the rows on screen through
 * buildProductParams.
 */
package com.pririnix.cgs.ui.goods.fragment

import app.helper.ViewHelper
import goods.BradeLiaListAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentBradeliaBinding
import com.pririnix.cgs.entity.BradeLiaBuyRequest
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel
import com.pririnix.cgs.ui.mine.activity.BradeLiaHomeActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.helper.setSpanSizeForItems
import app.ui.SizeUtils
import app.ui.SpaceItemDecoration
import app.ui.setBottomPadding
import app.util.VisibleRangeHelper
import com.therouter.TheRouter

class BradeLiaFragment(private val layoutId: Int = R.layout.fragment_bradelia) :
    BaseVmFragment<GoodsViewModel, FragmentBradeliaBinding>() {
    /**
     * Product whose favorite request is pending; the collect-count click writes it and both
     * observers read it, so a response updates whichever product was tapped last.
     */
    private var selectedProduct : BradeLiaMachineProduct? =null
    private val adapter = BradeLiaListAdapter()

    /** 构建当前可见范围内 adapter 中有效商品的参数列表 */
    fun buildProductParams(): ArrayList<HashMap<String, Any?>> {
        val params = arrayListOf<HashMap<String, Any?>>()
        // Returns an empty list when the binding is gone; otherwise start and end are inclusive
        // adapter positions, so (3, 8) visits six rows.
        val range = mBinding?.let { VisibleRangeHelper().getVisibleRange(it.fleaRecycle) } ?: return params
        val (start, end) = range
        for (i in start..end) {
            // A failure while reading one row only skips that row instead of abandoning the rest
            // of the list.
            try {
                val product = adapter.getItem(i) ?: continue
                params.add(hashMapOf(
                    "source_type" to product.source_type.toLong(),
                    "source_id" to product.source_id,
                    "product_id" to product.product_id
                ))
            } catch (_: Throwable) {}
        }
        return params
    }

    override fun createObserver() {
        LiveEventBus.get<String>("Fleamark_remove")
            .observe(this) { fleaMarktId ->
                adapter.items.find {
                    // The bus delivers the id as a string, so product_id is converted before
                    // comparing, and only the first match is removed.
                    it.product_id.toString() == fleaMarktId
                }?.let {
                    adapter.removeAt(adapter.items.indexOf(it))
                }
            }
        mModel().likeBradeLiaMode.observe(this, vmObserver{onSuccess {
            selectedProduct?.is_favorite =true
            // Adds one to the count after a successful like, then redraws the row at the position
            // saved on click, or row 0 if none was saved.
            selectedProduct?.favorite = (if(selectedProduct?.favorite !=null) {
                selectedProduct!!.favorite+1
            }else{
                0
            })
            adapter.notifyItemChanged(selectedProduct?.position ?:0)
        } })
        mModel().deleteBradeLiaMode.observe(this, vmObserver{onSuccess {
            selectedProduct?.is_favorite =false
            // After a successful unfavorite the count drops by one but never below zero, so 1
            // becomes 0 and 0 stays 0.
            selectedProduct?.favorite = (if(selectedProduct?.favorite !=null && selectedProduct!!.favorite-1>=0) {
                selectedProduct!!.favorite-1
            }else{
                0
            })
            adapter.notifyItemChanged(selectedProduct?.position ?:0)
        } })
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Three columns; setSpanSizeForItems decides how many columns each item spans, based on
        // the adapter.
        mBinding().fleaRecycle.layoutManager = GridLayoutManager(requireContext(),3).apply {
            setSpanSizeForItems(adapter)
        }
        mBinding().fleaRecycle. addItemDecoration(
            SpaceItemDecoration.Builder(context)
                .setDividerSize(SizeUtils.dp2px(2f))
                .setColor(Color.TRANSPARENT)
                .setHorizontalDividerEnabled(false)
                .build()
        )
        mBinding().fleaRecycle.adapter = adapter
        adapter.isStateViewEnable = true
        adapter.stateView = ViewHelper.createEmptyView(requireActivity())
        // Extra bottom padding is added only when the host is BradeLiaHomeActivity.
        if(activity is BradeLiaHomeActivity) {
            mBinding().fleaRecycle.setBottomPadding(SizeUtils.dp2px(8f))
        }
        // Opens the detail route with the item's source id, source type and product id.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.items[position]
            TheRouter.build("oqcgs://activity/bradeLia")
                .withSerializable("bradeLiaData", BradeLiaBuyRequest(item.source_id
                    ,item.source_type,item.product_id
                )).navigation()
        }
        adapter.addOnDebouncedChildClick(R.id.tvCollectCount) { adapter, view, position ->
             selectedProduct = adapter.getItem(position)
            // The position is stored on the product so the favorite observers know which row to
            // redraw once the request finishes.
            selectedProduct?.position = position
            if( selectedProduct!=null) {
                val request = BradeLiaBuyRequest(selectedProduct!!.source_id,selectedProduct!!.source_type,selectedProduct!!.product_id)
                // A product already marked favorite is unfavorited; any other, including one with
                // a null flag, is liked.
                if(selectedProduct?.is_favorite ?:false) mModel().deleteBradeLia(request)
                else mModel().likeBradeLia(request)
            }
        }
    }

    fun submitProducts(list: List<BradeLiaMachineProduct>?) {
        adapter.submitList(list)
    }

    fun appendProducts(list: List<BradeLiaMachineProduct>?) {
        adapter.addAll(list ?: ArrayList())
    }

    fun canScrollUp(direction: Int): Boolean {
        // A negative direction checks upward scrolling and a positive one checks downward.
        return mBinding().fleaRecycle.canScrollVertically(direction)
    }

    fun updateProduct(refresh: BradeLiaMachineProduct) {
        // Copies favorite state, count and price onto every item with the same product id; rows
        // are not redrawn until refreshList or another notify call.
        for (i in adapter.items) {
            if (i.product_id == refresh.product_id) {
                i.is_favorite = refresh.is_favorite
                i.favorite = refresh.favorite
                i.selling_price = refresh.selling_price
            }
        }
    }

    fun refreshList() {
        adapter.notifyDataSetChanged()
    }
}
