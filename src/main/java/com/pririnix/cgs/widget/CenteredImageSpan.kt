/*
 * Draws an image span vertically centred in its line, and makes the line's font metrics as tall as
 * the drawable in getSize. Both methods read the drawable's bounds, so those bounds must be set
 * before the span is measured.
 */
package com.pririnix.cgs.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = drawable
        canvas.save()
        // The offset is half the spare line height. For example, top 0, bottom 60 and a drawable
        // bottom of 40 give y 10. Integer division drops an odd half pixel.
        canvas.translate(x, (top + (bottom - top - b.bounds.bottom) / 2).toFloat())
        b.draw(canvas)
        canvas.restore()
    }


    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val rect = d.bounds
        if (fmi != null) {
            val fmPaint = paint.fontMetricsInt
            var fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top

            // Ascent and descent together span drHeight, shifted up by fontHeight/4. For example,
            // drHeight 40 and fontHeight 20 give descent 15 and ascent -25.
            val descent = drHeight / 2 - fontHeight / 4
            val ascent = -(drHeight / 2 + fontHeight / 4)
            fmi.ascent = ascent
            fmi.top = fmi.ascent
            fmi.descent = descent
            fmi.bottom = descent
        }
        return rect.right
    }

}
