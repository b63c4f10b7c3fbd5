/*
 * Custom pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation in a
 * FrameLayout. The init block builds the animation view at a fixed square size, pads it, applies
 * margins through setMargin and adds it as the only child. The library then drives the header
 * through onStateChanged, which shows, starts, hides or cancels the animation by refresh state.
 * Most other header callbacks are left empty.
 */
package com.pririnix.cgs.util.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ui.hide
import app.ui.show
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import kotlin.math.abs

class GachaRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshHeader {
    val logTag = GachaRefreshHeader::class.java.name

    val refreshRatio = 1
    /**
     * Starts at 0, and nothing in this class assigns it, so every margin default here is 0.
     */
    var defaultMargin = 0
        private set
    private val paddingX = 20
    private val paddingY = 20
    private var animationView: LottieAnimationView? = null

    companion object {
        /**
         * Side length in dp of the square animation view.
         */
        private const val height = 70
    }

    init {

        // Converts dp to pixels; at a density of 3.0 this gives 70 × 3 = 210 px.
        val defaultHeightPx = (GachaRefreshHeader.height * context.resources.displayMetrics.density).toInt()

        val animationViewParams = LayoutParams(
            defaultHeightPx,
            defaultHeightPx
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }

        LottieAnimationView(context).apply {
            setImageAssetsFolder("refresh/images")
            setAnimation("refresh/refresh.json")

            // Loops until onStateChanged cancels it when the state returns to None.
            repeatCount = ValueAnimator.INFINITE

            animationView = this

            layoutParams = animationViewParams

            val dx = paddingX
            val dy = paddingY
            setPadding(dx, dy, dx, dy)

            // Runs before addView, so it works on the params assigned just above.
            setMargin()

            addView(this)
        }
    }

    /**
     * Null arguments fall back to defaultMargin. The view height becomes the header's own height
     * plus the absolute top and bottom margins; with a header height of 200, a top of 10 and a
     * bottom of -5, that is 200 + 10 + 5 = 215. runCatching swallows any exception, and
     * assignments made before the failing step stay in place.
     */
    fun setMargin(
        leftMargin: Int? = defaultMargin,
        topMargin: Int? = defaultMargin,
        rightMargin: Int? = defaultMargin,
        bottomMargin: Int? = defaultMargin
    ) {
        runCatching {
            (animationView?.layoutParams as LayoutParams).apply {
                this.leftMargin = leftMargin ?: defaultMargin
                this.topMargin = topMargin ?: defaultMargin
                this.rightMargin = rightMargin ?: defaultMargin
                this.bottomMargin = bottomMargin ?: defaultMargin
                this.height = this@GachaRefreshHeader.layoutParams.height + abs(topMargin ?: defaultMargin - defaultMargin) + abs(bottomMargin ?: defaultMargin - defaultMargin)
            }
        }
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // The animation starts once on the pull-down and keeps looping through release and
        // refreshing; states not listed, such as finishing, leave it as it is.
        when (newState) {
            RefreshState.None -> {
                animationView?.cancelAnimation()
                animationView?.hide()
            }
            RefreshState.PullDownToRefresh -> {
                animationView?.show()
                animationView?.playAnimation()
            }
            RefreshState.ReleaseToRefresh, RefreshState.Refreshing -> {
                animationView?.show() ?: return
            }
            else -> {
            }
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.FixedFront

    override fun getView(): View = this

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    /**
     * Returns 1000, the delay in milliseconds that the library waits after a refresh finishes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 1000

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
