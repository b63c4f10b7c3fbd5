/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, for each touch, whether the
 * pager may take over the gesture. onInterceptTouchEvent first calls updateParentIntercept and
 * then defers to FrameLayout. On DOWN the start point is recorded and ancestors are told not to
 * intercept. On MOVE, once past the touch slop, the weighted dx and dy decide whether the gesture
 * belongs to the child or to the pager. If the child cannot scroll in either direction along the
 * pager's axis, interception is left alone.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var touchStartX = 0f
    private var touchStartY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The direction is the negated sign of the finger delta: a drag of +30f checks direction
        // -1, meaning the content can still scroll back toward its start.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // The values 0 and 1 match ViewPager2's horizontal and vertical orientation constants.
            0 -> this.getChild()?.canScrollHorizontally(direction) ?: false
            1 -> this.getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Only the first child is consulted; with no child, canChildScroll reports false.
     */
    private fun getChild(): View? {
        return if (childCount > 0) {
            this.getChildAt(0)
        } else {
            null
        }
    }

    private fun getParentViewPager(): ViewPager2? {
        // Walks up the hierarchy to the nearest ViewPager2 and returns null once a non-View parent
        // is reached.
        var v: View? = parent as? View ?: return null
        while (v != null && v !is ViewPager2) {
            val parent = v.parent
            v = parent as? View
        }

        return v
    }

    private fun updateParentIntercept(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        // Probes both directions with unit deltas, so a child that fits its content leaves
        // interception untouched.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            touchStartX = e.x
            touchStartY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx: Float = e.x - touchStartX
            val dy: Float = e.y - touchStartY
            val isVpHorizontal: Boolean = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // The movement along the pager's axis is halved. With a horizontal pager, dx 40 and dy
            // 25 become 20 and 25, so that gesture counts as running across the pager.
            val scaledDx: Float = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy: Float = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // This is true when the larger scaled movement runs perpendicular to the pager's
                // orientation.
                if (isVpHorizontal == scaledDy > scaledDx) {
                    // Gesture runs across the pager's direction, let the parents intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Along the pager's axis, the child keeps the gesture while it can still
                    // scroll that way; at its edge the pager is allowed to intercept.
                    if (canChildScroll(orientation, delta = if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        // The host never intercepts itself; it only adjusts what its ancestors may do.
        return super.onInterceptTouchEvent(e)
    }
}
