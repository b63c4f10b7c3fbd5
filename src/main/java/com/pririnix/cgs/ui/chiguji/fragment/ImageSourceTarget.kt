/*
 * Glide target that takes a downloaded image file and displays it by absolute path in a
 * SubsamplingScaleImageView, with zoom turned off.
 */
package com.pririnix.cgs.ui.chiguji.fragment

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class ImageSourceTarget(private val view: SubsamplingScaleImageView) : SimpleTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        view.setImage(ImageSource.uri(resource.absolutePath))
        view.setZoomEnabled(false)
    }
}
