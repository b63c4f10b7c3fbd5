/*
 * Extends ScrollView with one replaceable scroll callback. It ignores touches while its direct
 * parent is a DraggableLayout whose currentStatus is 1.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

private typealias ThreeArgSuspendAction = (android.view.View, Int, Int) -> Unit

class DraggableScrollView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: ScrollView(context, attrs, defStyleAttr) {

	constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

	private var scrollChangeListener: ThreeArgSuspendAction? = null

	fun setOnScrollChangeListener(listener: ThreeArgSuspendAction) {
		this.scrollChangeListener = listener
	}

	override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
		super.onScrollChanged(x, y, oldX, oldY)
		// The callback receives the old offsets, not the new x and y, so a listener that needs the
		// new position must read scrollX or scrollY.
		scrollChangeListener?.invoke(this, oldX, oldY)
	}

	override fun onTouchEvent(ev: MotionEvent): Boolean {
		val fatherView = parent
		// 父布局处于状态 1 时不处理触摸事件
		if (fatherView is DraggableLayout && fatherView.currentStatus == 1) return false
		return super.onTouchEvent(ev)
	}

}
