/*
 * Helpers that render a view in gray by drawing it through an offscreen layer whose paint applies
 * a zero-saturation color matrix, on either a software or a hardware layer, and that measure a
 * TextView's text in pixels.
 */
package app.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.TextView

abstract class ViewUtils {
    companion object {
        // 设置灰度
        fun setGrayscale(view: View) {
            val paint = Paint()
            val colorMatrix = ColorMatrix()
            // Saturation 0 turns each color into its gray level, so the whole layer is drawn in
            // grayscale.
            colorMatrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(colorMatrix)
            paint.colorFilter = filter
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        }

        // 硬件加速优化
        fun setGrayscaleHardware(view: View) {
            val paint = Paint()
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(colorMatrix)
            paint.colorFilter = filter

            // 硬件加速
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }

        // 测量 TextView 文字宽度
        fun measureTextWidth(textView: TextView): Int {
            val text = textView.text.toString()
            val bounds = Rect()
            val paint = textView.paint
            // getTextBounds gives the tight pixel box of the drawn glyphs, which can differ from
            // the advance width that measureText returns; empty text gives 0.
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.width()
        }
    }
}
