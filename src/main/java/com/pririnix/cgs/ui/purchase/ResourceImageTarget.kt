/*
 * A Glide target for a downloaded File. Once the file is ready, its absolute path is set as the
 * SubsamplingScaleImageView's image source and zoom is turned off.
 */
package com.pririnix.cgs.ui.purchase

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ResourceImageTarget(private val view: SubsamplingScaleImageView) :
    SimpleTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        view.setImage(ImageSource.uri(resource.absolutePath))
        view.setZoomEnabled(false)
    }
}
