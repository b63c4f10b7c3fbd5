package app.util

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.R

import d6.g_2

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import l5.j_2
import o1.b_2

object ImageLoader {

    private var TAG: String = ImageLoader.javaClass.name

    /**
     * 地址非空时加载图片
     */
    fun loadImage(imageView: ImageView, path: String?) {
        // Off the main thread, or with a null or empty path, nothing is loaded and the view keeps
        // its current image.
        if (DeviceUtils.instance.isMainThread() && !TextUtils.isEmpty(path)) {
            try {
                imageView.let {
                    // A null context skips loading without notice.
                    it.context?.let { context ->
                        Glide.with(context)
                            .v(path)
                            .a(RequestOptions()
                                .Z(R.color.colorffeeeeee)
                                .e()
                                .error(R.color.colorffeeeeee)
                                .j().h(j_2.a))
                            .C0(it)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are printed and swallowed, so callers never see them.
                e.printStackTrace()
            }
        }
    }

    /**
     * 圆角处理
     */
    fun loadRoundedImage(imageView: ImageView, path: String?, round: Int? = null) {
        // Unlike loadImage, this does not check for an empty path before the request.
        if (DeviceUtils.instance.isMainThread() ) {
            try {
                imageView.let {
                    // round is a dimension resource id, not pixels; R.dimen.dp4 is used when it is
                    // absent.
                    it.context?.let { context ->
                        Glide.with(context)
                            .v(path)
                            .a(RequestOptions
                                .q0(RoundedCornersTransformation(it.resources.getDimension(
                                    round ?: R.dimen.dp4).toInt(), 0))
                                .error(R.mipmap.icon_error).Z(R.color.colorffeeeeee).i0(false).h(j_2.a))
                            .N0(0.1f)
                            .C0(it)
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
                // An empty path does nothing; the check sits inside the main-thread guard.
                if (!TextUtils.isEmpty(path)) {
                    imageView.let {
                        it.context?.let { context ->
                            Glide.with(context)
                                .v(path)
                                .a(RequestOptions()
                                    .j().Z(R.color.colorffeeeeee).error(R.color.colorffeeeeee))
                                .N0(0.1f)
                                .C0(it)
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
                // An empty path does nothing.
                if (!TextUtils.isEmpty(path)) {
                    imageView.let {
                        it.context?.let { context ->
                            Glide.with(context)
                                .v(path)
                                .a(RequestOptions()
                                    .Z(R.color.colorffeeeeee).j().c().error(R.color.colorffeeeeee))
                                .N0(0.1f)
                                .C0(it)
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
        // The path goes to Glide without an empty check.
        if (DeviceUtils.instance.isMainThread()) {
            try {
                val option = RequestOptions()
                    .error(R.color.colorffeeeeee)
                imageView.let {
                    it.context?.let { context ->
                        Glide.with(context)
                            .v(path)
                            .a(option)
                            .C0(imageView)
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
    fun loadIntoTarget(context: Context, path: String, target: g_2) {
        // Off the main thread the target receives nothing.
        if (DeviceUtils.instance.isMainThread()) {
            try {
                Glide.with(context)
                    .l()
                    .J0(path)
                    .a(
                        RequestOptions()
                            .Z(R.color.colorffeeeeee)
                            .j().c().error(R.color.colorffeeeeee))
                    .N0(0.1f)
                    .z0(target)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 有回调
     */
    fun setDrawableWithCallback(view: ImageView?, round: Int, listener: b_2?) {
        // This method has no main-thread guard, unlike the loaders above.
        val transform = x9.c_2(OQiApplication.getInstance(), round)
        val drawable: m9.a_2 = n9.a_2(transform)
        // A null listener leaves the drawable without a callback.
        if (listener != null) {
            drawable.d(listener)
        }
        // With a null view the drawable is built but not set.
        view?.setImageDrawable(drawable)
    }

}
