/*
 * Lists the prize records of the host CgjActivity's machine, with pull-to-refresh and load-more.
 * initView reads machineId and then loads the first page. Refresh goes through reloadRecords,
 * which resets paging, while load-more requests pageInfo.page as it currently stands. Responses
 * arrive through prizeRecordMode: on the first page they replace the list, on later pages they are
 * appended. The second isLastNext callback shows the empty view and marks that no more data is
 * available. After each response, onComplete stops both the refresh and the load-more indicators.
 */
package com.pririnix.cgs.ui.chiguji.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.GachaponRecordAdapter
import app.helper.ViewHelper
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.PageInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentCgjPrizeRecordBinding
import com.pririnix.cgs.ui.chiguji.activity.CgjActivity
import com.pririnix.cgs.ui.chiguji.viewmodel.CgjViewModel

/**
 * 描述: 中奖记录
 */
class PrizeRecordFragment(private val layoutId: Int = R.layout.fragment_cgj_prize_record) : BaseVmFragment<CgjViewModel, FragmentCgjPrizeRecordBinding>() {

    private val adapter = GachaponRecordAdapter()
    private val pageInfo = PageInfo()
    /**
     * Stays empty until initView copies it from the activity.
     */
    private var machineId: String = ""

    override fun getLayoutId() = layoutId

    override fun createObserver() {
        mModel().prizeRecordMode.vmObserver(this) {
            onSuccess { data ->
                pageInfo.isLastNext(data?.records, {
                    if (!pageInfo.isFirstPage()) {
                        // Appends when the page is not the first; if the records are null, an
                        // empty list is appended instead.
                        adapter.addAll(data?.records ?: mutableListOf())
                    } else {
                        adapter.submitList(data?.records)
                    }
                }, {
                    // This empty view only appears because initView enables the adapter's state
                    // view.
                    adapter.stateView = ViewHelper.createEmptyView(requireContext(), text = "暂无吃谷记录")
                    mBinding().refreshView.finishLoadMoreWithNoMoreData()
                })
            }
            onComplete {
                mBinding().refreshView.run {
                    finishLoadMore()
                    finishRefresh()
                }
            }
        }
    }

    fun reloadRecords() {
        // The drawer may ask before this page was ever shown; it loads itself when created.
        if (view == null) return
        // Resetting before the request means the response is treated as the first page and
        // replaces the list instead of being appended.
        pageInfo.reset()
        mModel().prizeRecord(machineId, pageInfo.page, "-1")
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Requires a CgjActivity host; under any other activity this cast throws.
        machineId = (activity as CgjActivity).machineId
        reloadRecords()
        mBinding().rvPrizeRecord.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@PrizeRecordFragment.adapter
            this@PrizeRecordFragment.adapter.isStateViewEnable = true
        }
        mBinding().refreshView.run {
            setOnRefreshListener {
                reloadRecords()
            }
            setOnLoadMoreListener {
                // Unlike refresh, this does not reset paging, so it continues from the page
                // PageInfo currently holds.
                mModel().prizeRecord(machineId, pageInfo.page, "-1")
            }
        }
    }
}
