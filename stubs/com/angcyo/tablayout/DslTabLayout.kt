// Stand-in for DslTabLayout (com.github.angcyo.DslTablayout, not served here): a horizontal row whose
// children are the tabs; a tap or setCurrentItem() selects one (View.isSelected), tells the observers
// and the bound pager; a pager's page changes select the matching tab.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The selection marker; currentIndex is -1 until a tab is selected. */
    class DslTabIndicator { var currentIndex: Int = -1 }

    open class LayoutParams : LinearLayout.LayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    val tabIndicator = DslTabIndicator()
    var currentItemIndex: Int = -1
        private set
    private var viewPagerDelegate: ViewPagerDelegate? = null
    private val indexObservers = mutableListOf<(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)
    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun generateLayoutParams(p: ViewGroup.LayoutParams?) = LayoutParams(p ?: generateDefaultLayoutParams())
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(tabViews().indexOf(it), true, true) }
        if (currentItemIndex < 0) setCurrentItem(0, true, false) else updateTabLayout()
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (currentItemIndex >= tabViews().size) currentItemIndex = tabViews().size - 1
        tabIndicator.currentIndex = currentItemIndex
    }

    /** Selects tab [index]; with [notify] the observers (and, when the user tapped, the pager) hear of it. */
    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= tabViews().size) return
        val from = currentItemIndex
        currentItemIndex = index
        tabIndicator.currentIndex = index
        updateTabLayout()
        if (!notify) return
        indexObservers.toList().forEach { it(from, index, from == index, fromUser) }
        if (fromUser) viewPagerDelegate?.onSetCurrentItem(from, index, from == index, fromUser)
    }

    /** The tabs: as in DslTabLayout, indexes count only the children that are not GONE. */
    private fun tabViews() = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    /** Marks the selected child and lays the row out again. */
    fun updateTabLayout() {
        val tabs = tabViews()
        for (i in 0 until childCount) getChildAt(i).let { it.isSelected = tabs.indexOf(it) == currentItemIndex }
        requestLayout()
    }

    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        indexObservers.add(action)
    }

    fun setupViewPager(delegate: ViewPagerDelegate) {
        viewPagerDelegate = delegate
        setCurrentItem(delegate.onGetCurrentItem(), false, false)
    }

    fun onPageScrollStateChanged(state: Int) {}

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /** Badge text of each tab (null: none); a tab's badge text is also its tag. */
    val tabBadges = mutableMapOf<Int, String?>()

    fun updateTabBadge(index: Int, badgeText: String?) {
        tabBadges[index] = badgeText
        getChildAt(index)?.tag = badgeText
    }

    fun onPageSelected(position: Int) {
        if (position != currentItemIndex) setCurrentItem(position, true, false)
    }
}
