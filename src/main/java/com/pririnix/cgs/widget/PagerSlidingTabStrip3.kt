/*
 * A horizontally scrolling row of tabs is tied to a ViewPager, with a rounded indicator that
 * slides from one tab to the next as pages scroll. setUpWithViewPager registers the inner page
 * listener and calls populateTabs, which builds one FrameLayout cell per page title inside
 * containerView, so a child's index equals its page position. onPageScrolled stores currentPos and
 * currentPositionOffset, scrolls the strip toward the tab and invalidates; onDraw then blends the
 * indicator between that tab and the next. Selection goes through setSelectPos, which resets every
 * cell to the unselected style and then restyles the chosen one. currentPos is kept across state
 * save and restore by SavedState.
 */
package com.pririnix.cgs.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.ui.DensityUtils
import app.util.Logger2
import app.util.ViewUtils

import com.pririnix.cgs.R

import java.util.Locale

/**
 * A HorizontalScrollView with a single child, containerView; the type parameter IDataTab is used
 * only as the element type of tabDatas and setData.
 */
@SuppressLint("CustomViewStyleable")
class PagerSlidingTabStrip3<IDataTab> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : HorizontalScrollView(context, attrs, defStyle) {

    private val TAG: String = PagerSlidingTabStrip3::class.java.name
    /**
     * Each child is a FrameLayout wrapper around one tab view, added at the index of its page, so
     * getChildAt(position) finds the cell for a page.
     */
    val containerView: LinearLayout
    private var viewPager: ViewPager? = null
    /**
     * One instance, registered on the pager in setUpWithViewPager.
     */
    private val pageChangeListener = PageChangeListener()
    /**
     * Set from the adapter count in populateTabs, or from containerView.childCount in setSelectPos
     * when there is no pager; zero makes scrollToPosition and onDraw return at once.
     */
    private var tabCount: Int = 0

    /** Position within [containerView] of the currently selected tab. */
    var currentPos: Int = 0
        private set
    /**
     * Fraction from 0 up to 1 of the way from currentPos to the next page, as reported by
     * onPageScrolled; onDraw blends the indicator by it.
     */
    private var currentPositionOffset: Float = 0.toFloat()
    /**
     * Also paints the underline; its color is set again before each use in onDraw.
     */
    private val indicatorPaint: Paint
    /**
     * Draws the vertical dividers; its stroke width follows dividerWidth, here and in
     * setmDividerWidth.
     */
    private val underlinePaint: Paint
    private var shouldDrawUnderline: Boolean = false
    private var drawDivider: Boolean = false
    /**
     * Left and right margin of every cell, unless tagGap is set to something other than -1.
     */
    private var tabMarginGap: Int = 0
    private var dividerWidth: Int = 1

    /** 指示器的颜色 */
    private var indicatorColor = -0x99999a
    private var underlineColor = 0x1A000000
    private var dividerColor = 0x1A000000
    private var textAllCaps = true
    private var drawFirstDivider = true
    private var drawIndicator = true
    private var changeSkin = true
    /**
     * A dp value turned into px in init, then replaced in scrollToPosition by half the screen
     * width minus half the tab width for every position but the first at rest.
     */
    private var scrollOffset = 52             // 滚动偏移, 少于屏幕一半一半屏幕 - 这个值
    /**
     * Defaults in this block are dp or sp; init converts them to px before the XML attributes,
     * which are already px, can replace them.
     */
    private var indicatorHeight = 8           // 指示器的高度
    private var indicatorBottomMargin = 0
    private var indicatorLeftMargin = 0
    private var underlineHeight = 2
    private var dividerHeight = 20
    private var tabPaddingTop = 0
    private var tabPaddingBottom = 0
    private var tabPaddingLeftRight = 0
    private var firstTabPaddingLeft = 0
    private var lastTabPaddingRight = 0
    /**
     * Used as both corner radii in drawRoundRect; the default is converted from dp and cut to
     * whole px, while a value from XML is read as a plain float.
     */
    private var roundRatio = 5f               // 指示器的圆角弧度 (圆角矩形的时候)
    private var tabTextSize = 12
    /**
     * 0 means the selected tab uses tabTextSize.
     */
    private var tabSelectedTextSize = 0
    private var tabSelectedTextColor = 0
    private var tabUnselectedTextColor = 0
    private var tabMaxLines = 1
    private var unSelectBold = false
    private var selectBold = false
    /**
     * Horizontal margin of the tab view inside its FrameLayout cell.
     */
    private var tabInnerMargin = 20
    private var selectedTabBackground = 0
    private var tabBackground = 0
    private var normalTabTopMargin = 0
    private var normalTabBottomMargin = 0
    /**
     * Resource ids, 0 meaning none; updateTabStyle puts the chosen one as the left compound
     * drawable of the selected tab only, with firstTabDrawableLeft for position 0 and
     * lastTabDrawableLeft for the last tab overriding it.
     */
    private var tabDrawableLeft = 0
    private var firstTabDrawableLeft = 0
    private var lastTabDrawableLeft = 0
    private var tabDrawablePadding = 0
    private var tabDrawableBottom = 0
    /**
     * WRAP_CONTENT width sizes a cell to its content; the expand variant, width 0 with weight 1,
     * splits the row equally, so 4 cells in 400 px get 100 px each before margins.
     */
    private val wrapLayoutParams: LinearLayout.LayoutParams
    private val expandLayoutParams: LinearLayout.LayoutParams
    /**
     * Called with the position and the tab view before the selection changes.
     */
    private var mOnTabClickListener: ((position: Int, view: View) -> Unit)? = null
    private var mLocale: Locale? = null
    /**
     * When true, computeTabCell narrows the indicator to the measured text width, centred in the
     * cell.
     */
    private var indicWidthLikeTabText = true// 指示器的宽度来自于tab的大小
    /**
     * Only read when indicWidth is not 0.
     */
    private var indicatorCenterHorizontal = true// 指示器是否居中
    /**
     * Fixed indicator width in px; 0 means no fixed width.
     */
    private var indicWidth = 0

