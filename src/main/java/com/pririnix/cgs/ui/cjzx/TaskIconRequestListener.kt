/*
 * A Glide listener that draws the loaded bitmap into an ImageView itself, through a partial
 * grayscale filter chosen from a task's level and status. Both callbacks return true, which in
 * Glide stops the request's target from handling the result.
 */
package com.pririnix.cgs.ui.cjzx

import android.graphics.Bitmap
import android.widget.ImageView

import app.util.ImageUtils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pririnix.cgs.entity.AchieveListRes

import kotlin.jvm.internal.Ref

class TaskIconRequestListener(private val ref: Ref.ObjectRef<AchieveListRes.TaskX>, private val view: ImageView) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return applyLevelBitmap(resource, model, target, dataSource, isFirstResource)
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return true
    }

    fun applyLevelBitmap(resource: Bitmap,
                         model: Any,
                         target: Target<*>?,
                         dataSource: DataSource,
                         isFirstResource: Boolean): Boolean {
        // Reads ref.element when the bitmap arrives, not when the listener was built. Level 1 with
        // status 0 gives 0f, while level 2 with status 0 or level 1 with status 1 gives 1f.
        val level = ref.element
        view.setImageBitmap(
            ImageUtils.applyPartialGrayscale(resource, if (level.level == 1 && level.status == 0) 0f else 1f)
        )
        return true
    }
}
