package com.pririnix.cgs.ui.purchase

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File
import targets.LoadTarget
import transitions.LoadTransition

/**
 * Receives the downloaded File and shows it by absolute path. Zoom is disabled after the image is
 * set.
 */
class ResourceImageTarget(private val view: SubsamplingScaleImageView) :
    LoadTarget<File>() {
    override fun onResourceReady(resource: File, transition: LoadTransition<in File>?) {
        view.setImage(ImageSource.uri(resource.absolutePath))
        view.setZoomEnabled(false)
    }
}
