/*
 * Shows a paged list of swap boxes found for a keyword and lets the user favourite or unfavourite
 * each one. Every search call, refresh or load-more call asks SwapViewModel for results using the
 * shared keyword and page fields. Results come back through yifanHistoryRes, which replaces the
 * list, or through moreYifanHistoryRes, which appends to it. Each success raises page by one. A
 * like click records the box and its row before calling AlroFenViewModel, so the favourite
 * observers know which row to update.
 */
package com.pririnix.cgs.ui.swap

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentSwapYifanSearchBinding
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.ui.oqs.viewmodel.AlroFenViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.alrofen.RecommendAdapter
import app.ui.setVisibleOrGone
import app.util.DeviceUtils
import app.util.ToastManager
import com.therouter.TheRouter

class SearchSwapYifanFragment(private val layoutId: Int = R.layout.fragment_swap_yifan_search)
    : BaseVmFragment<SwapViewModel, FragmentSwapYifanSearchBinding>() {
    private var keyword = ""
    private var selectedBox: OuQiClassifyBox? = null
    /**
     * Next page to request: reset to 0 for a new search or refresh, and raised by one after each
     * successful response.
     */
    private var page = 0
    /**
     * Together with selectedBox, set by the like click and read by the favourite observers once
     * the request finishes.
     */
    private var selectedPosition = 0
    private val detailViewModel = AlroFenViewModel()
    private val adapter = RecommendAdapter()

    fun search(key: String) {
        keyword = key
        page = 0
        if(this.mModel == null) {
            // view model not created yet: search again after a short delay
            GlobalScope.launch {
                flow {
                    // After the wait, keyword and page are read again, so a newer search call
                    // wins; if mModel is still null the call is skipped.
                    delay(300)
                    mModel?.searchYifanSwapHistory(keyword, page)
                    emit(1)
                }.collect { }
            }
        }else
            mModel?.searchYifanSwapHistory(keyword, page)
    }

    override fun createObserver() {
        mModel().yifanHistoryRes.vmObserver(this, {
            // Because page is raised here, the next load-more asks for the page after this one.
            onSuccess = {
                page++
                mBinding().swipeRefreshLayout.finishRefresh()
                mBinding().swipeRefreshLayout.setEnableLoadMore(keyword.isNullOrEmpty().not())
                mBinding().tv1.setVisibleOrGone(keyword.isBlank())
                it?.boxes?.let {
                    // The empty view's text depends on the keyword: a prompt to search when the
                    // keyword is empty, a nothing-found message otherwise. If boxes is null, the
                    // list and views stay as they were.
                    mBinding().emptyView.root.setVisibleOrGone(it.isEmpty())
                    mBinding().emptyView.tvEmptyTxt.text = if(keyword.isNullOrEmpty()) "搜索你想换入的谷子吧～" else "这里什么都没有啊T T"
                    mBinding().resultContent.setVisibleOrGone(it.isEmpty().not())
                    adapter.submitList(it)
                }
            }
            // Resets refresh state without touching page, so a retry asks for the same page again.
            onFailed = {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishRefresh()
                mBinding().swipeRefreshLayout.setEnableLoadMore(keyword.isNullOrEmpty().not())
            }
        })
        mModel().moreYifanHistoryRes.vmObserver(this, {
            // A non-empty batch ends load-more normally; a null or empty batch marks that there is
            // no more data.
            onSuccess = {
                page++
                it?.boxes?.let {
                    adapter.addAll(it)
                }
                if(it?.boxes.isNullOrEmpty() == false) mBinding().swipeRefreshLayout.finishLoadMore()
                else mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            onFailed = {
                dismissProgress()
                mBinding().swipeRefreshLayout.finishLoadMore(false)
            }
        })

        //收藏
        detailViewModel.addFavoriteModel.vmObserver(this, {
            onLoadStart = { showProgress() }
            // The favourite count goes up by one only when it is already non-null; otherwise it
            // stays null.
            onSuccess = {
                dismissProgress()
                selectedBox?.isFavorite = true
                selectedBox?.favorite?.let { selectedBox?.favorite = it + 1 }
                adapter.notifyItemChanged(selectedPosition)
                ToastManager.showToastText(getString(R.string.collection_success));
            }
            onFailed = {
                dismissProgress()
            }
        })
        //取消收藏
        detailViewModel.deleteFavoriteModel.vmObserver(this, {
            onLoadStart = { showProgress() }
            // The count drops by one with a floor of zero: favorite 3 becomes 2, while 0 (which
            // would give -1) or null are both set to 0.
            onSuccess = {
                dismissProgress()
                selectedBox?.isFavorite = false
                selectedBox?.favorite?.let { if ((it - 1) < 0) null else  it - 1 }?.let { selectedBox?.favorite = it }?:selectedBox?.let { it.favorite = 0 }
                adapter.notifyItemChanged(selectedPosition)
                ToastManager.showToastText(getString(R.string.cancel_collection_success));
            }
            onFailed = {
                dismissProgress()
            }
        })
    }

    override fun getLayoutId() = layoutId

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mBinding().resultList.layoutManager = LinearLayoutManager(context)
        mBinding().resultList.adapter = adapter
        // Opens the detail route with the box's name and id; the cast assumes every item is an
        // OuQiClassifyBox.
        adapter.setOnItemClickListener { ada, view, position ->
            val box = adapter.items[position] as OuQiClassifyBox
            TheRouter.build("oqcgs://activity/mine/select_swap_detail")
                .withString("title", box.name)
                .withLong("detailId", box.id)
                .withBoolean("isMachine", false)
                .navigation()
        }
        // Initial load uses whatever keyword is set: empty unless search ran earlier.
        page = 0
        mModel?.searchYifanSwapHistory(keyword, page)
        // Debounced so fast repeated taps do not send duplicate favourite requests.
        adapter.addOnDebouncedChildClick(R.id.like_layout){ada, view, position ->
            selectedPosition = position
            if(ada.items[position] is OuQiClassifyBox){
                val item = ada.items[position] as OuQiClassifyBox
                selectedBox = item
                if (item.isFavorite) {
                    detailViewModel.deleteYiFanFavorite(item.id)
                } else {
                    detailViewModel.addYiFanFavorite(item.id)
                }
            }
        }
        mBinding().swipeRefreshLayout.setDisableContentWhenRefresh(true)
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            page = 0
            mModel?.searchYifanSwapHistory(keyword, page)
        }
        // Asks for the page left by the last success, so no reset here.
        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            mModel?.searchYifanSwapHistory(keyword, page)
        }
        mBinding().resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Casts the host activity, so this fragment only works inside
                // SearchSelectSwapActivity; any scroll state change hides a visible keyboard.
                val activity = requireActivity() as SearchSelectSwapActivity
                if (activity.keyboardVisible) DeviceUtils.instance.hideKeyboardForActivity(getActivity())
            }
        })
    }
}
