/*
 * Shows machine search results for a swap selection as a paged list with pull-to-refresh and
 * load-more, and opens a detail route when a row is tapped. searchKeyword and refresh reset page
 * to 0 and ask SwapViewModel for results, while load-more asks for the current page.
 * machineHistoryRes replaces the list and switches the empty view; moreMachineHistoryRes appends
 * rows. The page counter is shared by the listeners and both observers, and each success handler
 * increments it.
 */
package com.pririnix.cgs.ui.swap

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.MoneyFormatter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.DeviceUtils
import app.util.ImageLoader
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentSwapMachineSearchBinding
import com.pririnix.cgs.entity.Machine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.therouter.TheRouter

class SearchSwapMachineFragment(private val layoutId: Int = R.layout.fragment_swap_machine_search):BaseVmFragment<SwapViewModel,FragmentSwapMachineSearchBinding>() {

    /**
     * A blank keyword shows the header title on the first row, picks the prompt text for the empty
     * view and leaves load-more disabled.
     */
    private var keyword = ""
    /**
     * Index of the next page to request. After the first page succeeds it is 1, so load-more asks
     * for page 1.
     */
    private var page = 0

    private val adapter =
        object : CgsQuickAdapter<Machine>(emptyList(), R.layout.item_layout_search_swap_list) {

            init {
                setOnItemClickListener(this)
            }

            // A non-Machine item or a null title gives an empty string.
            fun titleOf(item: Any?): String = (item as? Machine)?.title.orEmpty()

            // A non-Machine item is priced as 0 before formatting.
            fun priceOf(item: Any?): String = "¥" + MoneyFormatter.formatYuan((if (item is Machine) item.price else 0))

            override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: Machine) {
                holder.getView<TextView>(R.id.title).apply {
                    // The header appears only on row 0 and only while no keyword is set.
                    if (position == 0 && keyword.isBlank()) {
                        show()
                    } else hide()
                }
                // The divider is hidden on the last row.
                holder.setVisible(R.id.line, position != itemCount - 1)
                    .setText(R.id.shopTitle, titleOf(item))
                    .setText(R.id.shopPrice, priceOf(item))
                val ivImg = holder.getView<ImageView>(R.id.shopImg)
                ImageLoader.loadFadeImage(ivImg, item.head)
            }

            override fun onClick(adapter: BaseQuickAdapter<Machine, *>, view: View, position: Int) {
                super.onClick(adapter, view, position)
                // The clicked machine supplies the title and id for the detail route, and
                // isMachine marks it as a machine.
                val machine = items[position]
                TheRouter.build("oqcgs://activity/mine/select_swap_detail")
                        .withString("title", titleOf(machine))
                        .withLong("detailId", machine.id)
                        .withBoolean("isMachine", true).navigation()
            }

        }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mBinding().run {
            resultList.layoutManager = LinearLayoutManager(context)
            resultList.adapter = adapter
            resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The cast requires the host to be SearchSelectSwapActivity, or it throws
                    // ClassCastException. Any scroll state change closes a visible keyboard.
                    val keyboardVisible = (requireActivity() as SearchSelectSwapActivity).keyboardVisible
                    if (keyboardVisible) {
                        DeviceUtils.instance.hideKeyboardForActivity(activity)
                    }
                }
            })
            swipeRefreshLayout.setOnRefreshListener {
                // Refresh restarts from the first page and replaces the list.
                page = 0
                mModel?.searchMachineSwapHistory(keyword, page)
            }
            swipeRefreshLayout.setOnLoadMoreListener {
                // Requests the page reached by earlier successful responses.
                mModel?.searchMachineSwapHistory(keyword, page)
            }
        }
    }

    override fun createObserver() {
        mModel().machineHistoryRes.observe(this, vmObserver {
            onComplete {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
                // Runs on completion, so load-more stays off after any response for an empty
                // keyword.
                mBinding().swipeRefreshLayout.setEnableLoadMore(keyword.isNotEmpty())
            }
            onSuccess {
                page++
                val machineList = it?.machines
                if (machineList != null) {
                    // An empty list shows the empty view and hides the results, with the text
                    // chosen by whether a keyword was entered.
                    mBinding().emptyView.root.setVisibleOrGone(machineList.isEmpty())
                    mBinding().emptyView.tvEmptyTxt.text = if (keyword.isEmpty()) "搜索你想换入的谷子吧～" else "这里什么都没有啊T T"
                    mBinding().resultContent.setVisibleOrGone(machineList.isNotEmpty())
                    adapter.submitList(machineList)
                }
            }
        })
        mModel().moreMachineHistoryRes.observe(this, vmObserver {
            onComplete {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishLoadMore()
            }
            onSuccess {
                page++
                it?.machines?.let { machines -> adapter.addAll(machines) }
                // A null or empty page ends paging, so no further load-more is offered.
                if (!it?.machines.isNullOrEmpty()) {
                    mBinding().swipeRefreshLayout.finishLoadMore()
                } else mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        })
    }

    fun searchKeyword(key: String) {
        keyword = key
        page = 0
        if (mModel == null) {
            // The view model is not ready yet, so retry the search shortly afterwards
            GlobalScope.launch {
                // The flow runs its block once when collected, giving a single delayed call.
                flow {
                    delay(300)
                    // keyword and page are read after the 300 ms delay, so a newer searchKeyword
                    // call wins. If mModel is still null, the call is skipped.
                    mModel?.searchMachineSwapHistory(keyword, page)
                    emit(1)
                }.collect { }
            }
        } else mModel?.searchMachineSwapHistory(keyword, page)
    }

}
