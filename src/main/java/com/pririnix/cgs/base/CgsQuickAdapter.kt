/*
 * List adapter base that inflates the single layout resid for every view type and passes only
 * non-null items on to safeBindViewHolder. It registers itself as the child-click listener. It
 * also offers helpers that feed paged results together with a refresh layout and install a default
 * empty view.
 */
package com.pririnix.cgs.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.helper.ViewHelper
import com.chad.library.adapter4.viewholder.QuickViewHolder
/**
 * 自定义QuickAdapter
 * 默认加的都容错了
 */
abstract class CgsQuickAdapter<T : Any>(dataList: List<T>, val resid: Int):
            BaseQuickAdapter<T, QuickViewHolder>(dataList), BaseQuickAdapter.OnItemClickListener<T>, BaseQuickAdapter.OnItemChildClickListener<T>{
            val dataList: List<T> = dataList

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: T?) {
                // Null items are skipped without binding anything.
                val item = item ?: return
                safeBindViewHolder(holder, position, item)
            }

            abstract fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: T)

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(resid, parent)
            }

            override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {

            }

            override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {

            }

    fun addOnItemChildClickListener(id: Int): CgsQuickAdapter<T>{
        // Registers this adapter itself as the listener for clicks on the child view with this id,
        // and returns it so calls can be chained.
        super.addOnItemChildClickListener(id, this)  //将其赋值到当前实现接口中
        return this
    }

    public override fun onItemChildClick(v: View, position: Int) {
        super.onItemChildClick(v, position)
    }

    /**
     * 根据SwipeRefresh的结果设置对应数据，默认全部正确
     */
    fun setDataWithRefreshLayout(data: List<T>, refreshLayout: RefreshLayout, isRefresh: Boolean){
        // A refresh replaces the whole list; a load-more appends, and an empty page marks the
        // layout as having no more data.
        if (isRefresh) {
            refreshLayout.finishRefresh(); submitList(data)
        }
        else {
            if (data.isEmpty()) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
            addAll(data)
        }
    }

    fun setDefEmptyView(msg: String = "这里什么都没有啊T T",
                        icon: Int = R.mipmap.oqs_icon_empty,
                        height: Int? = null) = apply {
        stateView = ViewHelper.createEmptyView(context, icon, msg)
        // The height override is applied only when an empty view was created and a height was
        // given.
        if (stateView != null && height != null){
            stateView!!.layoutParams.height = height
        }
        isStateViewEnable = true
    }


}
