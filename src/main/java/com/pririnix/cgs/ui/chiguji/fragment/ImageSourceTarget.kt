package com.pririnix.cgs.ui.chiguji.fragment

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import d6.g_2
import e6.b_2
import java.io.File

/**
 * Shows a downloaded file in a SubsamplingScaleImageView.
 */
class ImageSourceTarget(private val view: SubsamplingScaleImageView) : g_2<File>() {

    override fun h(resource: File, transition: b_2<in File>?) {
        view.setImage(ImageSource.uri(resource.absolutePath))
        // Zoom is off, so the inline image only displays.
        view.setZoomEnabled(false)
    }
}
