/*
 * Draws a segmented progress bar as a row of mCount rounded cells, colouring the first
 * mCurrentCount of them. The caller sets mCount, mRightSpace, the gap fields and mStrokeWidth,
 * then calls setData, which only stores the count and invalidates. onMeasure records the size, and
 * each onDraw rebuilds both tab lists through buildTabs before painting them. Background tabs get
 * a flat grey. Content tabs get a flat yellow and then, on top of it, either a pink gradient whose
 * alpha rises cell by cell or a grey vertical gradient. mCount must be positive once a width is
 * known, because buildTabs divides by it.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.util.Logger2
import com.pririnix.cgs.R

class MachinePawProgress : View{
    /**
     * These settings default to 0 and are only read when the tabs are rebuilt during drawing.
     */
    var mCount = 0
    var mRightSpace = 0
    var leftGapIn = 0
    var rightGapIn = 0
    var mWidth = 0
    var mHeight = 0
    var mCurrentCount = 0
    /**
     * Both lists are cleared and refilled on every buildTabs call, so their order is the paint
     * order.
     */
    var mBgTabs : ArrayList<PawProgressTab> = ArrayList()
    var mContentTabs : ArrayList<PawProgressTab> = ArrayList()
    private val mPaint : Paint = Paint()
    var mStrokeWidth = 0

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun buildTabs(){
        // Before the first measure there is no width, so the lists stay as they were.
        if (mWidth <= 0){
            return
        }
        mBgTabs.clear()
        mContentTabs.clear()
        // With mWidth 600, mRightSpace 0 and mCount 5, each cell is 120 px wide.
        val cellWidth = (mWidth - mRightSpace) / mCount
        val radius = resources.getDimension( R.dimen.dp100)
        val paddingRadius = resources.getDimension(R.dimen.dp2)
        val wrapPadding = resources.getDimension(R.dimen.dp3)

        // With mCount 5, colorGap is 51, so cell 0 fades in alpha from 0 to 51 and cell 4 from 204
        // to 255.
        val colorGap = 255 / mCount

        for (i in 0 until mCount) {
            //内容区域
            val borderlessLeft = leftGapIn + (i * cellWidth).toFloat()
            val borderlessRight = borderlessLeft + cellWidth
            val borderlessTop = 0f
            val borderlessBottom = mHeight.toFloat()

            // The first cell gets an extra full-radius pill added before its own rect, so it is
            // painted underneath. When any progress exists, its content pill has no colours and
            // shows only the flat yellow layer.
            if (i == 0){
                mBgTabs.add(PawProgressTab(RectF(0f, borderlessTop, cellWidth.toFloat() , borderlessBottom), radius, radius, radius, radius))
                //左侧 圆角 各自设置
                if (mCurrentCount > 0){
                    mContentTabs.add(PawProgressTab(RectF(mStrokeWidth.toFloat(), borderlessTop + mStrokeWidth, cellWidth.toFloat() - mStrokeWidth, borderlessBottom - mStrokeWidth), radius, radius,  radius, radius))
                }else{
                    mContentTabs.add(PawProgressTab(RectF(mStrokeWidth.toFloat(), borderlessTop + mStrokeWidth, cellWidth.toFloat() - mStrokeWidth, borderlessBottom - mStrokeWidth), radius, radius,  radius, radius).apply {
                        fillColor = Color.parseColor("#D3D3D3")
                        strokeColor = Color.parseColor("#ABABAB")
                    })
                }
            }else if (i == mCount-1){
                //不留空隙
                mBgTabs.add(PawProgressTab(RectF(borderlessLeft,borderlessTop,  borderlessRight + rightGapIn,  borderlessBottom), radius, radius, radius, radius))
                // The last cell's pill reaches rightGapIn further right and turns pink only when
                // every cell is filled.
                if (mCurrentCount == mCount){
                    mContentTabs.add(PawProgressTab(RectF(borderlessLeft,mStrokeWidth + borderlessTop,  borderlessRight + rightGapIn - mStrokeWidth,  borderlessBottom - mStrokeWidth), radius, radius, radius, radius).apply {
                        startColor = Color.argb(colorGap * i, 255, 136, 130)
                        endColor = Color.argb(colorGap * (i+1), 255, 136, 130)
                    })
                }else{
                    mContentTabs.add(PawProgressTab(RectF(borderlessLeft, mStrokeWidth + borderlessTop,  borderlessRight + rightGapIn - mStrokeWidth,  borderlessBottom - mStrokeWidth), radius, radius, radius, radius).apply {
                        fillColor = Color.parseColor("#D3D3D3")
                        strokeColor = Color.parseColor("#ABABAB")
                    })
                }
            }

            //背景区域
            val paddingTab = PawProgressTab(RectF(borderlessLeft, borderlessTop, borderlessRight, borderlessBottom ), paddingRadius, paddingRadius, paddingRadius, paddingRadius)
            val rightPadding: PawProgressTab
            if (i == 0){
                rightPadding = PawProgressTab(RectF(borderlessLeft + mStrokeWidth, borderlessTop + mStrokeWidth, borderlessRight, borderlessBottom - mStrokeWidth), wrapPadding, wrapPadding, wrapPadding, wrapPadding)
            }else if (i == mCount-1){
                rightPadding = PawProgressTab(RectF(borderlessLeft, borderlessTop + mStrokeWidth, borderlessRight - mStrokeWidth, borderlessBottom - mStrokeWidth), wrapPadding, wrapPadding, wrapPadding, wrapPadding)
            }else{
                rightPadding = PawProgressTab(RectF(borderlessLeft, borderlessTop + mStrokeWidth, borderlessRight , borderlessBottom - mStrokeWidth), wrapPadding, wrapPadding, wrapPadding, wrapPadding)
            }
            mBgTabs.add(paddingTab)
            // Any mCurrentCount at or above mCount colours every cell, and values at or below 0
            // colour none.
            if (i < mCurrentCount) {
                mContentTabs.add(rightPadding.apply {
                    startColor = Color.argb(colorGap * i, 255, 136, 130)
                    endColor = Color.argb(colorGap * (i + 1), 255, 136, 130)
                })
            }else{
                mContentTabs.add(rightPadding.apply {
                    fillColor = Color.parseColor("#D3D3D3")
                    strokeColor = Color.parseColor("#ABABAB")
                })
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        buildTabs()

        mPaint.apply {
            color = Color.parseColor("#E8E8E8")
            shader = null
        }
        mBgTabs.forEach {
            // Every tab here is built with four equal radii, so which radius fields are passed
            // does not change the shape.
            canvas.drawRoundRect( it.rectF, it.topLeftRadius, it.bottomRightRadius, mPaint)
        }

        // Each content tab is painted twice: first a flat yellow base, then its gradient on top.
        for (i in 0 until mContentTabs.size){
            val rectFTab = mContentTabs[i]
            mPaint.apply {
                color = Color.parseColor("#FFCC48")
                shader = null
            }
            canvas.drawRoundRect(rectFTab.rectF, rectFTab.topLeftRadius, rectFTab.bottomRightRadius, mPaint)
            val gradientStart = rectFTab.startColor
            val gradientEnd = rectFTab.endColor
            val linearGradient: LinearGradient
            if (gradientStart != null && gradientEnd != null) {
                // The pink gradient runs diagonally from the rect's top-left to its bottom-right
                // corner.
                linearGradient = LinearGradient(rectFTab.rectF.left, rectFTab.rectF.top, rectFTab.rectF.right, rectFTab.rectF.bottom, gradientStart, gradientEnd, Shader.TileMode.REPEAT)
            }else{
                val fillColor = rectFTab.fillColor
                val strokeColor = rectFTab.strokeColor
                if (fillColor != null && strokeColor != null) {
                    // The grey gradient runs vertically, from the fill colour at the top to the
                    // stroke colour at the bottom.
                    linearGradient = LinearGradient(rectFTab.rectF.left, rectFTab.rectF.top, rectFTab.rectF.left, rectFTab.rectF.bottom, fillColor, strokeColor, Shader.TileMode.REPEAT)
                }else{
                    // Tabs without either colour pair keep only the flat yellow base.
                    continue
                }
            }
            mPaint.shader = linearGradient
            canvas.drawRoundRect(rectFTab.rectF, rectFTab.topLeftRadius, rectFTab.topRightRadius, mPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stores the spec sizes, which under an AT_MOST spec are the maximum allowed rather than
        // the final size.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
        Logger2.log(tagged = "view_progress_paw", content = "width = $mWidth")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }


    /**
     * Only stores the count; the tabs reflect it when onDraw rebuilds them.
     */
    fun setData(currentCount: Int) {
        mCurrentCount = currentCount
        invalidate()
    }

}
