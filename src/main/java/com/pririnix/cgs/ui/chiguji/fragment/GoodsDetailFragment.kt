/*
 * Shows products in a three-column grid. The host passes the data and the multi-select flag
 * through the setters before initView runs. initView keeps only the Product instances from the
 * items, applies the selection flag and submits the result to ProductAdapter. Tapping a cell opens
 * CgjGoodsDetailPopup, which gets a copy of the adapter's current list and the tapped position.
 */
package com.pririnix.cgs.ui.chiguji.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.databinding.FragmentCgjGoodsBinding
import com.pririnix.cgs.popup.CgjGoodsDetailPopup
import com.pririnix.cgs.ui.chiguji.viewmodel.CgjViewModel
import app.adapter.ProductAdapter
import com.pririnix.cgs.entity.Product
import com.lxj.xpopup.XPopup

/**
 * 描述: 商品详情
 */
class GoodsDetailFragment(private val layoutId: Int = R.layout.fragment_cgj_goods) : BaseVmFragment<CgjViewModel, FragmentCgjGoodsBinding>() {

    private var multiSelect: Boolean = false
    private val adapter = ProductAdapter()
    /**
     * Accepts a mixed list: null and non-Product entries are dropped when it is submitted, so
     * [Product, null, "x"] yields one cell.
     */
    private var items: List<Any?>? = mutableListOf()

    fun setMultiSelect(select: Boolean) {
        multiSelect = select
    }

    fun setItems(data: List<Any?>?) {
        items = data
    }

    override fun getLayoutId() = layoutId

    override fun createObserver() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mBinding().rvGoodsData.run {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            adapter = this@GoodsDetailFragment.adapter
            this@GoodsDetailFragment.adapter.apply {
                // Inside this listener, adapter is the clicked adapter, not the field.
                // toMutableList hands the popup its own copy of the items.
                setOnItemClickListener { adapter, v, position ->
                    XPopup.Builder(requireActivity())
                        .navigationBarColor(ContextCompat.getColor(requireActivity(), R.color.color333333))
                        .hasNavigationBar(true)
                        .asCustom(CgjGoodsDetailPopup(requireActivity(), adapter.items.toMutableList(), position))
                        .show()
                }
                // Read once here, so calling setMultiSelect after the view exists does not change
                // the adapter.
                setSelectable(multiSelect)
                // If items is null, null is submitted rather than an empty list.
                submitList(this@GoodsDetailFragment.items?.filterIsInstance<Product>())
            }
        }
    }
}
