/*
 * Shows a three-column grid of free fusion items in a pull-to-refresh list, sorted by one of three
 * tabs that each step between default, down-arrow and up-arrow states. A tab click updates
 * tabStates and the arrow drawables, then asks ConflateViewModel for the first page using the sort
 * value looked up by tab and state in tabSortValues. Refresh and load-more reuse that same sort
 * value, and three LiveData-style results feed the adapter: first page replaces the list, the next
 * page appends, and the visible-item refresh replaces matching items. selectTab reads the maps and
 * views filled in initView, so initView must run before it.
 */
package com.pririnix.cgs.ui.conflate

import app.ui.ActivityUtils
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutFreeConflateFragmentBinding
import app.conflate.ConflateListAdapter
import app.helper.setSpanSizeForItems
import com.therouter.TheRouter

/**
 * layoutId defaults to the fusion list layout and is handed back unchanged by getLayoutId.
 */
class FreeConflateListFragment(private val layoutId: Int = R.layout.layout_free_conflate_fragment) :
    BaseVmFragment<ConflateViewModel, LayoutFreeConflateFragmentBinding>() {
    // 当前选中的 Tab 下标
    private var selectedTab = 0

    // 上一次选中的 Tab，用于复位其他 Tab 的箭头样式
    private var previousTab = 0

    // 保存每个 Tab 当前的排序状态：0=默认，1=向下箭头，2=向上箭头
    private val tabStates = SparseArray<Int>()

    // 保存每个 Tab 在不同状态下对应的排序值
    private val tabSortValues = SparseArray<SparseArray<Int>>()

    // 保存三个 Tab 的 TextView，用于切换图标
    private val tabViews = SparseArray<TextView>()

    // 三种箭头图标：默认态、向上、向下
    private val normalArrowRes = R.mipmap.icon_conflate_all_gray
    private val upArrowRes = R.mipmap.icon_conflate_up_red
    private val downArrowRes = R.mipmap.icon_conflate_down_red

    /**
     * One adapter instance is shared by the grid, the click handler, onResume and all three
     * observers.
     */
    private val adapter = ConflateListAdapter()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mBinding().conflateRecy.layoutManager =
            GridLayoutManager(ActivityUtils.getTopActivity(), 3).also {
                it.setSpanSizeForItems(adapter)
            }
        mBinding().conflateRecy.adapter = adapter
        adapter.setDefEmptyView("暂无合成相关商品，火速派送中")
        // Opens the detail screen for the tapped item, passing its fusion_id under the "detailid"
        // key.
        adapter.setOnItemClickListener { _, _, position ->
            TheRouter.build("oqcgs://activity/free_conflate_detail")
                    .withInt("detailid", adapter.items[position].fusion_id).navigation()
        }
        // Pull-to-refresh asks for the first page (false) with the current tab's sort value.
        mBinding().conflateRefresh.setOnRefreshListener { refreshEvent ->
            mModel().getFreeConflateList(false, getSortValue())
        }
        // Load-more passes true so the result arrives on moreConflateListRes and is appended.
        mBinding().conflateRefresh.setOnLoadMoreListener { refreshEvent ->
            mModel().getFreeConflateList(true, getSortValue())
        }
        /**
         * 初始化tab的默认状态和排序值，每次点击切换到该tab的时候也会通过tabStates.get(selectedTab)来重新获取当前tab的状态，然后根据状态来获取对应的排序值来调用接口
         */
        tabStates.put(0, 0)
        tabStates.put(1, 0)
        tabStates.put(2, 0)

        // Only states 1 and 2 have entries, so tab 0 sorts by 4 or 5, tab 1 by 0 or 1, and tab 2
        // by 2 or 3; selectTab always leaves the selected tab at state 1 or 2.
        tabSortValues.put(0, SparseArray<Int>().apply {
            put(1, 4)
            put(2, 5)
        })
        tabSortValues.put(1, SparseArray<Int>().apply {
            put(1, 0)
            put(2, 1)
        })
        tabSortValues.put(2, SparseArray<Int>().apply {
            put(1, 2)
            put(2, 3)
        })

        tabViews.put(0, mBinding().tuijianTv)
        tabViews.put(1, mBinding().xinTv)
        tabViews.put(2, mBinding().timeTv)

        mBinding().tuijianTv.setOnClickListener {
            selectTab(0)
        }
        mBinding().xinTv.setOnClickListener {
            selectTab(1)
        }
        mBinding().timeTv.setOnClickListener {
            selectTab(2)
        }

        // All tabs start with the gray arrow until selectTab(0) marks the first one.
        mBinding().tuijianTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalArrowRes, 0)
        mBinding().xinTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalArrowRes, 0)
        mBinding().timeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, normalArrowRes, 0)
    }

    /**
     * Only the selected tab holds a non-zero state, so state 0 means a different tab was clicked.
     * Example: tab 0 at state 1, then clicking tab 2 gives it state 1 (down, sort 2) and resets
     * tab 0 to 0; clicking tab 2 again moves it to state 2 (up, sort 3).
     */
    private fun selectTab(posi: Int) {
        previousTab = selectedTab
        selectedTab = posi

        val isSame = tabStates.get(posi) == 0
        val currentState = tabStates.get(posi)

        if (isSame) {
            // 如果是当前 Tab 第一次被选中，则把该 Tab 置为向下箭头状态
            tabViews.get(posi).setCompoundDrawablesWithIntrinsicBounds(0, 0, downArrowRes, 0)
            tabViews.get(posi).isSelected = true
            tabStates.put(posi, 1)
            // 同时把上一个 Tab 重置为默认态
            if (previousTab != posi) {
                tabViews.get(previousTab).setCompoundDrawablesWithIntrinsicBounds(0, 0, normalArrowRes, 0)
                tabStates.put(previousTab, 0)
                tabViews.get(previousTab).isSelected = false
            }
        } else {
            // 同一个 Tab 再次点击时在向上 / 向下之间切换
            if (currentState == 1) {
                tabViews.get(posi).setCompoundDrawablesWithIntrinsicBounds(0, 0, upArrowRes, 0)
                tabStates.put(posi, 2)
            } else {
                tabViews.get(posi).setCompoundDrawablesWithIntrinsicBounds(0, 0, downArrowRes, 0)
                tabStates.put(posi, 1)
            }
        }
        // Every tab change reloads from the first page.
        mModel().getFreeConflateList(false, getSortValue())
    }

    private fun getSortValue(): Int {
        // Outer lookup by tab, inner by state; e.g. tab 1 at state 2 returns 1.
        return tabSortValues.get(selectedTab)[tabStates.get(selectedTab)]
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches only the items currently on screen so their data is current after returning
        // from the detail screen; the answer is applied through refreshConflateListRes.
        val list = adapter.getVisibleFusionIds(mBinding().conflateRecy)
        if (list.isNotEmpty()) {
            mModel().refreshFreeConflateList(list)
        }
    }

    override fun createObserver() {
        mModel().conflateListRes.vmObserver(this) {
            onSuccess {
                adapter.submitList(it?.result)
                // Both success and error stop the refresh spinner.
                mBinding().conflateRefresh.finishRefresh()
            }
            onError {
                mBinding().conflateRefresh.finishRefresh()
            }
        }
        mModel().moreConflateListRes.vmObserver(this) {
            onSuccess {
                if (it != null) {
                    adapter.addAll(it.result)
                    // Whether the appended page was empty is passed as the last flag, marking the
                    // end of the data.
                    mBinding().conflateRefresh.finishLoadMore(0, true, it.result.isEmpty())
                } else {
                    mBinding().conflateRefresh.finishLoadMore()
                }
            }
            onError {
                mBinding().conflateRefresh.finishLoadMore()
            }
        }
        mModel().refreshConflateListRes.vmObserver(this) {
            onSuccess {
                if (it != null) {
                    // replaceItems swaps in the fresh data for the visible items without resetting
                    // the list.
                    adapter.replaceItems(it.result)
                }
            }
        }
        // The initial load runs here, after all three observers are registered, so its result is
        // not missed.
        selectTab(0)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

}
