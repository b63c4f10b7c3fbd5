/*
 * Shows one subset of the user's coupons in a pull-to-refresh list and reports coupon counts to
 * the hosting tab screen. Both initView and each pull-to-refresh ask the view model for the full
 * coupon list. The observer in createObserver shows a progress dialog while the request runs and
 * passes a non-null result to showCoupons. showCoupons first posts three counts on the
 * "CouponCount" bus key, then picks the subset named by couponType and replaces the adapter's
 * contents with it.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CouponAdapter
import app.ui.SizeUtils
import app.ui.SpaceItemDecoration
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutRecyCommonBinding
import com.pririnix.cgs.entity.CouponResponseBean
import com.pririnix.cgs.ui.mine.CouponFilter
import com.pririnix.cgs.ui.mine.viewmodel.TaskCenterViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

@Suppress("DEPRECATION")
class CouponFragment(private val layoutId: Int = R.layout.layout_recy_common, private val couponType: CouponType)
    : BaseVmFragment<TaskCenterViewModel, LayoutRecyCommonBinding>() {
    private val adapter = CouponAdapter()

    override fun getLayoutId(): Int {
        return layoutId
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Load-more is off, so refresh is the only reload path, and it calls the same
        // getAllCouponList with no page argument.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            mModel().getAllCouponList()
        }
        mBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding().recyclerView.adapter = adapter
        mBinding().recyclerView.addItemDecoration(
            SpaceItemDecoration.Builder(context).setDividerSize(
                SizeUtils.dp2px(6f)
            ).setColor(Color.TRANSPARENT).setHorizontalDividerEnabled(true).build()
        )
        adapter.setDefEmptyView()
        mModel().getAllCouponList()

    }

    override fun createObserver() {
        mModel().couponList.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinish {
                dismissProgress()
            }
            onSuccess { bean ->
                bean?.let {
                    showCoupons(it)
                }
            }
        }
    }

    fun showCoupons(bean: CouponResponseBean) {
        // Each count comes from its own filter call, so common plus exclusive need not equal the
        // total. For example, 5 coupons with 3 passing the first filter and 1 passing the second
        // post the counts (5, 3, 1).
        val count = (bean.coupons ?: emptyList()).size
        val commonCount = (CouponFilter().filterCouponsExcludingTypes(bean) ?: emptyList()).size
        val exclusiveCount = (CouponFilter().filterResourceCoupons(bean) ?: emptyList()).size
        val eventData = MineCouponFragment.MineCouponEvent(count, commonCount, exclusiveCount)
        LiveEventBus.get<Any>("CouponCount").post(eventData)
        val list = when (couponType) {
            CouponType.TYPE_ALL -> {
                bean.coupons ?: arrayListOf()
            }

            CouponType.TYPE_COMMON -> {
                CouponFilter().filterCouponsExcludingTypes(bean) ?: arrayListOf()
            }

            CouponType.TYPE_EXCLUSIVE -> {
                CouponFilter().filterResourceCoupons(bean) ?: arrayListOf()
            }
        }
        // The true flag makes each result replace the current list rather than append to it.
        adapter.setDataWithRefreshLayout(
            list as java.util.ArrayList<CouponResponseBean.CouponsBean>,
            mBinding().swipeRefreshLayout,
            true
        )
    }
}
