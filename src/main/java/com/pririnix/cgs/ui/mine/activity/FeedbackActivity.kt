/*
 * Lists feedback or report types from SettingViewModel and lets the user pick one. initView sets
 * the title and click targets, wires the refresh layout and list, then starts the first load;
 * createObserver drives a progress dialog, fills the adapter from feedbackTypes, and shows the
 * unread feedback count from feedBackUnread, which onResume requests again each time the screen
 * returns. viewType chooses which list is loaded and which title shows, and pickMode decides
 * whether a tap returns the choice to the caller or opens the commit screen.
 */
package com.pririnix.cgs.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityFeedbackBinding
import com.pririnix.cgs.entity.FeedbackTypes
import com.pririnix.cgs.ui.mine.MineSettingItemView
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.google.gson.Gson
import app.util.clickNoRepeat
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import com.therouter.TheRouter

class FeedbackActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_feedback
) : BaseVmActivity<SettingViewModel, ActivityFeedbackBinding>() {
    @JvmField
    var pickMode: Boolean = false

    @JvmField
    var viewType = 0

    @JvmField
    var categoryId = ""
    private val adapter = object : CgsQuickAdapter<FeedbackTypes.Type>(
        arrayListOf(),
        R.layout.item_feedback_list_type
    ) {

        init {
            setOnItemClickListener(this)
        }

        fun bindItem(holder: QuickViewHolder, position: Int, item: FeedbackTypes.Type) {
            val mv = holder.getView<MineSettingItemView>(R.id.feedBackTypeItem)
            mv.setLeftTitle(item.name)
            // Hides the bottom divider only on the last row: with 4 items, positions 0 to 2 show
            // it and position 3 does not.
            mv.setBottomGeVisible(holder.layoutPosition != itemCount - 1)
        }

        override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedbackTypes.Type) {
            bindItem(holder, position, item!!)
        }

        override fun onItemClick(v: View, position: Int) {
            // In pick mode the chosen type goes back as JSON in the result intent together with
            // viewType, and this screen closes; otherwise it stays open under the commit screen,
            // which gets the type object, viewType and categoryId as cId.
            if (pickMode) {
                val intent = Intent()
                intent.putExtra("feedBackType", Gson().toJson(items[position]))
                intent.putExtra("viewType", viewType)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                TheRouter.build("oqcgs://activity/mine/feed_back_commit")
                        .withObject("feedBackType", items[position])
                        .withInt("viewType", viewType)
                        .withString("cId", categoryId).navigation()
            }
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        setToolbarTitle(false)
    }

    override fun createObserver() {
        mModel().feedbackTypes.vmObserver(this) {
            onRequest {
                showProgress()
            }
            onComplete {
                dismissProgress()
            }
            onSuccess {
                if (it != null) {
                    // A null result leaves the current list in place.
                    adapter.setDataWithRefreshLayout(it.types, mBinding().swipeRefreshLayout, true)
                }
            }
        }
        mModel().feedBackUnread.vmObserver(this) {
            onSuccess {
                it?.run {
                    // Counts above 99 are capped, so 150 shows 99+, and a count of 0 hides the
                    // badge.
                    mBinding().tvFeedbackCount.text = if (unread > 99) "99+" else "$unread"
                    mBinding().tvFeedbackCount.setVisibleOrGone(unread > 0)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // viewType 0 shows the my-feedback entry and 1 hides it; any other value leaves the title
        // empty and the entry as the layout set it.
        mBinding().tvTitle.text = when (viewType) {
            0 -> {
                mBinding().mineFeedBack.show()
                "请选择反馈类型"
            }
            1 -> {
                mBinding().mineFeedBack.hide()
                "请选择举报类型"
            }
            else -> ""
        }
        withBind(mBinding()) {
            imgBack.clickNoRepeat { finish() }
            mineFeedBack.clickNoRepeat {
                TheRouter.build("oqcgs://activity/mine/feed_back_mine_list").navigation()
            }
            kefuBtn.clickNoRepeat {
                TheRouter.build("oqcgs://activity/mine/mine_customer_service").navigation()
            }
            // Only pull-to-refresh is used; it reloads the same list that viewType chose.
            swipeRefreshLayout.setEnableLoadMore(false)
            swipeRefreshLayout.setOnRefreshListener {
                loadFeedbackTypes()
            }
            recyclerView.layoutManager = LinearLayoutManager(this@FeedbackActivity)
            recyclerView.adapter = adapter
        }
        loadFeedbackTypes()
    }

    // viewType 0 lists feedback types, any other value lists report types
    private fun loadFeedbackTypes() {
        if (viewType == 0) {
            mModel().queryFeedBackTypeList()
        } else {
            mModel().getReportType()
        }
    }

    override fun onResume() {
        super.onResume()
        mModel().getFeedBackCount()
    }
}
