/*
 * Full-screen popup that plays one Lottie animation from animationJson and then closes itself.
 * onCreate loads the animation and attaches a listener, then sets the image assets folder and
 * starts playback. When the animation starts and ends, the listener calls the caller's callbacks.
 * If isOpenAudio is true and the matching resource array is non-empty, it also passes that array
 * to SoundManager.preloadSounds. When the animation ends the view is hidden and the popup
 * dismissed.
 */
package com.pririnix.cgs.popup

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context

import app.util.SoundManager

import com.airbnb.lottie.LottieAnimationView
import com.pririnix.cgs.R
import com.lxj.xpopup.impl.FullScreenPopupView

import app.ui.hide

/**
 * 加载动画的全屏弹窗View
 */
@SuppressLint("ViewConstructor")
class LottieAnimationPopup(
    val mContext: Context,
    val isOpenAudio: Boolean? = true,
    val startResIdArray: IntArray? = intArrayOf(),
    val endResIdArray: IntArray? = intArrayOf(),
    val assetsFolder: String? = null,
    val animationJson: String? = null,
    val onAnimationStart: (() -> Unit)? = null,
    val onAnimationEnd: (() -> Unit)? = null
) : FullScreenPopupView(mContext) {

    private var animView: LottieAnimationView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.anim_cgj_layout
    }

    override fun onCreate() {
        super.onCreate()
        animView = findViewById(R.id.gachaAnimView)
        animView?.run {
            setAnimation(animationJson)
        }

        animView?.cancelAnimation()
        // The listener is added before playAnimation below, so onAnimationStart fires for this
        // run.
        animView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (isOpenAudio == true && startResIdArray != null && startResIdArray.isNotEmpty()) {
                    SoundManager.preloadSounds(startResIdArray)
                }
                onAnimationStart?.invoke()
            }

            // Order on finish: hide the view, run the caller's callback, handle the end sounds,
            // then dismiss the popup.
            override fun onAnimationEnd(animation: Animator) {
                animView?.hide()
                onAnimationEnd?.invoke()
                if (isOpenAudio == true && endResIdArray != null && endResIdArray.isNotEmpty()) {
                    SoundManager.preloadSounds(endResIdArray)
                }
                dismiss()
            }

            // A cancelled animation runs neither the end callback nor dismiss, so the popup stays
            // open.
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animView?.setImageAssetsFolder(assetsFolder)
        animView?.playAnimation()

    }
}
