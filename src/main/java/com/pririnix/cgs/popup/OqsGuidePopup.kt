package com.pririnix.cgs.popup

import android.annotation.SuppressLint

import app.ui.ActivityUtils
import app.ui.SettingsStore
import ui.hide
import ui.setTopMargin
import ui.show

import by.kirich1409.viewbindingdelegate.viewBinding

import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopupGuideOqiBinding
import com.gyf.immersionbar.c_2
import com.lxj.xpopup.impl.FullScreenPopupView

import ext.clickDebounced

/**
 * Four guide steps shown one at a time. Each tap hides the current step and shows the next one.
 */
@SuppressLint("ViewConstructor")
class OqsGuidePopup protected constructor() :
    FullScreenPopupView(null) {

    private val bind by viewBinding(PopupGuideOqiBinding::bind, R.id.guide_root)
    override fun onCreate() {
        super.onCreate()
        bind.llOne.clickDebounced {
            bind.llOne.hide()
            bind.llSecond.show()
        }
        bind.llSecond.clickDebounced {
            bind.llSecond.hide()
            bind.llThird.show()
        }
        bind.llThird.clickDebounced {
            bind.llThird.hide()
            bind.llFourth.show()
        }
        bind.llFourth.clickDebounced {
            // The flag is stored only when the fourth step is tapped, so closing the guide earlier
            // does not record it.
            SettingsStore.putValue("first_launch_show_yifan_guide", true)
            dismiss()
        }

        val ivGuideContent = bind.iFourth.ivGuideContent
        ivGuideContent.setTopMargin(c_2.y(ActivityUtils.getTopActivity()))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_guide_oqi
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }
}
