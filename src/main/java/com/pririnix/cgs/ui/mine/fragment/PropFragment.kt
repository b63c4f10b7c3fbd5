/*
 * Shows a paged list of props from TaskCenterViewModel in a RecyclerView that supports
 * pull-to-refresh and load-more. The `page` counter is shared by all the loading paths. onResume
 * and pull-to-refresh reset it to 0 before requesting, and load-more requests whatever value it
 * holds. Each successful response fills the adapter and then advances `page`. If the list is
 * empty, a placeholder with a button that opens the redraw-card route is shown instead.
 */
package com.pririnix.cgs.ui.mine.fragment

import app.helper.ViewHelper
import app.ui.ActivityUtils
import app.adapter2.PropAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dp
import com.pririnix.cgs.MainActivity
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmrntPropBinding
import com.pririnix.cgs.ui.mine.viewmodel.TaskCenterViewModel
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util.clickNoRepeat
import com.therouter.TheRouter

class PropFragment(@LayoutRes private val layoutId: Int = R.layout.fragmrnt_prop) :
    BaseVmFragment<TaskCenterViewModel, FragmrntPropBinding>() {
    /**
     * Index of the next page to request; it is advanced only in the success handler.
     */
    private var page = 0
    private val adapter = PropAdapter()

    override fun createObserver() {
        mModel().getPropsMode.vmObserver(this) {
            onSuccess {
                // A null `records` becomes an empty list. Passing `page == 0` makes the first page
                // replace the list and later pages append to it. For example, after onResume the
                // first response replaces the list and sets `page` to 1, so the next load-more
                // asks for page 1.
                adapter.setDataWithRefreshLayout(
                    it?.records ?: arrayListOf(),
                    mBinding().refreshLayout,
                    page == 0
                )
                // Because the counter moves only on success, a failed load-more asks for the same
                // page again next time.
                page++
            }
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        withBind(mBinding) {
            rvData.layoutManager = LinearLayoutManager(requireActivity())
            rvData.adapter = adapter
            adapter.isStateViewEnable = true
            // The state view is enabled above, so this placeholder appears whenever the adapter
            // has no items.
            adapter.stateView = ViewHelper.createEmptyView(rvData.context,
                R.mipmap.oqs_icon_empty,
                "这里什么都没有啊T T",
                v = *arrayOf(
                    OqsCommonButtonRoundView(requireActivity()).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            26.dp
                        ).apply { setMargins(0, 12.dp, 0, 0) }
                        setTextSize(12.dp)
                        text = "去获取道具吧"
                        setCommonBtnType(OqsCommonBtnType.TYPE_BROWN)
                        clickNoRepeat {
                            TheRouter.build("oqcgs://activity/mine/redraw_card").navigation()
                        }
                    }
                )
            )
            refreshLayout.setOnRefreshListener {
                page = 0
                mModel().getProps(page)
            }
            refreshLayout.setOnLoadMoreListener {
                mModel().getProps(page)
            }
        }
        // The tapped item and its position are ignored. Every click closes activities back to
        // MainActivity and posts 3 on the "setHomeTabIndex" channel.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            ActivityUtils.finishActivitiesUntil(MainActivity::class.java, false)
            LiveEventBus.get<Any>("setHomeTabIndex").post(3)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting here makes each return to the screen reload from the first page instead of
        // continuing after the last one.
        page = 0
        mModel().getProps(page)
    }
}
