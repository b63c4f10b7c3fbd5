package com.pririnix.cgs.ui.mine

import util.ImageSaver

import com.pririnix.cgs.widget.BottomActionPop

class ActionSelectListener(private val pop: CircleImageWatcherPop) : BottomActionPop.ActionListener {
    override fun onAction(action: String, type: Int) {
        when (type) {
            0 -> {
                // position follows the selected page, so this saves the image currently shown.
                // images must already be set.
                ImageSaver.saveImage(pop.context, pop.images!![pop.position])
            }
        }
    }
}
