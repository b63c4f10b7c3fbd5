package com.pririnix.cgs.util.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import xd.c_2

class GachaSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SmartRefreshLayout(context, attrs) {

    /**
     * Every instance builds its own GachaRefreshHeader and ClassicsFooter2 at construction.
     */
    init {
        super.S(GachaRefreshHeader(getContext()))

        super.Q(ClassicsFooter2(context).l(20f) as c_2)

        val scale = 0.75f

        super.I(scale)
    }
}
