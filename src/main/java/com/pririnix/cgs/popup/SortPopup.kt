/*
 * Shows a list of sort options in a shadowed drop-down popup and reports the option the user
 * picks. The list is bound in onCreate, and only if mSortDatas is not null. SortAdapter keeps one
 * Sort checked by changing the checked flags on the shared list in place. It then passes the
 * picked Sort and its position to onSortItem. The dismiss lambda runs from onDismiss, so it fires
 * however the popup closes.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.Sort
import com.lxj.xpopup.impl.PartShadowPopupView
import app.util.clickNoRepeat
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SortPopup(
    val mContext: Context,
    var mSortDatas: List<Sort>?,
    var onSortItem: (Sort, position: Int) -> Unit,
    var dismiss: () -> Unit,
) : PartShadowPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        // A tap anywhere on the popup body calls dismiss(), so touching outside the rows also
        // closes the popup.
        popupImplView.clickNoRepeat {
            dismiss()
        }
        // If mSortDatas is null, the method returns here and the RecyclerView gets no adapter.
        bindSorts(mSortDatas ?: return)
    }

    override fun onDismiss() {
        super.onDismiss()
        dismiss.invoke()
    }

    fun bindSorts(mSorts: List<Sort>) {
        (findViewById<View>(R.id.sortPopRecycle) as RecyclerView).let { recyclerview ->
            recyclerview.layoutManager = LinearLayoutManager(context)
            SortAdapter(mSorts, this, R.layout.item_popup_window_sort).let {
                recyclerview.adapter = it
            }
        }
    }

    override fun getImplLayoutId()= R.layout.popup_window_sort

    /**
     * The adapter's sorts list is the same list the caller passed in, so checked changes made here
     * show up in the caller's Sort objects.
     */
    class SortAdapter(private val sorts: List<Sort>, private val popup: SortPopup, layoutId: Int) : CgsQuickAdapter<Sort>(sorts, layoutId), BaseQuickAdapter.OnItemClickListener<Sort> {

        init {
            setOnItemClickListener(this)
        }

        override fun safeBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: Sort
        ) {
            val textview = holder.getView(R.id.tv_sort) as TextView
            textview.text = item.name
            // The checked row is drawn bold and shows the tick icon; all other rows are plain,
            // with the icon gone.
            textview.setTypeface(
                when{
                    item.checked -> Typeface.DEFAULT_BOLD
                    else -> Typeface.DEFAULT
                }
            )
            holder.setGone(R.id.iv_sort_select_tip, !item.checked)
        }

        override fun onClick(adapter: BaseQuickAdapter<Sort, *>, view: View, position: Int) {
            // This clears the earlier choice first. For example, with index 2 checked and index 0
            // tapped, row 2 is unchecked and rebound, then row 0 is checked. Tapping the row that
            // is already checked clears it and checks it again, and the callback still fires.
            sorts.find { it.checked }?.let {
                it.checked = false
                notifyItemChanged(sorts.indexOf(it))
            }

            sorts[position].checked = true
            notifyItemChanged(position)

            // The callback gets the Sort after its checked flag has been set, then the popup is
            // closed.
            popup.onSortItem.invoke(sorts[position], position)
            popup.dismiss()
        }
    }
}
