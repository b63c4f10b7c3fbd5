/*
 * Shows one filtered order list in a pull-to-refresh RecyclerView, loaded page by page through
 * MineOrderViewModel. loadOrders asks the view model for a page. The observer in createObserver
 * gives each result to OrderAdapter, replacing the rows when page is 0 and appending otherwise,
 * and then moves page on by one. initView wires up the list, the refresh and load-more gestures
 * and the two row buttons, and then starts the first load.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter2.OrderAdapter

import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutRecyCommonBinding
import com.pririnix.cgs.entity.MineOrderResponseBean
import com.pririnix.cgs.ui.mine.viewmodel.MineOrderViewModel

import com.therouter.TheRouter



class MineOrderFragment(@LayoutRes private val layoutId:Int= R.layout.layout_recy_common,private val orderFragmentType:OrderFragmentType)
                        :BaseVmFragment<MineOrderViewModel,LayoutRecyCommonBinding>()
{
    /**
     * Lets callers pass only the order type and keep the default shared list layout.
     */
    constructor(type: OrderFragmentType) : this(orderFragmentType = type)

    /**
     * Index of the next page to request: after the first result it is 1, so a load-more asks for
     * page 1 and appends.
     */
    private var page=0
    private val adapter = OrderAdapter()
    private fun loadOrders(isLoadMore:Boolean){
        if(!isLoadMore){
            // A refresh restarts from page 0 so that the next result replaces the list instead of
            // appending to it.
            page=0
        }
        mModel().getOrderList(orderFragmentType.type,page)
    }
    override fun createObserver() {
        mModel().orderListResponse.vmObserver(this) {
            action {
                showProgress()
            }
            finished { bean ->
                adapter.setDataWithRefreshLayout(bean!!.orders,mBinding().swipeRefreshLayout,page==0)
                page++
            }
            complete {
                dismissProgress()
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        withBind(mBinding()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            adapter.setDefEmptyView()
            swipeRefreshLayout.setOnRefreshListener { loadOrders(false) }
            swipeRefreshLayout.setOnLoadMoreListener { loadOrders(true) }

            // The left button opens the logistics screen and passes the tapped row's id as a Long;
            // repeat taps within 300 ms are ignored.
            adapter.addOnDebouncedChildClick(R.id.oqs_btn_order_left,300){                         //物流
                ada,view,position->
                TheRouter.build("oqcgs://activity/mine/mine_order_logistic")
                    .withLong("orderId" , ada.items[position].id.toLong())
                    .navigation()
            }
            // The right button passes the whole row object to the customer service screen.
            adapter.addOnDebouncedChildClick(R.id.oqs_btn_order_right,300){                       //客服
                ada,view,position->
                TheRouter.build("oqcgs://activity/mine/mine_customer_service")
                    .withObject("orderBean",ada.items[position])
                    .navigation()
            }
        }

        loadOrders(false)
    }
}
