/*
 * Maps a fling on a DraggableLayout to a snap to its bottom, middle or top. It compares vertical
 * speed with 80 and the negative scrollY with the layout's middle and max offsets.
 */
package com.pririnix.cgs.widget

import android.view.GestureDetector
import android.view.MotionEvent

class DraggableLayoutFlingListener(private val layout: DraggableLayout) : GestureDetector.SimpleOnGestureListener() {
	override fun onFling(event1: MotionEvent?, me2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
		// 手指向下快速滑动后松手
		if (velocityY > 80) {
			// With middleOffset 300 and scrollY -400, 400 exceeds 300, so a downward fling snaps
			// to the bottom.
			if (-layout.scrollY > DraggableLayout.getOffsets(layout).middleOffset() || !DraggableLayout.hasMiddleState(layout)) layout.scrollToBottom() else layout.scrollToMiddle()
			return true
		}
		if (DraggableLayout.hasMiddleState(layout) && (!(velocityY < 80) || layout.scrollY <= -DraggableLayout.getOffsets(layout).middleOffset())) {
			if (velocityY < 80 && layout.scrollY <= -DraggableLayout.getOffsets(layout).maxOffset()) {
				layout.scrollToMiddle()
				return true
			}
			return false
		}
		layout.scrollToTop()
		return true
	}
}
