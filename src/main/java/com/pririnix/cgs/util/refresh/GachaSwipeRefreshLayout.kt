/*
 * SmartRefreshLayout subclass that installs the custom header and footer and slows the drag
 * response.
 */
package com.pririnix.cgs.util.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter

class GachaSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SmartRefreshLayout(context, attrs) {

    init {
        super.setRefreshHeader(GachaRefreshHeader(getContext()))

        // setDrawableSize returns a type that is cast so it can be passed as the footer.
        super.setRefreshFooter(ClassicsFooter2(context).setDrawableSize(20f) as RefreshFooter)

        val scale = 0.75f

        // With a rate of 0.75, a 100 px finger drag moves the content by 75 px.
        super.setDragRate(scale)
    }
}
