/*
 * Shows a FloatIcon image as a draggable button that docks against one parent edge and, after a
 * delay, slides partly past it. setData feeds applyFloatIcon and updateLayout, and onSizeChanged
 * then records the parent size and the base position that every edge animation subtracts. In
 * onTouchEvent, DOWN cancels any pending hide, MOVE drags the view inside the parent, and UP docks
 * after a drag or treats a tap as a click. Only a tap on a fully shown button reaches
 * ClickHandler; a tap on a partly hidden one just slides it back.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.entity.FloatIcon
import com.pririnix.cgs.entity.enumtype.EdgeType
import app.ui.DensityUtils
import app.user.UserSession
import app.util.ImageLoader
import app.util.Logger2
import io.reactivex.disposables.Disposable
import kotlin.math.sqrt
import com.therouter.TheRouter

open class SuspendButton : AppCompatImageView {

    /**
     * Parent height in px; it stays 0 until onSizeChanged, and dragging is ignored while it is 0.
     */
    private var parentHeight = 0f

    /**
     * Holds the screen width from initialize until onSizeChanged replaces it with the parent's
     * width.
     */
    private var parentWidth = 0f

    /**
     * Raw pointer position of the last applied drag step; each MOVE shifts the view by the
     * difference from it.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Raw pointer position at DOWN, kept for the whole gesture so UP can tell a tap from a drag.
     */
    private var pressX = 0f
    private var pressY = 0f

    /**
     * Also serves as the onTouchEvent result; DOWN sets it true so the rest of the gesture reaches
     * this view.
     */
    private var moved = false

    // true：按钮贴在边缘完全显示；false：按钮已按比例滑出边缘一部分。
    private var hidden = false

    /**
     * Base position from onSizeChanged; edge animations subtract it so the translation lands the
     * view on the edge.
     */
    private var initialX: Float = 0f
    private var initialY: Float = 0f

    var floatIcon: FloatIcon? = null
    var mDisposable: Disposable? = null

    /**
     * Fraction of the width pushed past the edge when hidden, taken from FloatIcon.fold; 0 means
     * the button never slides out.
     */
    var offestScale = 0f

    var cancelRunalbe: Runnable? = null

    var allowDrag = true

    var noob = false

    private val logTag = SuspendButton.javaClass.name

    /**
     * loadImage does nothing unless this is exactly false.
     */
    var mIsDestory: Boolean? = false

    private var clickHandler: ClickHandler? = ClickHandler()

    companion object {
        // 贴边显示、滑出边缘以及拖动后贴边的动画时长
        private const val showDuration = 200L
        private const val hideDuration = 200L
        private const val dockDuration = 500L

        // 延时滑出边缘前的等待时长
        private const val dockHideDelay = 1000L
        // Wait after showFromEdge or a click; after a drag the shorter dockHideDelay is used.
        private const val autoHideDelay = 5000L
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet, desTyle: Int) : super(
        context,
        attributeSet,
        desTyle
    ) {
        initialize()
    }

    open fun initialize() {
        mIsDestory = false
        Logger2.debug("suspend_button", "init=$hidden")
        parentWidth = DensityUtils.getScreenWidth(context).toFloat()
    }

    fun applyFloatIcon () {
        if (floatIcon != null) {
            setVisibility(View.VISIBLE)
            offestScale = floatIcon?.fold ?: 0f
            // The fully shown flag starts true only when fold is exactly 0.
            hidden = floatIcon?.fold == 0f
            // An empty url makes the view INVISIBLE despite the VISIBLE set above.
            loadImage(floatIcon?.image)
            allowDrag = floatIcon?.drag ?: true
            updateLayout()
        }else {
            setVisibility(View.GONE)
        }
    }

    fun loadImage(url: String?) {
        if (mIsDestory != false) return
        if (!TextUtils.isEmpty(url)) {
            setVisibility(View.VISIBLE)
            ImageLoader.loadErrorImage(this, url)
        }else {
            setVisibility(View.INVISIBLE)
        }
    }

    /**
     * With initialX equal to the laid-out x, Right ends at x = parentWidth - width (e.g. 1080 -
     * 210 = 870) and Left ends at x = 0; an unknown or null edge behaves like Right.
     */
    fun slideToEdge (time: Long) {
        hidden = true
        val x = floatIcon?.edge
        when {
            // 左侧：贴到父布局左边缘
            x == EdgeType.Left.edge -> {
                this.animate().translationX(0f - initialX).setDuration(time)
                    .start()
            }
            // 右侧：贴到父布局右边缘
            x == EdgeType.Right.edge -> {
                this.animate().translationX(parentWidth - width - initialX)
                    .setDuration(time).start()
            }
            // 底部：贴到父布局下边缘
            x == EdgeType.Bottom.edge -> {
                this.animate().translationY(parentHeight - height - initialY)
                    .setDuration(time).start()
            }
            // 顶部：贴到父布局上边缘
            x == EdgeType.Top.edge -> {
                this.animate().translationY(0f - initialY).setDuration(time).start()
            }
            else -> {
                this.animate().translationX(parentWidth - width - initialX).setDuration(time)
                    .start()
            }
        }
    }

    /**
     * 按边缘方向把按钮滑出父布局 [offset] 的距离，[offset] 为 0 时不处理。
     */
    fun slideOut(offset: Float, time: Long) {
        if (offset == 0f) return
        hidden = false
        val x = floatIcon?.edge
        when {
            x == EdgeType.Left.edge -> {
                this.animate().translationX(0 - initialX - offset)
                    .setDuration(time).start()
            }
            x == EdgeType.Right.edge -> {
                // The offset goes past the edge: in the same example an offset of 105 puts x at
                // 975, half the button off-screen.
                this.animate().translationX(parentWidth - width - initialX + offset)
                    .setDuration(time).start()
            }
            x == EdgeType.Top.edge -> {
                this.animate().translationY(0 - initialY - offset)
                    .setDuration(time).start()
            }
            x == EdgeType.Bottom.edge -> {
                this.animate().translationY(parentHeight - height - initialY + offset)
                    .setDuration(time).start()
            }
            else -> {
                this.animate().translationX(parentWidth - width - initialX + offset)
                    .setDuration(time).start()
            }
        }
    }

    /**
     * 先移除尚未执行的延时任务，再清除动画。
     */
    fun cancelPendingHide() {
        if (cancelRunalbe != null) removeCallbacks(cancelRunalbe)
        clearAnimation()
    }

    /**
     * 取消上一轮后，在 [delay] 毫秒后执行 [slideOutByScale]。
     */
    fun scheduleHide(delay: Long) {
        cancelPendingHide()
        cancelRunalbe = Runnable {
            slideOutByScale()
        }
        postDelayed(cancelRunalbe, delay)
    }

    /**
     * 按 [offestScale] 与按钮宽度的乘积把按钮滑出边缘。
     */
    fun slideOutByScale() {
        // For a 210 px button and scale 0.3 this slides out 63 px; a scale of 0 leaves the button
        // in place.
        slideOut(width * offestScale, hideDuration)
    }

    /**
     * Called from applyFloatIcon and again from onSizeChanged once the parent size is known; it
     * needs a size list of at least two entries but always sets a fixed 70 dp square.
     */
    fun updateLayout() {
        val size = floatIcon?.size
        if (size != null && size.size >= 2) {
            val mWidth = DensityUtils.dp2px(context, 70f)
            val mHeight = DensityUtils.dp2px(context, 70f)

            if (floatIcon?.position != null) {
                Logger2.debug(
                    "suspend_button",
                    "u = ${parentHeight * (floatIcon?.position ?: 0.7f)}"
                )
                // position is a fraction: on Left or Right it sets the top, e.g. 0.5 of 1800 px
                // gives y = 900; otherwise it centers x, e.g. 540 - 105 = 435 for a 210 px button.
                when (floatIcon?.edge) {
                    EdgeType.Left.edge,EdgeType.Right.edge -> {
                        y = parentHeight * (floatIcon?.position ?: 0.7f)
                    }
                    else -> {
                        x = parentWidth * (floatIcon?.position ?: 0.7f) - mWidth/2f
                    }
                }
            }

            val layoutParams = layoutParams
            layoutParams.width = mWidth
            layoutParams.height = mHeight

            Logger2.debug("suspend_button", "mWidth = $mWidth , mHeight = $mHeight")
            Logger2.debug("suspend_button", " floatIcon?.position?.toInt()=${floatIcon?.position}")

            // 约束布局下补充一条相对父布局的约束
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                Logger2.debug("suspend_button", "ConstraintLayout.LayoutParams ")
            } else if (layoutParams is RelativeLayout.LayoutParams) {
                // Adds the rule for the icon's edge; an unknown edge adds none.
                layoutParams.alignWithParent = true
                when (floatIcon?.edge) {
                    EdgeType.Top.edge -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    EdgeType.Bottom.edge -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    EdgeType.Right.edge -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    EdgeType.Left.edge -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    }
                }
                Logger2.debug("suspend_button", " RelativeLayout.LayoutParams ")
            }

            // The relayout can trigger onSizeChanged, which reruns this method with the same 70 dp
            // size, so it does not repeat further.
            setLayoutParams(layoutParams)
            Logger2.debug("suspend_button", "parentWidth =$parentWidth,floatIcon?.size!![0] =${size[0]},x = $x,y=$y")
        }
    }

    /**
     * 把按钮贴回边缘完全显示，之后延时滑出边缘。
     */
    fun showFromEdge() {
        slideToEdge(showDuration)
        scheduleHide(autoHideDelay)
    }

    /**
     * 拖动结束后把按钮贴回边缘，之后延时滑出边缘。
     */
    fun dockAfterMove() {
        slideToEdge(dockDuration)
        scheduleHide(dockHideDelay)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Base for all edge translations; any translation present at this moment becomes part of
        // it.
        initialX = this.x
        initialY = this.y

        if (parent != null) {
            val vp = (parent as ViewGroup)
            vp.requestDisallowInterceptTouchEvent(true)
            parentHeight = vp.getHeight().toFloat()
            parentWidth = vp.getWidth().toFloat()
        }

        Logger2.debug("suspend_button", "oldh = $oldh ,newH = $h")
        updateLayout()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 不可见或没有图片时不处理触摸事件
        if (visibility != View.VISIBLE || drawable == null) return false

        // rawX and rawY are screen coordinates; only their differences are used, so the screen
        // offset cancels out.
        val xInParent = event?.rawX!!
        val yInParent = event?.rawY!!

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = false
                // DOWN must return true (moved is true here) for the MOVE and UP events to arrive.
                moved = true
                downX = xInParent
                downY = yInParent

                pressX = xInParent
                pressY = yInParent

                if (allowDrag) parent?.requestDisallowInterceptTouchEvent(true)
                // Stops the delayed slide-out and any running slide, so the drag starts from where
                // the view is.
                cancelPendingHide()
                animate().cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                // moved is still true from DOWN, so the event is consumed without moving the view.
                if (!allowDrag) return moved || super.onTouchEvent(event)

                if (parentHeight <= 0 || parentWidth <= 0) {
                    moved = false
                    return moved || super.onTouchEvent(event)
                }

                moved = true

                val mx = xInParent - downX
                val my = yInParent - downY
                val distance = sqrt(mx * mx + my.toDouble() * my).toFloat()

                // Steps of 5 px or less (e.g. dx 3 and dy 4) are skipped without resetting
                // downX/downY, so slow motion builds up until it passes the threshold.
                if (distance <= 5f) {
                    moved = false
                    return moved || super.onTouchEvent(event)
                }

                // Setting x and y writes translation; the target keeps the whole view inside the
                // parent, e.g. x is at most 1080 - 210 = 870.
                var dstX = x + mx
                var dstY = y + my

                if (dstX < 0) {
                    dstX = 0f
                } else if (dstX > (parentWidth - width)) {
                    dstX = parentWidth - width
                }

                if (dstY < 0) {
                    dstY = 0f
                } else if (dstY + height > parentHeight) {
                    dstY = parentHeight - height
                }

                x = dstX
                y = dstY

                downX = xInParent
                downY = yInParent
            }
            MotionEvent.ACTION_UP -> {
                // Total travel since DOWN decides tap versus drag, separate from the per-step
                // threshold.
                val distance = sqrt(
                    (xInParent - pressX) * (xInParent - pressX) +
                            (yInParent - pressY).toDouble() * (yInParent - pressY)
                ).toFloat()

                moved = distance > 5f

                if (moved) {
                    isPressed = false
                    Logger2.debug("suspend_button", "move")
                    dockAfterMove()
                }

                if (!moved) {
                    if (hidden) {
                        // 按钮完全显示时响应点击，随后延时滑出边缘。
                        clickHandler?.handleClick(floatIcon)
                        scheduleHide(autoHideDelay)
                    } else {
                        // Partly hidden: the tap only slides the button back, with no click
                        // action.
                        Logger2.debug("suspend_button", "click")
                        showFromEdge()
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture ends like a drag: dock, then hide after 1 s.
                isPressed = false
                dockAfterMove()
            }
        }
        return moved || super.onTouchEvent(event)
    }

    /**
     * Null hides the view; otherwise the image, drag setting and layout are reapplied.
     */
    fun setData(icon: FloatIcon?) {
        this@SuspendButton.floatIcon = icon
        applyFloatIcon()
    }

    /**
     * When not logged in this opens the login guide route; otherwise it opens the icon's uri, and
     * a null icon or uri does nothing.
     */
    class ClickHandler{

        fun handleClick (icon: FloatIcon?) {

            if (!UserSession.isLoggedIn()) {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
            } else {
                icon?.uri?.let {
                    AppGlobals.openUri(it)
                }
            }

        }

    }
}
