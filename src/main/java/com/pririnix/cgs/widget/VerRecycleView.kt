/*
 * A RecyclerView that keeps its parent from intercepting touches and handles every event itself.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class VerRecycleView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {

        parent.requestDisallowInterceptTouchEvent(true)
        // The event goes to onTouchEvent directly while false is returned, so child views still
        // receive it.
        onTouchEvent(e)
        return false
    }


}
