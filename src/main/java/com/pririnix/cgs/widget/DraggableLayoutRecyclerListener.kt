/*
 * Calls DraggableLayout.onRecyclerViewScroll with the layout and the RecyclerView on every scroll
 * state change and every scroll step, so the layout sees each movement of the list.
 */
package com.pririnix.cgs.widget

import androidx.recyclerview.widget.RecyclerView

class DraggableLayoutRecyclerListener(private val layout: DraggableLayout) : RecyclerView.OnScrollListener() {
	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		super.onScrollStateChanged(recyclerView, newState)
		DraggableLayout.onRecyclerViewScroll(layout, recyclerView)
	}

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		DraggableLayout.onRecyclerViewScroll(layout, recyclerView)
	}
}
