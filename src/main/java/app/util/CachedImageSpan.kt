/*
 * An ImageSpan that draws its bitmap shifted by a fixed vertical offset and reuses one drawable
 * through a weak reference until it is collected. draw gets the drawable from loadDrawable, places
 * it against the line bottom, and falls back to the stock ImageSpan drawing if any step throws.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CachedImageSpan(
    private val context: Context,
    private val verticalOffset: Int,
    bitmap: Bitmap,
   verticalAlignment: Int
) : ImageSpan(context, bitmap, verticalAlignment) {

    /**
     * Weakly held so the drawable can be garbage collected; loadDrawable rebuilds it when the
     * reference is empty.
     */
    private var cachedDrawable: WeakReference<Drawable>? = null

    fun loadDrawable(): Drawable {
        var drawable: Drawable? = cachedDrawable?.get()
        if (drawable == null) {
            drawable = getDrawable()
            cachedDrawable = WeakReference(drawable)
        }
        return drawable!!
    }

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
        try {
            val drawable = loadDrawable()
            canvas.save()
            // Puts the drawable's bottom on the line bottom, then adds verticalOffset; e.g. bottom
            // 60, bounds.bottom 40 and offset 4 give transY 24.
            var transY = bottom - drawable.bounds.bottom + verticalOffset
            if (mVerticalAlignment == ALIGN_BASELINE) {
                // Baseline alignment lifts the image by the font descent so it rests on the
                // baseline.
                transY -= paint.fontMetricsInt.descent
            }
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        } catch (e: Throwable) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }
}
