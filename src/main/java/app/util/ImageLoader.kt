/*
 * Starts Glide loads of a path or URL into an ImageView or a Bitmap target. The methods share a
 * light placeholder and error color and differ in scaling, corner rounding, thumbnails and
 * caching. Each Glide method first checks DeviceUtils' main-thread test and does nothing when it
 * fails. It also catches exceptions, so a request that fails to start only prints a stack trace.
 * setDrawableWithCallback instead plays an APNG resource through the animation library.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.AppUtils
import com.pririnix.cgs.R

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import android.graphics.Bitmap
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.FrameAnimationDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

import jp.wasabeef.glide.transformations.RoundedCornersTransformation


object ImageLoader {

    private var TAG: String = ImageLoader.javaClass.name

    /**
     * 地址非空时加载图片
     */
    fun loadImage(imageView: ImageView, path: String?) {
        // Both conditions must hold; a null or empty path leaves the view as it is rather than
        // showing the placeholder.
        if (DeviceUtils.instance.isMainThread() && !TextUtils.isEmpty(path)) {
            try {
                imageView.let {
                    // The view's own context ties the request to its lifecycle. centerInside keeps
                    // the whole image visible, and DiskCacheStrategy.ALL caches both the source
                    // and the transformed result.
                    it.context?.let { context ->
                        Glide.with(context)
                            .load(path)
                            .apply(RequestOptions()
                                .placeholder(R.color.colorffeeeeee)
                                .centerInside()
                                .error(R.color.colorffeeeeee)
                                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 圆角处理
     */
    fun loadRoundedImage(imageView: ImageView, path: String?, round: Int? = null) {
        // Unlike loadImage, the path is not checked here and goes straight to Glide.
        if (DeviceUtils.instance.isMainThread() ) {
            try {
                imageView.let {
                    // round is a dimension resource id, not a pixel count. It defaults to
                    // R.dimen.dp4, is converted to pixels with getDimension, and builds a corner
                    // transformation with zero margin.
                    it.context?.let { context ->
                        Glide.with(context)
                            .load(path)
                            .apply(RequestOptions
                                .bitmapTransform(RoundedCornersTransformation(it.resources.getDimension(
                                    round ?: R.dimen.dp4).toInt(), 0))
                                .error(R.mipmap.icon_error).placeholder(R.color.colorffeeeeee).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .thumbnail(0.1f)
                            .into(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadFadeImage(imageView: ImageView, path: String?) {
        if (DeviceUtils.instance.isMainThread()) {
            try {
                // An empty path skips the request, so the view keeps what it showed before.
                if (!TextUtils.isEmpty(path)) {
                    imageView.let {
                        it.context?.let { context ->
                            Glide.with(context)
                                .load(path)
                                .apply(RequestOptions()
                                    .dontAnimate().placeholder(R.color.colorffeeeeee).error(R.color.colorffeeeeee))
                                .thumbnail(0.1f)
                                .into(it)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun loadCenterCropImage(imageView: ImageView, path: String?) {
        if (DeviceUtils.instance.isMainThread()) {
            try {
                // centerCrop fills the view and trims whatever overflows, where loadImage fits the
                // whole image inside.
                if (!TextUtils.isEmpty(path)) {
                    imageView.let {
                        it.context?.let { context ->
                            Glide.with(context)
                                .load(path)
                                .apply(RequestOptions()
                                    .placeholder(R.color.colorffeeeeee).dontAnimate().centerCrop().error(R.color.colorffeeeeee))
                                .thumbnail(0.1f)
                                .into(it)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载失败时显示占位颜色
     */
    fun loadErrorImage(imageView: ImageView, path: String?) {
        if (DeviceUtils.instance.isMainThread()) {
            try {
                // Only an error color is set, with no placeholder, so the view keeps its old
                // content until the load finishes.
                val option = RequestOptions()
                    .error(R.color.colorffeeeeee)
                imageView.let {
                    it.context?.let { context ->
                        Glide.with(context)
                            .load(path)
                            .apply(option)
                            .into(imageView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 以 Bitmap 形式加载到指定的 target
     */
    fun loadIntoTarget(context: Context, path: String, target: SimpleTarget<Bitmap>) {
        if (DeviceUtils.instance.isMainThread()) {
            try {
                // asBitmap gives the caller's target a decoded Bitmap instead of a Drawable;
                // centerCrop is sized to what that target requests.
                Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(
                        RequestOptions()
                            .placeholder(R.color.colorffeeeeee)
                            .dontAnimate().centerCrop().error(R.color.colorffeeeeee))
                    .thumbnail(0.1f)
                    .into(target)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 有回调
     */
    fun setDrawableWithCallback(view: ImageView?, round: Int, listener: Animatable2Compat.AnimationCallback?) {
        // round is used here as a raw resource id for the APNG file, read through the application
        // context.
        val transform = ResourceStreamLoader(AppUtils.getApp(), round)
        val drawable: FrameAnimationDrawable<*> = APNGDrawable(transform)
        // A null listener only skips callback registration; the drawable is still set whenever
        // view is non-null.
        if (listener != null) {
            drawable.registerAnimationCallback(listener)
        }
        view?.setImageDrawable(drawable)
    }

}
