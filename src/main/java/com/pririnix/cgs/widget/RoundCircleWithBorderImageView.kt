/*
 * Shapes an image view by its outline rather than by redrawing the bitmap: an outline provider
 * returns either a centred oval or a rounded rectangle, clipToOutline clips the drawing to it, and
 * onDraw adds a stroked border of the same shape after the image. Shape setters refresh both
 * outline and drawing; border setters only redraw.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.pririnix.cgs.R

/**
 * Image view clipped to a circle (is_circle) or to rounded corners (corner_radius), with an
 * optional border (border_width, border_color) drawn over the image.
 */
class RoundCircleWithBorderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isCircle = false
        set(value) { field = value; invalidateOutline(); invalidate() }
    var cornerRadius = 0f
        set(value) { field = value; invalidateOutline(); invalidate() }
    var borderWidth = 0f
        set(value) { field = value; invalidate() }
    var borderColor = Color.WHITE
        set(value) { field = value; invalidate() }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCircleWithBorderImageView)
        isCircle = a.getBoolean(R.styleable.RoundCircleWithBorderImageView_is_circle, false)
        cornerRadius = a.getDimension(R.styleable.RoundCircleWithBorderImageView_corner_radius, 0f)
        borderWidth = a.getDimension(R.styleable.RoundCircleWithBorderImageView_border_width, 0f)
        borderColor = a.getColor(R.styleable.RoundCircleWithBorderImageView_border_color, Color.WHITE)
        a.recycle()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (isCircle) {
                    // The circle uses the shorter side, centred: a 200 × 100 view gets the oval
                    // (50, 0, 150, 100).
                    val size = minOf(view.width, view.height)
                    val left = (view.width - size) / 2
                    val top = (view.height - size) / 2
                    outline.setOval(left, top, left + size, top + size)
                } else {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                }
            }
        }
        clipToOutline = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero or negative border width draws no border.
        if (borderWidth <= 0f) return
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = borderColor
        // The stroke is centred on its path, so the path is inset by half the width to keep the
        // border inside the clip: a 4px border draws the circle at radius min(width, height) / 2 -
        // 2.
        val half = borderWidth / 2
        if (isCircle) {
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - half, borderPaint)
        } else {
            canvas.drawRoundRect(half, half, width - half, height - half, cornerRadius, cornerRadius, borderPaint)
        }
    }
}
