// Stand-in for Drake Spannable's CenterImageSpan (not served here): an image centred on the text line,
// with an optional size and horizontal margins.
package com.drake.spannable.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

class CenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    constructor(context: Context, resId: Int) : this(ContextCompat.getDrawable(context, resId)!!)

    private var width = -1
    private var height = -1
    private var marginLeft = 0
    private var marginRight = 0

    @JvmOverloads
    fun setDrawableSize(width: Int, height: Int = width) = apply { this.width = width; this.height = height }

    fun setMarginHorizontal(left: Int, right: Int = left) = apply { marginLeft = left; marginRight = right }

    override fun getDrawable(): Drawable = super.getDrawable().apply {
        setBounds(0, 0, if (width > 0) width else intrinsicWidth, if (height > 0) height else intrinsicHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            val center = (font.descent + font.ascent) / 2
            fm.ascent = minOf(font.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(font.descent, center + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.width() + marginLeft + marginRight
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        canvas.translate(x + marginLeft, (top + bottom - d.bounds.height()) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
