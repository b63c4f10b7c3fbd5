/*
 * A rectangle with four corner radii and optional colors; only the rect and radii take part in
 * data-class equality.
 */
package com.pririnix.cgs.widget

import android.graphics.RectF

data class PawProgressTab(
    val rectF: RectF,
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomRightRadius: Float,
    val bottomLeftRadius: Float
) {

    var startColor: Int? = null
    var endColor: Int? = null
    var fillColor: Int? = null
    var strokeColor: Int? = null
}
