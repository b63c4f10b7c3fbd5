/*
 * Calls DraggableLayout.onListViewScroll with the layout and the list on each scroll step and each
 * scroll state change of an AbsListView.
 */
package com.pririnix.cgs.widget

import android.widget.AbsListView

class DraggableLayoutScrollListener(private val layout: DraggableLayout) : AbsListView.OnScrollListener {
	override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
		DraggableLayout.onListViewScroll(layout, view)
	}
	override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
		DraggableLayout.onListViewScroll(layout, view)
	}
}
