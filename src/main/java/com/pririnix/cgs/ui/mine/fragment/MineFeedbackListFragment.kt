/*
 * Lists the user's submitted feedback page by page, optionally limited to one feedback type. The
 * shared state is pageIndex: initView and refresh request from page 0, and load-more requests
 * whatever pageIndex holds. The observer advances pageIndex after every successful page, so the
 * next load-more asks for the following one. A page-0 result replaces the list and decides the
 * empty view, while later pages append. For the all-types instance, the observer also counts
 * statuses across every loaded item and sends them to the host activity's tab badges.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.setVisibleOrGone
import app.util.TimeFormatter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutRecyCommonCardBinding
import com.pririnix.cgs.entity.MineFeedBackListRes
import com.pririnix.cgs.ui.mine.FeedBackType
import com.pririnix.cgs.ui.mine.activity.MineFeedBackActivity
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.therouter.TheRouter

/**
 * The type argument only serves as the default value for feedBackType.
 */
class MineFeedbackListFragment(
    private val layoutId: Int = R.layout.layout_recy_common_card, type: FeedBackType, val feedBackType: FeedBackType = type
) : BaseVmFragment<SettingViewModel, LayoutRecyCommonCardBinding>() {
    /**
     * Zero-based index of the next page to request. onRefresh resets it, and only a successful
     * result advances it.
     */
    private var pageIndex = 0
    private val adapter = FeedbackListAdapter(arrayListOf(), R.layout.item_mine_feed_back_list)
    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        withBind(mBinding()) {
            swipeRefreshLayout.setOnRefreshListener {
                onRefresh(it)
            }
            swipeRefreshLayout.setOnLoadMoreListener {
                onLoadMore(it)
            }
            recyclerView.let {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = adapter
            }
        }
        // ALL_TYPE is sent as a null type; every other value sends its own type code.
        mModel().queryMineFeedBackList(
            if (feedBackType == FeedBackType.ALL_TYPE) null else feedBackType.type,
            pageIndex
        )
    }

    private fun onRefresh(refreshEvent: RefreshLayout) {
        // Resetting before the query makes the observer treat the reply as page 0, so it replaces
        // the list instead of appending.
        pageIndex = 0
        mModel().queryMineFeedBackList(
            if (feedBackType == FeedBackType.ALL_TYPE) null else feedBackType.type,
            pageIndex
        )
    }

    private fun onLoadMore(refreshEvent: RefreshLayout) {
        // pageIndex is not bumped here. After one successful page it is already 1, so this call
        // asks for page 1.
        mModel().queryMineFeedBackList(
            if (feedBackType == FeedBackType.ALL_TYPE) null else feedBackType.type,
            pageIndex
        )
    }

    override fun createObserver() {
        mModel().feedbackListResult.vmObserver(this) {
            onStart {
                showProgress()
            }
            onFinish {
                dismissProgress()
            }
            onSuccess {
                if (it != null) {

                    if (pageIndex == 0) {
                        // Only a first-page result decides the empty view, so an empty later page
                        // never hides items already shown.
                        mBinding().emptyView.root.setVisibleOrGone(it.feedback.isEmpty())
                    }
                    adapter.setDataWithRefreshLayout(
                        it.feedback, mBinding().swipeRefreshLayout, pageIndex == 0
                    )
                    // This runs only after the data is applied, because the pageIndex == 0 checks
                    // above must still describe the page just received.
                    pageIndex++
                    if (feedBackType == FeedBackType.ALL_TYPE) {
                        // These counts cover every item loaded so far, not just this page. Status
                        // 2 gives the first badge value and status 1 the second. The host must be
                        // MineFeedBackActivity, or the cast throws.
                        val processedNum = adapter.items.count {
                            it.status == 2
                        }
                        val processingNum = adapter.items.count {
                            it.status == 1
                        }
                        (activity as MineFeedBackActivity).updateTabBadges(
                            processedNum, processingNum
                        )
                    }
                }
            }
        }
    }

    /**
     * Binds feedback rows and opens the detail screen on tap, registering itself as its own item
     * click listener.
     */
    class FeedbackListAdapter(list: ArrayList<MineFeedBackListRes.MineFeedBackListItem>, layoutRes: Int) :
        CgsQuickAdapter<MineFeedBackListRes.MineFeedBackListItem>(list, layoutRes) {
        init {
            setOnItemClickListener(this)
        }

        private fun convertItem(
            holder: QuickViewHolder, position: Int, item: MineFeedBackListRes.MineFeedBackListItem
        ) {
            holder.setText(R.id.tv_title, item.content)
            val tvStatusDesc = holder.getView(R.id.tv_status_desc) as TextView
            // Status 1 and 2 show a label; any other value hides it.
            when (item.status) {
                1 -> {
                    tvStatusDesc.visibility = View.VISIBLE
                    tvStatusDesc.text = "已受理"
                }

                2 -> {
                    tvStatusDesc.visibility = View.VISIBLE
                    tvStatusDesc.text = "已回复"
                }

                else -> {
                    tvStatusDesc.visibility = View.GONE
                }
            }
            // created is multiplied by 1000 before formatting, which treats it as seconds and
            // converts it to milliseconds; for example, 90 becomes 90000.
            val timeStr = TimeFormatter.format(item.created * 1000)
            holder.setText(R.id.tv_time, timeStr)
            // The bottom divider is hidden only on the row bound at the last adapter position.
            holder.setGone(R.id.view_bottom_ge, holder.layoutPosition == itemCount - 1)
        }

        override fun safeBindViewHolder(
            viewHolder: QuickViewHolder, position: Int, data: MineFeedBackListRes.MineFeedBackListItem
        ) {
            convertItem(viewHolder, position, data)
        }

        override fun onClick(
            adapter: BaseQuickAdapter<MineFeedBackListRes.MineFeedBackListItem, *>, view: View, position: Int
        ) {
            // The tapped item's id is passed as the long extra feedbackId.
            TheRouter.build("oqcgs://activity/mine/feed_back_mine_detail")
                    .withLong("feedbackId", items[position].id).navigation()
        }
    }
}
