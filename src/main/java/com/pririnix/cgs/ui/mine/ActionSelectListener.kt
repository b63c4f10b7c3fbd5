/*
 * Handles choices from the image viewer's bottom menu: type 0 saves the image on the popup's
 * current page, and other types do nothing.
 */
package com.pririnix.cgs.ui.mine

import app.util.ImageUtils

import com.pririnix.cgs.widget.BottomActionPop

class ActionSelectListener(private val pop: CircleImageWatcherPop) : BottomActionPop.ActionListener {
    override fun onAction(action: String, type: Int) {
        when (type) {
            0 -> {
                ImageUtils.saveImage(pop.context, pop.images!![pop.position])
            }
        }
    }
}
