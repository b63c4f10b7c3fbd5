/*
 * Draws an image clipped to a rounded rectangle whose four corners can each have their own radius.
 * The init block reads the radii and the clip mode from XML attributes. onSizeChanged turns them
 * into one square bounding box per corner, and onDraw builds a closed path through those boxes
 * before drawing. With isClipOut the rounded area is cut away instead of kept.
 */
package win.regin.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import win.regin.base.R

class RoundImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var mPaint: Paint? = null
    var mClipPath: Path? = null
    var topLeftRedius = 0f
    var topRightRedius = 0f
    var bottomLeftRedius = 0f
    var bottomRightRedius = 0f
    var isClipOut = false
    var redius = 0f
    var topLeftRectF: RectF? = null
    var topRightRectF: RectF? = null
    var bottomLeftRectF: RectF? = null
    var bottomRightRectF: RectF? = null

    var topLeftRectSize = 0f
    var topRightRectSize = 0f
    var bottomLeftRectSize = 0f
    var bottomRightRectSize = 0f

    val DEFAULT_REDIUS_ZERO = 0f
    val TAG = "RoundImageView"


  // A corner without its own radius uses the shared one; the result is the corner arc's size (diameter).
  fun resolveRadius(radius: Float, childRadius: Float): Float {
    // Example: redius 8 with a corner radius of 0 gives 16, while a corner radius of 4 gives 8
    // whatever redius is.
    if (childRadius == DEFAULT_REDIUS_ZERO) {
      return radius * 2
    }
    return childRadius * 2
  }


  fun initAttributes(attrs: AttributeSet?) {
    mPaint = Paint()
    mClipPath = Path()
    val typedArray = context.obtainStyledAttributes(
      attrs, R.styleable.RoundImageView
    )

    redius = typedArray.getDimension(R.styleable.RoundImageView_redius, DEFAULT_REDIUS_ZERO)
    topLeftRedius =
      typedArray.getDimension(R.styleable.RoundImageView_topLeftRedius, DEFAULT_REDIUS_ZERO)
    topRightRedius =
      typedArray.getDimension(R.styleable.RoundImageView_topRightRedius, DEFAULT_REDIUS_ZERO)
    bottomLeftRedius =
      typedArray.getDimension(R.styleable.RoundImageView_bottomLeftRedius, DEFAULT_REDIUS_ZERO)
    bottomRightRedius =
      typedArray.getDimension(R.styleable.RoundImageView_bottomRightRedius, DEFAULT_REDIUS_ZERO)
    isClipOut = typedArray.getBoolean(R.styleable.RoundImageView_isClipOut, false)
    // Recycling hands the typed array back, so every attribute has to be read before this call.
    typedArray.recycle()
  }

  override fun onDraw(canvas: Canvas) {
    // The corner boxes are set only in onSizeChanged; until then the image draws unclipped.
    if (topLeftRectF != null && topRightRectF != null && bottomRightRectF != null && bottomLeftRectF != null) {
      mClipPath?.reset()
      // The path starts where the top-left arc meets the left edge and runs clockwise. Each box
      // side is an arc diameter, so size / 2 is where a straight edge joins an arc.
      mClipPath?.moveTo(0f, topLeftRectSize / 2)
      // Each arc sweeps 90 degrees and starts at the angle where the previous one ended: -180,
      // -90, 0, then 90.
      mClipPath?.arcTo(topLeftRectF!!, -180f, 90f)
      mClipPath?.lineTo(width - topRightRectSize / 2, 0f)
      mClipPath?.arcTo(topRightRectF!!, -90f, 90f)
      mClipPath?.lineTo(width.toFloat(), height - bottomRightRectSize / 2)
      mClipPath?.arcTo(bottomRightRectF!!, 0f, 90f)
      mClipPath?.lineTo(bottomLeftRectSize / 2, height.toFloat())
      mClipPath?.arcTo(bottomLeftRectF!!, 90f, 90f)
      mClipPath?.lineTo(0f, topLeftRectSize / 2)
      mClipPath?.close()
      // DIFFERENCE keeps only what lies outside the path, while INTERSECT keeps only what lies
      // inside it.
      if (isClipOut) {
        mClipPath?.let { canvas.clipPath(it, Region.Op.DIFFERENCE) }
      } else {
        mClipPath?.let { canvas.clipPath(it, Region.Op.INTERSECT) }
      }
    }
    // The image is drawn after the clip is applied, so the clip shapes it.
    super.onDraw(canvas)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)


    // Each box is anchored to its own corner of the new size. For example, width 100 and size 16
    // put the top-right box from x 84 to 100.
    topLeftRectSize = resolveRadius(redius, topLeftRedius)
    topLeftRectF = RectF(0f, 0f, topLeftRectSize, topLeftRectSize)

    topRightRectSize = resolveRadius(redius, topRightRedius)
    topRightRectF = RectF(width - topRightRectSize, 0f, width.toFloat(), topRightRectSize)

    bottomLeftRectSize = resolveRadius(redius, bottomLeftRedius)
    bottomLeftRectF = RectF(0f, height - bottomLeftRectSize, bottomLeftRectSize, height.toFloat())

    bottomRightRectSize = resolveRadius(redius, bottomRightRedius)
    bottomRightRectF = RectF(
      width - bottomRightRectSize,
      height - bottomRightRectSize,
      width.toFloat(),
      height.toFloat()
    )
  }

  init {
    initAttributes(attrs)
  }
}
