/*
 * Spins the image as a loading indicator: every start method begins an endless one-second rotation
 * about the view's center, and every stop method clears it 300 ms later.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView

/**
 * 抽卡页面刷新图标
 */
class GachaYiFanRefreshView : ImageView {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        init()
    }

    private fun init() {

    }


    private fun clearAnimationInternal() {
        super.clearAnimation()
    }
    fun scheduleClearAnimation() {
        // Exceptions from posting are caught by runCatching and dropped.
        runCatching {
            postDelayed({ clearAnimationInternal() }, 300)
        }
    }

    /** The names the yifan screens call: start spins, stop clears the spin shortly after. */
    fun startLoading() = startSpin()
    fun stopLoading() = scheduleClearAnimation()
    fun startRefresh() = startSpin()
    fun stopRefresh() = scheduleClearAnimation()
    fun startRefreshAnimation() = startSpin()

    fun startSpin() {
        val anim =
            //相对于自身中心 360度旋转
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // One full turn per second, restarting from 0 degrees until cleared.
                duration = 1000 //时长
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
            }

        // Clears any running animation first, so repeated starts replace the spin instead of
        // layering another.
        clearAnimation()
        startAnimation(anim)
    }
}