    /**
     * The same value as tabUnselectedTextColor; the setter restyles every cell through
     * updateAllTabStyles.
     */
    var textColor: Int
        get() = tabUnselectedTextColor
        set(textColor) {
            this.tabUnselectedTextColor = textColor
            updateAllTabStyles()
        }

    /**
     * Gets every pager callback after the strip has handled it.
     */
    var delegatePageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Reused on each draw so onDraw allocates no rectangle.
     */
    private val mRoundRectF: RectF = RectF()//绘制矩形时的矩形框
    /**
     * -1 means use tabMarginGap; any other value becomes both side margins of every cell.
     */
    var tagGap = -1
    private var shouldExpand = false
    /**
     * In addTextTab, position 0 skips the first unselected restyle unless this is true.
     */
    private var showFirstDrawableLeft: Boolean = false
    /**
     * Last target given to smoothScrollTo; scrollToPosition skips a target equal to it.
     */
    private var lastScrollX: Int = 0

    /**
     * Keeps the strip in step with the pager and passes each event on to delegatePageListener.
     */
    inner class PageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            // When a swipe settles, snaps the scroll to the pager's current page with no offset,
            // wiping out any part-way position left by onPageScrolled.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToPosition(viewPager?.currentItem ?: 0, 0)
            }

            if (delegatePageListener != null) {
                delegatePageListener?.onPageScrollStateChanged(state)
            }
        }

        /**
         * The pixel offset is the fraction times the current cell width: position 2, offset 0.5
         * and a 200 px cell give scrollToPosition(2, 100).
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            try {
                currentPos = position
                currentPositionOffset = positionOffset
                Log.e(TAG, "Test onPageScrolled position=$position  positionOffset=$positionOffset")
                // getChildAt returns null for an index with no cell, such as before populateTabs
                // has run.
                if (containerView.getChildAt(position) != null) {
                    scrollToPosition(position, (positionOffset * containerView.getChildAt(position).width).toInt())
                }
                invalidate()

                if (delegatePageListener != null) {
                    delegatePageListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Restyles the tabs for the new page before the delegate hears of it.
         */
        override fun onPageSelected(position: Int) {
            setSelectPos(position)

            if (delegatePageListener != null) {
                delegatePageListener?.onPageSelected(position)
            }
        }
    }

    init {

        // fillViewport stretches containerView to the strip width when the tabs are narrower,
        // which gives expandLayoutParams' weights room to work; setWillNotDraw(false) lets onDraw
        // run for this ViewGroup.
        setFillViewport(true)
        setWillNotDraw(false)

        containerView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        addView(containerView)  // 全屏容器

        //初始化各种值
        val dm = resources.displayMetrics
        // 8 dp of indicatorHeight at a density of 2 becomes 16 px; the values read from XML below
        // overwrite these converted defaults.
        scrollOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset.toFloat(), dm).toInt()
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight.toFloat(), dm).toInt()
        underlineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight.toFloat(), dm).toInt()
        dividerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth.toFloat(), dm).toInt()
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight.toFloat(), dm).toInt()
        tabPaddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingTop.toFloat(), dm).toInt()
        tabPaddingLeftRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight.toFloat(), dm).toInt()
        tabMarginGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabMarginGap.toFloat(), dm).toInt()
        firstTabPaddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, firstTabPaddingLeft.toFloat(), dm).toInt()
        lastTabPaddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lastTabPaddingRight.toFloat(), dm).toInt()
        tabPaddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingBottom.toFloat(), dm).toInt()
        // Text size is scaled as sp, so it follows the user's font scale.
        tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tabTextSize.toFloat(), dm).toInt()
        roundRatio = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, roundRatio, dm).toInt().toFloat()
        // Obtained and recycled at once; no value is read from it.
        context.obtainStyledAttributes(attrs, TEXT_ATTRS).recycle()

        //获取属性值
        val a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip)
        // When the attribute is absent, the colors fall back to color resources.
        tabSelectedTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsTabSelectedTextColor, resources.getColor(R.color.colore9aa25))
        tabUnselectedTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsTabUnselectedTextColor, resources.getColor(R.color.color333333))
        tabTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabTextSize, tabTextSize)// Tab选项卡文字的大小
        normalTabTopMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsNormalTabTopMargin, normalTabTopMargin)// 未选中的选项卡的上边界
        normalTabBottomMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsNormalTabBottomMargin, normalTabBottomMargin)// 未选中的选项卡的下边界
        tabSelectedTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabsSelectedTextSize, tabSelectedTextSize)// 已选中Tab选项卡文字的大小
        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor)// 指示器的颜色
        underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor)// 下划线的颜色
        tabDrawableLeft = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabDrawableLeft, tabDrawableLeft)
        firstTabDrawableLeft = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabFirstDrawableLeftRes, firstTabDrawableLeft)
        lastTabDrawableLeft = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabLastDrawableLeftRes, lastTabDrawableLeft)
        tabDrawableBottom = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabDrawableBottom, tabDrawableBottom)
        tabPaddingTop = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingTop, tabPaddingTop)// 上内边距
        tabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPaddingLeftRight)// 左右内边距
        tabMarginGap = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabMarginGap, tabMarginGap)//选项卡的距离
        tabDrawablePadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabDrawablePadding, tabDrawablePadding)//文字和图片drawable之间的距离
        tabPaddingBottom = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingBottom, tabPaddingBottom)// 底内边距
        dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor)// 垂直分割线的颜色
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight)// 指示器的高度
        indicatorBottomMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorBottomMargin, indicatorBottomMargin)// 指示器下边距
        indicatorLeftMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorLeftMargin, indicatorLeftMargin)// 指示器左边距
        underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight)// 下划线的高度
        dividerWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerWidth, dividerWidth)// 垂直分割线的宽度
        tabInnerMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_tabInnerMargin, tabInnerMargin)// Tab内部的边界
        dividerHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerHeight, dividerHeight)// 垂直分割线的高度
        selectedTabBackground = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsSelectedTabBackground, selectedTabBackground)// 选项卡被选择的背景
        tabBackground = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, tabBackground)// 选项卡的背景ID
        shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand)// 是否充满父控件
        showFirstDrawableLeft = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShowFirstDrawableLeft, showFirstDrawableLeft)//是否显示图标
        firstTabPaddingLeft = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsFirstTabPaddingLeft, firstTabPaddingLeft)// 第一个tab左内边距
        lastTabPaddingRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsLastTabPaddingRight, lastTabPaddingRight)// 最后一个tab右内边距
        // Defaults to false whatever the field held.
        drawDivider = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsDrawDivider, false)// 是否绘制切割线
        drawFirstDivider = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsDrawFirstTabDivider, drawFirstDivider)// 是否绘制第一个Tab的切割线
        drawIndicator = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsDrawIndicator, drawIndicator)// 是否绘制指示器
        changeSkin = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsChangeSkin, changeSkin)// 是否这个控制皮肤的改变
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset)// 滚动偏移
        textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps)// 文字是否全部大写
        roundRatio = a.getFloat(R.styleable.PagerSlidingTabStrip_pstsRoundRatio, roundRatio)// 矩形指示器的圆角
        indicWidthLikeTabText = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsIndicWidthLikeTabTxtWidth, indicWidthLikeTabText)// 指示器的宽度来自于tab的大小
        indicatorCenterHorizontal = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsIndicatorCenterHorizontal, indicatorCenterHorizontal)// 指示器是否居中
        // Defaults to 0, that is no fixed width.
        indicWidth = a.getDimensionPixelOffset(R.styleable.PagerSlidingTabStrip_pstsIndicWidth, 0)// 指示器的宽度
        selectBold = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsSelectBold, selectBold)// 选中的是否加粗
        unSelectBold = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIsUnSelectBold, unSelectBold)// 未选择的是否加粗
        a.recycle()

        indicatorPaint = Paint()
        indicatorPaint.isAntiAlias = true
        indicatorPaint.style = Paint.Style.FILL

        underlinePaint = Paint()
        underlinePaint.isAntiAlias = true
        underlinePaint.strokeWidth = dividerWidth.toFloat()

        // Built once here and handed to addView for each cell in addTab.
        wrapLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        expandLayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)

        // mLocale starts null, so it always takes the locale of the current configuration.
        if (mLocale == null) {
            mLocale = resources.configuration.locale
        }
    }

    /**
     * Wraps the tab in a FrameLayout so that the cell's padding area also takes clicks, centres
     * the tab in it, and inserts the cell at the given index of containerView.
     */
    private fun addTab(position: Int, tab: View, isLastPose: Boolean?) {
        tab.isFocusable = true

        try {
            // 包一层FrameLayout, 这样Tab的整个宽度和高度的表现为tab和tab之间的间隔与边界处, 点击给坐标的肯定有响应;
            val flParentWrap = FrameLayout(context)
            // Padding goes on the wrapper, so it widens the clickable cell, not the tab view.
            updateTabPadding(position, isLastPose, flParentWrap)
            val fl = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            fl.leftMargin = tabInnerMargin
            fl.rightMargin = tabInnerMargin
            flParentWrap.addView(tab, fl)
            setTabClickListener(position, flParentWrap, tab)

            containerView.addView(flParentWrap, position, if (shouldExpand) expandLayoutParams else wrapLayoutParams)

            // Must come after addView: the cell's LinearLayout.LayoutParams only exist once it is
            // in containerView, and the cast in updateTabMargins needs them.
            updateTabMargins(position, isLastPose, flParentWrap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a single-line, centred TextView for the title and adds it as a tab cell.
     */
    fun addTextTab(position: Int, title: String, isLastPose: Boolean?) {
        val tab = TextView(context)
        tab.text = title
        tab.gravity = Gravity.CENTER
        tab.setSingleLine()
        addTab(position, tab, isLastPose)

        //处理添加的alwaysSelectedPos的状态
        if (position != 0 || showFirstDrawableLeft) {
            updateTabStyle(tab, false, position, isLastPose == true)
        }
    }

    private fun findTabImageView(currentTab: View): ImageView? {
        try {
            if (currentTab is TextView) {
                return currentTab as ImageView
            } else if (currentTab is ViewGroup && currentTab.childCount != 0) {
                val child = currentTab.getChildAt(0)
                if (child is ViewGroup) {
                    return null
                }
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Given a TextView, returns it; given a cell, returns its first child as a TextView; an empty
     * group or other view gives null, and a failed cast is printed and gives null.
     */
    private fun findTabTextView(currentTab: View): TextView? {
        try {
            if (currentTab is TextView) {
                return currentTab
            } else if (currentTab is ViewGroup && currentTab.childCount != 0) {
                return currentTab.getChildAt(0) as TextView
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 0 when no TextView is found, which makes computeTabCell keep the full cell width.
     */
    private fun measureTabTextWidth(currentTab: View): Int {
        val tabTextView = findTabTextView(currentTab)
        return if (tabTextView != null) ViewUtils.measureTextWidth(tabTextView) else 0
    }

    /**
     * Works out the indicator's horizontal span in containerView coordinates: first the whole
     * cell, then the centred text width if indicWidthLikeTabText, and a non-zero indicWidth
     * overrides both. A cell from 100 to 300 with 80 px of text gives 160 to 240; indicWidth 40
     * centred gives 180 to 220, and not centred with 10 px left padding gives 110 to 150.
     */
    private fun computeTabCell(tabView: View): TabCell {
        val cell = TabCell()
        var lineLeft = tabView.left
        var lineRight = tabView.right
        // 指示器展示在 中心 范围内
        var realWidth = tabView.right - tabView.left

        if (indicWidthLikeTabText) {
            val textWidth = measureTabTextWidth(tabView)
            if (textWidth != 0) {
                lineLeft = tabView.left + (realWidth - textWidth) / 2
                // 设置 居中的大小
                lineRight = tabView.right - (realWidth - textWidth) / 2
            }
        }

        if (indicWidth != 0) {
            if (indicatorCenterHorizontal) {
                // 指示器展示在 中心 范围内
                lineLeft = tabView.left + (realWidth - indicWidth) / 2
                lineRight = lineLeft + indicWidth
            } else {
                // 设置 起始位置的大小
                lineLeft = tabView.left + tabView.paddingLeft// 指示器的缩进来自于 Padding
                lineRight = lineLeft + indicWidth
            }
        }

        cell.lineLeft = lineLeft
        cell.lineRight = lineRight
        return cell
    }

    /**
     * Rebuilds every cell from the pager's page titles, a null title becoming an empty string and
     * the last index flagged as last, then styles all cells unselected and restyles currentPos.
     */
    fun populateTabs() {
        containerView.removeAllViews()

        if (viewPager != null) {
            tabCount = viewPager?.adapter?.count ?: 0

            for (i in 0 until tabCount) {
                viewPager?.adapter
                addTextTab(i, viewPager?.adapter?.getPageTitle(i)?.toString() ?: "", i == tabCount - 1)
            }
        } else {
            tabCount = tabDatas.size
            if (tabCount > 0) {
                tabDatas[0]
                throw NullPointerException()
            }
        }

        updateAllTabStyles()

        updateSelectedTabStyle(currentPos)

        // The one-shot layout listener waits until cells have real lefts and widths, then syncs
        // currentPos with the pager, restyles and scrolls; it removes itself on its first call, so
        // it runs once per populateTabs.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //这个方法调用一次后移除
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The pager's current page wins over a currentPos restored from saved state.
                currentPos = if (viewPager != null) {
                    viewPager?.currentItem ?: currentPos
                } else {
                    currentPos
                }
                Log.e(TAG, "getViewTreeObserver currentPosition=$currentPos")
                updateAllTabStyles()
                updateSelectedTabStyle(currentPos)
                scrollToPosition(currentPos, 0)
            }
        })
    }

    /**
     * The target is the cell's left plus offset; for anything but the first tab at rest, half the
     * screen width minus half the cell width is taken off so the cell sits mid-screen. A 1080 px
     * screen with a 200 px cell at left 500 gives 500 − (540 − 100) = 60.
     */
    private fun scrollToPosition(position: Int, offset: Int) {

        if (tabCount == 0) {
            return
        }
        Log.d("PagerSlidingTabStrip", "position =$position")
        var newScrollX = containerView.getChildAt(position).left + offset
        Log.d("PagerSlidingTabStrip", "getLeft() =" + containerView.getChildAt(position).left)
        Log.d("PagerSlidingTabStrip", "newScrollX =$newScrollX")
        if (position > 0 || offset > 0) {
            // 让选中的tab滚动到屏幕中间
            scrollOffset = DensityUtils.getScreenWidth(context) / 2 - containerView.getChildAt(position).width / 2
            newScrollX -= scrollOffset
        }

        // Skips smoothScrollTo when the target has not changed, so repeated scroll callbacks with
        // the same target do not restart the animation.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX
            Log.d("PagerSlidingTabStrip", "newScrollX =$newScrollX")
            smoothScrollTo(newScrollX, 0)
        }
    }

    /**
     * 更新Tab选中/未选中时的上边距和图片
     */
    fun updateTabStyle(tab: TextView, isSelect: Boolean, position: Int, isLastPose: Boolean) {
        val params = tab.layoutParams as FrameLayout.LayoutParams
        if (!isSelect) {
            tab.setCompoundDrawables(null, null, null, null)
            params.topMargin = 0
            tab.layoutParams = params
            return
        } else {
            params.topMargin = resources.getDimensionPixelOffset(R.dimen.dp2)
            tab.layoutParams = params
        }

        // 获取左侧的图片
        var drawableTop: Drawable? = if (tabDrawableLeft != 0) {
            resources.getDrawable(tabDrawableLeft)
        } else {
            null
        }

        if (position == 0 && firstTabDrawableLeft != 0) {
            drawableTop = resources.getDrawable(firstTabDrawableLeft)
        }

        if (isLastPose) {
            if (lastTabDrawableLeft != 0) {
                drawableTop = resources.getDrawable(lastTabDrawableLeft)
            }
        }

        if (drawableTop != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // its minimum size.
            drawableTop.setBounds(0, 0, drawableTop.minimumWidth, drawableTop.minimumHeight)
        }

        val drawableBottom: Drawable? = if (tabDrawableBottom != 0) {
            resources.getDrawable(tabDrawableBottom)
        } else {
            null
        }

        if (drawableBottom != null) {
            drawableBottom.setBounds(0, 0, drawableBottom.minimumWidth, drawableBottom.minimumHeight)
        }
        tab.compoundDrawablePadding = tabDrawablePadding
        tab.setCompoundDrawables(drawableTop, null, null, drawableBottom)
    }

    /**
     * The position is captured when the cell is built. With a pager the click only moves the
     * pager, and its onPageSelected callback does the restyle; without one, setSelectPos is called
     * directly.
     */
    private fun setTabClickListener(position: Int, flParentWrap: FrameLayout, tab: View) {
        flParentWrap.setOnClickListener { v ->
            mOnTabClickListener?.invoke(position, tab)

            if (viewPager != null) {
                viewPager?.currentItem = position
            } else {
                setSelectPos(position)
            }
        }
    }

    private fun updateTabMargins(position: Int, isLastPose: Boolean?, flParentWrap: FrameLayout) {
        val params = flParentWrap.layoutParams as LinearLayout.LayoutParams

        // The margins are written into the cell's current params object.
        params.leftMargin = if (tagGap != -1) tagGap else tabMarginGap
        params.rightMargin = if (tagGap != -1) tagGap else tabMarginGap
    }

    /**
     * The first cell gets firstTabPaddingLeft on the left and the last gets lastTabPaddingRight on
     * the right; a lone tab is both first and last and takes the first branch, so its right
     * padding is tabPaddingLeftRight.
     */
    private fun updateTabPadding(position: Int, isLastPose: Boolean?, flParentWrap: FrameLayout) {
        var paddingLeft: Int
        var paddingRight: Int
        if (position == 0) {
            paddingLeft = firstTabPaddingLeft
            paddingRight = tabPaddingLeftRight
        } else if (isLastPose == true) {
            paddingLeft = tabPaddingLeftRight
            paddingRight = lastTabPaddingRight
        } else {
            paddingLeft = tabPaddingLeftRight
            paddingRight = tabPaddingLeftRight
        }
        flParentWrap.setPadding(paddingLeft, tabPaddingTop, paddingRight, tabPaddingBottom)
    }

    /**
     * 更新所有Tab的风格
     */
    private fun updateAllTabStyles() {
        val tabsCount = containerView.childCount
        for (i in 0 until tabsCount) {
            val currentTab = containerView.getChildAt(i)
            val tabBackgroundResId = tabBackground
            currentTab.background = if (tabBackgroundResId != 0) resources.getDrawable(tabBackgroundResId) else null

            val textView = findTabTextView(currentTab)
            val imageView = findTabImageView(currentTab)

            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
                textView.setTextColor(tabUnselectedTextColor)
                textView.typeface = if (unSelectBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

                //未选择
                updateTabStyle(textView, false, i, i == tabsCount - 1)

                //设置距离上下的宽度
                val textViewParams = textView.layoutParams as FrameLayout.LayoutParams
                textViewParams.topMargin = normalTabTopMargin
                textViewParams.bottomMargin = normalTabBottomMargin
                textView.layoutParams = textViewParams
            }

            if (imageView != null) {
                imageView.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * 更新选中Tab的风格
     */
    fun updateSelectedTabStyle(index: Int) {
        val currentView = containerView.getChildAt(index)// 获取当前的View
        if (currentView != null) {
            if (selectedTabBackground != 0) {
                currentView.setBackgroundDrawable(resources.getDrawable(selectedTabBackground))
            }

            val textView = findTabTextView(currentView)
            if (textView != null) {
                // Falls back to tabTextSize when no selected size is set.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (if (tabSelectedTextSize == 0) tabTextSize else tabSelectedTextSize).toFloat())
                textView.typeface = if (selectBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                textView.setTextColor(tabSelectedTextColor)
                //选择
                updateTabStyle(textView, true, index, index == containerView.childCount - 1)

                // These zero margins are written after updateTabStyle, so they are the margins the
                // selected tab ends with.
                val textViewParams = textView.layoutParams as FrameLayout.LayoutParams
                textViewParams.topMargin = 0
                textViewParams.bottomMargin = 0
                textView.layoutParams = textViewParams
            }


        }


    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isInEditMode || tabCount == 0) {
            return
        }

        val height = height

        if (drawIndicator) {
            // draw indicator line
            indicatorPaint.color = indicatorColor

            // tab 的宽度和位置
            Logger2.log(TAG, "if (mIsDrawIndicator) {}   currentPosition=$currentPos")
            val currentTabView = containerView.getChildAt(currentPos)
            val cellBeanCurrent = computeTabCell(currentTabView)// 指示器绘制层操作

            var lineLeft: Float = cellBeanCurrent.lineLeft.toFloat()
            var lineRight: Float = cellBeanCurrent.lineRight.toFloat()

            Log.e(TAG, "currentPositionOffset=" + currentPositionOffset + " cellBean.lineLeft=" + cellBeanCurrent.lineLeft)
            // Blends towards the next tab while the pager is part-way: current span 100 to 200,
            // next 220 to 300 and offset 0.25 give 0.25×220 + 0.75×100 = 130 and 0.25×300 +
            // 0.75×200 = 225.
            if (currentPositionOffset > 0f && currentPos < tabCount - 1) {
                val nextTabView = containerView.getChildAt(currentPos + 1)// 获取下一个tab
                val cellBeanNext = computeTabCell(nextTabView)
                val nextTabLeft = cellBeanNext.lineLeft.toFloat()
                val nextTabRight = cellBeanNext.lineRight.toFloat()

                lineLeft = currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft
                lineRight = currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight
                Logger2.log(TAG, "if() lineLeft=$lineLeft lineRight=$lineRight")
            }

            // indicatorLeftMargin moves both edges; vertically the bar sits above
            // indicatorBottomMargin, so height 48, indicatorHeight 8 and no margin give 40 to 48.
            mRoundRectF.left = lineLeft + indicatorLeftMargin// 处理指示器的位置
            mRoundRectF.top = (height - indicatorHeight - indicatorBottomMargin).toFloat()
            mRoundRectF.right = lineRight + indicatorLeftMargin
            mRoundRectF.bottom = (height - indicatorBottomMargin).toFloat()
            Logger2.log(TAG, " mRoundRectF.left=" + mRoundRectF.left + " mRoundRectF.top=" + mRoundRectF.top + " mRoundRectF.right=" + mRoundRectF.right + " mRoundRectF.bottom=" + mRoundRectF.bottom)

            canvas.drawRoundRect(mRoundRectF, roundRatio, roundRatio, indicatorPaint)
        }

        // draw underline
        if (shouldDrawUnderline) {
            indicatorPaint.color = underlineColor
            canvas.drawRect(0f, (height - underlineHeight).toFloat(), containerView.width.toFloat(), height.toFloat(), indicatorPaint)
        }

        // draw divider 绘制垂直分割线
        if (drawDivider) {
            underlinePaint.color = dividerColor
            // 0 means full height; the field then keeps that first drawn height.
            if (dividerHeight == 0) {
                dividerHeight = height
            }
            // Centres the divider vertically: a 48 px view and a 20 px divider leave 14 px above
            // and below.
            val dividerSpace = ((height - dividerHeight) * 1.0 / 2).toFloat()

            // One divider at the right edge of each cell except the last, skipping the first when
            // drawFirstDivider is false.
            for (i in 0 until tabCount - 1) {
                val tab = containerView.getChildAt(i)
                if (i == 0 && !drawFirstDivider) {
                    continue
                }
                canvas.drawLine(tab.right.toFloat(), dividerSpace, tab.right.toFloat(), height - dividerSpace, underlinePaint)
            }
        }
    }

    /**
     * Only currentPos is restored; populateTabs' layout listener still lets the pager's current
     * page replace it.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        currentPos = savedState.selectedPos
        Log.e(TAG, "onRestoreInstanceState currentPosition=$currentPos")
        requestLayout()
    }

    /**
     * Returns null when the parent gives no state, and then no position is saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val savedState: SavedState? = if (parcelable != null) {
            SavedState(parcelable)
        } else {
            null
        }
        if (savedState != null) {
            savedState.selectedPos = currentPos
        }
        Log.e(TAG, "onSaveInstanceState currentPosition=$currentPos")
        return savedState
    }

    /**
     * Holds the parent state followed by a single int for the selected position.
     */
    class SavedState : View.BaseSavedState {

        internal var selectedPos = 0

        constructor(superState: Parcelable) : super(superState) {}

        /**
         * Must read in the same order writeToParcel writes.
         */
        private constructor(state: Parcel) : super(state) {
            this.selectedPos = state.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(selectedPos)
        }

        companion object {
            /**
             * Parcelable needs this static CREATOR to rebuild the state from a Parcel.
             */
            @SuppressLint("ParcelCreator")
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<PagerSlidingTabStrip3.SavedState> {
                override fun createFromParcel(`in`: Parcel): PagerSlidingTabStrip3.SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * Start and end x of the indicator for one cell, made anew on each draw.
     */
    private inner class TabCell {
        /**
         * 指示器左边的 X 坐标
         */
        var lineLeft: Int = 0
        /**
         * 指示器右边的 X 坐标
         */
        var lineRight: Int = 0
    }


    companion object {

        /**
         * Read only by the throwaway obtainStyledAttributes call in init.
         */
        private val TEXT_ATTRS = intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
    }


    fun setAllCaps(textAllCaps: Boolean) {
        this.textAllCaps = textAllCaps
    }

    /**
     * Stores the list and rebuilds the cells.
     */
    fun setData(datas: ArrayList<IDataTab>) {
        this@PagerSlidingTabStrip3.tabDatas = datas
        populateTabs()
    }

    fun getDividerColor(): Int {
        return dividerColor
    }

    /**
     * Setters in this group change only drawing values, so invalidate is enough.
     */
    fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        invalidate()
    }

    fun setDividerColorResource(resId: Int) {
        dividerColor = resources.getColor(resId)
        invalidate()
    }

    fun getIndicatorColor(): Int {
        return indicatorColor
    }

    fun setIndicatorColor(indicatorColor: Int) {
        this.indicatorColor = indicatorColor
        invalidate()
    }

    fun setIndicatorColorResource(resId: Int) {
        indicatorColor = resources.getColor(resId)
        invalidate()
    }

    fun getIndicatorHeight(): Int {
        return indicatorHeight
    }

    /**
     * Taken as px, with no dp conversion.
     */
    fun setIndicatorHeight(indicatorLineHeightPx: Int) {
        this.indicatorHeight = indicatorLineHeightPx
        invalidate()
    }

    /**
     * These property setters neither invalidate nor restyle; the new value shows on the next draw
     * or restyle.
     */
    var mDividerColor: Int
        get() = dividerColor
        set(color) {
            this.dividerColor = color
        }

    var mIndicatorColor: Int
        get() = indicatorColor
        set(color) {
            this.indicatorColor = color
        }

    var mIsChangeSkin: Boolean
        get() = changeSkin
        set(isChangeSkin) {
            this.changeSkin = isChangeSkin
        }

    var mTabSelectedTextColor: Int
        get() = tabSelectedTextColor
        set(color) {
            this.tabSelectedTextColor = color
        }

    var mTabUnSelectedTextColor: Int
        get() = tabUnselectedTextColor
        set(color) {
            this.tabUnselectedTextColor = color
        }

    /**
     * Keeps one delegate; a later call replaces the earlier one.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        this.delegatePageListener = listener
    }

    fun getScrollOffset(): Int {
        return scrollOffset
    }

    /**
     * scrollToPosition replaces this value for every position but the first at rest.
     */
    fun setScrollOffset(scrollOffsetPx: Int) {
        this.scrollOffset = scrollOffsetPx
        invalidate()
    }

    fun getShouldExpand(): Boolean {
        return shouldExpand
    }

    /**
     * Cells that already exist keep their params; only cells built later by populateTabs use the
     * new choice.
     */
    fun setShouldExpand(shouldExpand: Boolean) {
        this.shouldExpand = shouldExpand
        requestLayout()
    }

    fun getTabPaddingLeftRight(): Int {
        return tabPaddingLeftRight
    }

    /**
     * Padding is only set when a cell is built, so existing cells keep the old value until
     * populateTabs runs again.
     */
    fun setTabPaddingLeftRight(paddingPx: Int) {
        this.tabPaddingLeftRight = paddingPx
        updateAllTabStyles()
    }

    fun getTextSize(): Int {
        return tabTextSize
    }

    /**
     * Taken as px and applied to every cell as unselected.
     */
    fun setTextSize(textSizePx: Int) {
        this.tabTextSize = textSizePx
        updateAllTabStyles()
    }

    fun setTextColorResource(resId: Int) {
        tabUnselectedTextColor = resources.getColor(resId)
        updateAllTabStyles()
    }

    fun getUnderlineColor(): Int {
        return underlineColor
    }

    fun setUnderlineColor(underlineColor: Int) {
        this.underlineColor = underlineColor
        invalidate()
    }

    fun setUnderlineColorResource(resId: Int) {
        underlineColor = resources.getColor(resId)
        invalidate()
    }

    fun getUnderlineHeight(): Int {
        return underlineHeight
    }

    fun setUnderlineHeight(underlineHeightPx: Int) {
        this.underlineHeight = underlineHeightPx
        invalidate()
    }

    /**
     * With a pager, setting currentItem can call back onPageSelected, which enters this method
     * again with the same pos and repeats the same restyle.
     */
    fun setSelectPos(pos: Int) {
        if (viewPager != null) {
            viewPager?.currentItem = pos
        }

        currentPos = pos
        Log.e(TAG, "Test setSelectPos currentPosition=$pos mViewPager?.currentItem=$pos")

        // Without a pager, tabCount follows the cells so onDraw and scrollToPosition have a count
        // to work with.
        if (viewPager == null) {
            tabCount = containerView.childCount
        }

        updateAllTabStyles()
        updateSelectedTabStyle(pos)
        invalidate()
    }

    /**
     * 设置ViewPager
     *
     * @param pager 必须已设置 adapter
     */
    fun setUpWithViewPager(pager: ViewPager) {

        this@PagerSlidingTabStrip3.viewPager = pager
        val adapter = pager.adapter
        if (adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }

        pager.addOnPageChangeListener(pageChangeListener)
        populateTabs()
    }


    fun getMOnTabClickListener(): ((position: Int, view: View) -> Unit)? {
        return mOnTabClickListener
    }

    fun setMOnTabClickListener(mOnTabClickListener: ((position: Int, view: View) -> Unit)?) {
        this.mOnTabClickListener = mOnTabClickListener
    }

    /**
     * Updates the paint as well, since the divider width is only read from its stroke width when
     * drawing.
     */
    fun setmDividerWidth(dividerPaddingPx: Int) {
        this.dividerWidth = dividerPaddingPx
        underlinePaint.strokeWidth = dividerPaddingPx.toFloat()
        invalidate()
    }

    fun getmDividerWidth(): Int {
        return dividerWidth
    }

    // tab数据
    private var tabDatas: List<IDataTab> = ArrayList()
}
