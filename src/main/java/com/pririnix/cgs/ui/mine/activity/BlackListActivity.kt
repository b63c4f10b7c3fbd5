/*
 * Shows the user's block list as a paged, pull-to-refresh list and lets them remove an entry after
 * a confirmation popup. Each load calls SettingViewModel.queryBlackList with pageIndex. The
 * blackList observer passes the rows to the adapter and then advances pageIndex, so pageIndex
 * names the next page to fetch. Refresh, resume and a successful removal all reset pageIndex to 0
 * and reload, which marks the next result as a first page.
 */
package com.pririnix.cgs.ui.mine.activity

import com.chad.library.adapter4.viewholder.QuickViewHolder
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.setVisibleOrGone
import app.util.ImageLoader
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutRecyCommonCardBinding
import com.pririnix.cgs.entity.BlackListRes
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel

class BlackListActivity(private val layoutId: Int = R.layout.layout_recy_common_card) :
    BaseVmActivity<SettingViewModel, LayoutRecyCommonCardBinding>() {
    /**
     * Next page to request, counted from 0. It grows only after a non-null page arrives, so a
     * failed or null response leaves the same page to be requested by the next load-more.
     */
    private var pageIndex = 0

    /**
     * The adapter is also its own item-click listener and registers itself in init.
     */
    private val adapter: CgsQuickAdapter<BlackListRes.BlackListItem> =
        object : CgsQuickAdapter<BlackListRes.BlackListItem>(
            mutableListOf(), R.layout.item_black_list
        ), BaseQuickAdapter.OnItemClickListener<BlackListRes.BlackListItem> {
            init {
                setOnItemClickListener(this)
            }

            override fun onClick(
                adapter: BaseQuickAdapter<BlackListRes.BlackListItem, *>,
                view: View,
                position: Int
            ) {
                // Removal is requested only from the popup's submit callback. Its result comes
                // back through removeOrAddBlackAction, which reloads the list.
                NoticePopup(
                    this@BlackListActivity,
                    content = "解除后可以看到他的谷圈动态，确认解除屏蔽?",
                    submitCallback = {
                        mModel().removeBlackListId(adapter.items[position].id)
                    }
                ).showPopup()
            }

            // For example, with 5 items the row at layoutPosition 4 hides line_ge, while rows 0 to
            // 3 show it.
            override fun safeBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: BlackListRes.BlackListItem
            ) {
                // The divider is toggled depending on whether this is the last row
                holder.setText(R.id.tv_name, item.nickname).setGone(
                    R.id.line_ge,
                    holder.layoutPosition == items.size - 1
                )
                val avatar = holder.getView<ImageView>(R.id.iv_avatar)
                ImageLoader.loadImage(avatar, item.image)
            }
        }

    override fun getLayoutId(): Int = layoutId

    private fun loadBlackList() {
        mModel().queryBlackList(pageIndex)
    }

    override fun createObserver() {
        mModel().blackList.vmObserver(this@BlackListActivity) {
            onStart {
                showProgress()
            }
            onSuccess { data ->
                if (data != null) {
                    // The empty view is updated only for the first page. An empty later page
                    // therefore does not hide a list that already has rows, and an empty page 0
                    // shows it.
                    if (pageIndex == 0) {
                        mBinding().emptyView.root.setVisibleOrGone(data.blacks.isNullOrEmpty())
                    }
                    // The last argument tells the adapter whether this result is the first page.
                    adapter.setDataWithRefreshLayout(
                        data.blacks,
                        mBinding().swipeRefreshLayout,
                        pageIndex == 0
                    )
                    // Moves to the next page after each non-null result, so successive load-mores
                    // request 0, 1, 2 and so on.
                    pageIndex++
                }
            }
            onFinally {
                dismissProgress()
            }
        }
        mModel().removeOrAddBlackAction.vmObserver(this@BlackListActivity) {
            onStart {
                showProgress()
            }
            onSuccess {
                // After a removal, the list reloads from page 0 so the removed row drops out of
                // the shown data.
                pageIndex = 0
                loadBlackList()
            }
            onFinally {
                dismissProgress()
            }
        }
    }

    override fun initToolBar() {
        setToolbarTitle(title = "屏蔽列表")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        withBind(mBinding()) {
            // Pull to refresh starts again from the first page
            swipeRefreshLayout.setOnRefreshListener {
                pageIndex = 0
                loadBlackList()
            }
            // Load-more keeps pageIndex as it is, so it requests the page after the last one
            // received.
            swipeRefreshLayout.setOnLoadMoreListener {
                loadBlackList()
            }
            recyclerView.layoutManager = LinearLayoutManager(this@BlackListActivity)
            recyclerView.adapter = adapter
        }
    }

    /**
     * onResume also runs right after the activity is created, so the first load of the list
     * happens here.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume and reloads the list from the first page.
        pageIndex = 0
        loadBlackList()
    }
}
