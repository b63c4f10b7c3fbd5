/*
 * Links a ViewPager2 and a DslTabLayout in both directions. Pager scroll and selection events are
 * forwarded to the tab layout, and tab taps come back through the ViewPagerDelegate methods to
 * move the pager. Both links are registered during construction, so calling create or the
 * constructor is all a caller needs to do.
 */
package app.util

import androidx.viewpager2.widget.ViewPager2

import com.angcyo.tablayout.DslTabLayout
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation

import com.angcyo.tablayout.ViewPagerDelegate

open class TabViewPagerBinder(
    private val viewPager: ViewPager2,
    private val tabLayout: DslTabLayout?,
    private val smoothScroll: Boolean?
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    companion object Factory {
        fun create(
            viewPager: ViewPager2,
            tabLayout: DslTabLayout?,
            smoothScroll: Boolean? = null
        ): TabViewPagerBinder {
            return TabViewPagerBinder(viewPager, tabLayout, smoothScroll)
        }
    }

    /**
     * The binding is live as soon as the object exists; nothing here unregisters it.
     */
    init {
        //指示器状态切换
        viewPager.registerOnPageChangeCallback(this)
        //指示器的点击切换
        tabLayout?.setupViewPager(this)
    }

    //<editor-fold desc="IViewPager">

    private val currentItem: Int
        get() = viewPager.currentItem

    /**
     * Tab 触发
     */
    override fun onSetCurrentItem(
        from: Int,
        to: Int,
        fromUser: Boolean,
        select: Boolean
    ) {
        // When select is false only the indicator moved, so the pager is left alone.
        if (select) {
            //需要响应动作
            val smooth = smoothScroll
                ?: (Math.abs(to - from) <= 1) //Item跳过超过1, 不使用平滑滚动
            viewPager.setCurrentItem(to, smooth)
        }
    }

    override fun onGetCurrentItem(): Int = currentItem

    //</editor-fold desc="IViewPager">

    //<editor-fold desc="ViewPager">

    override fun onPageScrollStateChanged(state: Int) {
        tabLayout?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // The tab update is wrapped between instrumentation enter and exit calls.
        QAPMActionInstrumentation.onPageSelectedEnter(position, this)
        tabLayout?.onPageSelected(position)
        QAPMActionInstrumentation.onPageSelectedExit()
    }
    //</editor-fold desc="ViewPager">

}
